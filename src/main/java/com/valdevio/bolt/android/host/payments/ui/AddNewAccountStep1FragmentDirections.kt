/*
 * Provides the single navigation action from the first add-account step to the contact info
 * fragment. It carries no arguments.
 */
package com.valdevio.bolt.android.host.payments.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class AddNewAccountStep1FragmentDirections private constructor() {
  companion object {
    fun actionAddNewAccountToNewAccountContactInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addNewAccount_to_newAccountContactInfoFragment)
  }
}
