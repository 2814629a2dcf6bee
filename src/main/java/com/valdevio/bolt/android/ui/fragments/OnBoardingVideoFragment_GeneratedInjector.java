/*
 * Declares one method that accepts an OnBoardingVideoFragment so its dependencies can be injected.
 */
package com.valdevio.bolt.android.ui.fragments;

public interface OnBoardingVideoFragment_GeneratedInjector {
  void injectOnBoardingVideoFragment(OnBoardingVideoFragment onBoardingVideoFragment);
}
