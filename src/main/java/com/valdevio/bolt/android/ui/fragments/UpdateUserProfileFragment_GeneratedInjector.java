/*
 * Declares one method that accepts an UpdateUserProfileFragment so its dependencies can be
 * injected.
 */
package com.valdevio.bolt.android.ui.fragments;

public interface UpdateUserProfileFragment_GeneratedInjector {
  void injectUpdateUserProfileFragment(UpdateUserProfileFragment updateUserProfileFragment);
}
