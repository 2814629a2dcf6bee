/*
 * Declares the single method that injects dependencies into a given ChargerSetupActivity.
 */
package com.valdevio.bolt.android.ui.activities;

public interface ChargerSetupActivity_GeneratedInjector {
  void injectChargerSetupActivity(ChargerSetupActivity chargerSetupActivity);
}
