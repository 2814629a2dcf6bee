/*
 * Provides the two argument-free navigation actions out of the enterprise OTP verification screen:
 * one to the onboarding video option screen, the other to the onboarding user-name update screen.
 */
package com.valdevio.bolt.android.login.ui.enterpriseLogin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

/**
 * The private constructor means callers can only use the companion factories.
 */
class EnterpriseLoginVerifyOTPFragmentDirections private constructor() {
  companion object {
    public fun actionEnterpriseVerifyOTPFragmentToOnboardingVideoOptionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_enterpriseVerifyOTPFragment_to_onboardingVideoOptionFragment)

    public fun actionEnterpriseVerifyOTPFragmentToUpdateUserNameDuringOnBoardingFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_enterpriseVerifyOTPFragment_to_updateUserNameDuringOnBoardingFragment)
  }
}
