/*
 * Provides the two navigation actions out of the onboarding options screen, each as an
 * ActionOnlyNavDirections carrying only its action id and no arguments; the class cannot be
 * instantiated.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.valdevio.bolt.android.R

class OnBoardingOptionsFragmentDirections private constructor() {
  companion object {
    fun actionOnboardingOptionFragmentToOnboardingVideoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingOptionFragment_to_onboardingVideoFragment)

    fun actionOnboardingOptionFragmentToChargerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingOptionFragment_to_chargerFragment)
  }
}
