/*
 * Builds argument-free navigation directions for the same two action ids the accounts fragment
 * uses. The fragment itself navigates with those ids and its own bundles, while these factories
 * carry no arguments.
 */
package com.valdevio.bolt.android.host.payments.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class MyPaymentsAccountsFragmentDirections private constructor() {
  companion object {
    fun actionAllPaymentAccountsFragmentToAddNewAccount(): NavDirections =
        ActionOnlyNavDirections(R.id.action_allPaymentAccountsFragment_to_addNewAccount)

    fun actionAllPaymentAccountsFragmentToAccountDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_allPaymentAccountsFragment_to_accountDetailsFragment)
  }
}
