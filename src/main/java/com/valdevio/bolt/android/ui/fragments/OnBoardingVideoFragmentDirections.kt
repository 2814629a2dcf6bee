/*
 * Provides the single navigation action out of the onboarding video screen, as an
 * ActionOnlyNavDirections carrying only its action id and no arguments.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.valdevio.bolt.android.R

class OnBoardingVideoFragmentDirections private constructor() {
  companion object {
    fun actionOnboardingVideoFragmentToChargerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingVideoFragment_to_chargerFragment)
  }
}
