/*
 * Declares one method that accepts a ChargerFragment so its dependencies can be injected.
 */
package com.valdevio.bolt.android.ui.fragments;

public interface ChargerFragment_GeneratedInjector {
  void injectChargerFragment(ChargerFragment chargerFragment);
}
