/*
 * Declares one method that accepts a BottomSheetSearchingBookChargerFragment so its dependencies
 * can be injected.
 */
package com.valdevio.bolt.android.ui.fragments;

public interface BottomSheetSearchingBookChargerFragment_GeneratedInjector {
  void injectBottomSheetSearchingBookChargerFragment(
      BottomSheetSearchingBookChargerFragment bottomSheetSearchingBookChargerFragment);
}
