/*
 * Supplies the navigation actions that lead away from the account details screen. They go to the
 * full account list, to adding a new account, or to a delete dialog.
 */
package com.valdevio.bolt.android.host.payments.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

/**
 * The private constructor means callers reach these actions only through the companion functions.
 * Each function returns an action id with no arguments.
 */
class AccountDetailsFragmentDirections private constructor() {
  companion object {
    fun actionAccountDetailsFragmentToAllPaymentAccountsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountDetailsFragment_to_allPaymentAccountsFragment)

    fun actionAccountDetailsFragmentToAddNewAccount(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountDetailsFragment_to_addNewAccount)

    fun actionAccountDetailsFragmentToDeleteDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountDetailsFragment_to_deleteDialog)
  }
}
