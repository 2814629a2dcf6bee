/*
 * Supplies NavDirections for leaving the phone OTP verification screen; each function wraps one
 * fixed navigation action id and passes no arguments.
 */
package com.valdevio.bolt.android.login.ui.phoneLogin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class VerifyPhoneOTPFragmentDirections private constructor() {
  companion object {
    fun actionPhoneVerifyFragmentToOnboardingOptionFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_phoneVerifyFragment_to_onboardingOptionFragment2)

    fun actionPhoneVerifyFragmentToUpdateUserNameDuringOnBoardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_phoneVerifyFragment_to_updateUserNameDuringOnBoardingFragment)
  }
}
