/*
 * Builds NavDirections for this screen's two navigation actions, neither of which takes arguments;
 * the private constructor leaves the companion factories as the only way to get them.
 */
package com.valdevio.bolt.android.login.ui.phoneLogin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class LoginFragmentDirections private constructor() {
  companion object {
    fun actionLoginToPhoneLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_login_to_phoneLogin)

    fun actionPhoneLoginToEnterpriseLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_phoneLogin_to_enterpriseLogin)
  }
}
