/*
 * Declares one method that accepts a BottomSheetLogoutConfirmationFragment so its dependencies can
 * be injected.
 */
package com.valdevio.bolt.android.ui.fragments;

public interface BottomSheetLogoutConfirmationFragment_GeneratedInjector {
  void injectBottomSheetLogoutConfirmationFragment(
      BottomSheetLogoutConfirmationFragment bottomSheetLogoutConfirmationFragment);
}
