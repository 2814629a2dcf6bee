/*
 * Declares one method that accepts a ProfileFragment so its dependencies can be injected.
 */
package com.valdevio.bolt.android.ui.fragments;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
