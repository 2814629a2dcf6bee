/*
 * Supplies the navigation actions that leave the onboarding username screen. Each one wraps a
 * navigation action id with no arguments in ActionOnlyNavDirections for a NavController to follow.
 * The private constructor leaves only the companion factories usable.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class UpdateUserNameDuringOnBoardingFragmentDirections private constructor() {
  companion object {
    fun actionUpdateUserNameDuringOnBoardingFragmentToReferralFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_updateUserNameDuringOnBoardingFragment_to_referralFragment2)

    fun actionUpdateUserNameDuringOnboardingToOnboardingVideoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_updateUserNameDuringOnboarding_to_onboardingVideoFragment)
  }
}
