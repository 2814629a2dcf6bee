/*
 * Declares one method that accepts an UpdateUserNameDuringOnBoardingFragment so its dependencies
 * can be injected.
 */
package com.valdevio.bolt.android.ui.fragments;

public interface UpdateUserNameDuringOnBoardingFragment_GeneratedInjector {
  void injectUpdateUserNameDuringOnBoardingFragment(
      UpdateUserNameDuringOnBoardingFragment updateUserNameDuringOnBoardingFragment);
}
