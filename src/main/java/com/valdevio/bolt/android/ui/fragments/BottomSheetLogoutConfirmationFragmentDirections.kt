/*
 * Holds a single factory that returns an argument-free NavDirections for
 * action_logout_bottomSheet_login_fragment. The private constructor prevents instances.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class BottomSheetLogoutConfirmationFragmentDirections private constructor() {
  companion object {
    fun actionLogoutBottomSheetLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_logout_bottomSheet_login_fragment)
  }
}
