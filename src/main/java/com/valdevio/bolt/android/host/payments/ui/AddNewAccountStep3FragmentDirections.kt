/*
 * Provides the single navigation action from the third add-account step to the account details
 * screen. It passes no arguments.
 */
package com.valdevio.bolt.android.host.payments.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class AddNewAccountStep3FragmentDirections private constructor() {
  companion object {
    fun actionAddNewAccountStep3FragmentToAccountDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addNewAccountStep3Fragment_to_accountDetailsFragment)
  }
}
