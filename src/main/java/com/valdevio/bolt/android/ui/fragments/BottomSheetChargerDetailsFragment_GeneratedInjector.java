/*
 * Declares one method that accepts a BottomSheetChargerDetailsFragment so its dependencies can be
 * injected.
 */
package com.valdevio.bolt.android.ui.fragments;

public interface BottomSheetChargerDetailsFragment_GeneratedInjector {
  void injectBottomSheetChargerDetailsFragment(
      BottomSheetChargerDetailsFragment bottomSheetChargerDetailsFragment);
}
