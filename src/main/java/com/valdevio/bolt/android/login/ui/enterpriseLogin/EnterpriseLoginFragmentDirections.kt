/*
 * Provides the navigation action from the enterprise login screen to the OTP verification screen.
 */
package com.valdevio.bolt.android.login.ui.enterpriseLogin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class EnterpriseLoginFragmentDirections private constructor() {
  companion object {
    /**
     * Carries no arguments; the navigation graph's action id alone decides the destination.
     */
    public fun actionEnterpriseLoginFragmentToEnterpriseVerifyOTPFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_enterpriseLoginFragment_to_enterpriseVerifyOTPFragment)
  }
}
