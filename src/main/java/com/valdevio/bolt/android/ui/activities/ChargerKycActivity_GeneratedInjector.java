/*
 * Declares the single method that injects dependencies into a given ChargerKycActivity.
 */
package com.valdevio.bolt.android.ui.activities;

public interface ChargerKycActivity_GeneratedInjector {
  void injectChargerKycActivity(ChargerKycActivity chargerKycActivity);
}
