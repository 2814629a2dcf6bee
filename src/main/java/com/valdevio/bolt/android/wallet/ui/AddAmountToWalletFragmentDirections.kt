/*
 * Builds the navigation actions that leave the add-amount screen, one to the enterprise user phone
 * number screen and one to payment status, each carrying no arguments.
 */
package com.valdevio.bolt.android.wallet.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class AddAmountToWalletFragmentDirections private constructor() {
  companion object {
    fun actionAddAmountToWalletFragmentToSaveEnterpriseUserPhoneNumberFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_addAmountToWalletFragment_to_saveEnterpriseUserPhoneNumberFragment)

    fun addAmountToWalletToPaymentStatus(): NavDirections = ActionOnlyNavDirections(R.id.add_amount_to_wallet_to_payment_status)
  }
}
