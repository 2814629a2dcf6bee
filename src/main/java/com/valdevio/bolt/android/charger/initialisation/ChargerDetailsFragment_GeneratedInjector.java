/*
 * Declares the one hook through which a ChargerDetailsFragment receives its injected members.
 */
package com.valdevio.bolt.android.charger.initialisation;

public interface ChargerDetailsFragment_GeneratedInjector {
  void injectChargerDetailsFragment(ChargerDetailsFragment chargerDetailsFragment);
}
