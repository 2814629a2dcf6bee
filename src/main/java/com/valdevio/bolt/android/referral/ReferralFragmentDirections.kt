/*
 * Supplies a navigation action, with no arguments, that moves from the referral screen to the
 * onboarding video destination.
 */
package com.valdevio.bolt.android.referral

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class ReferralFragmentDirections private constructor() {
  companion object {
    fun actionReferralFragmentToOnboardingVideoFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_referralFragment_to_onboardingVideoFragment2)
  }
}
