/*
 * Builds the argument-free navigation actions leading from the wallet screen to updating user
 * details, adding an amount to the wallet and viewing one transaction's detail; the private
 * constructor leaves the companion functions as the only entry point.
 */
package com.valdevio.bolt.android.wallet.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class MyWalletFragmentDirections private constructor() {
  companion object {
    fun actionMyWalletFragmentToUserUpdateDetailsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_myWalletFragment_to_userUpdateDetailsFragment)

    fun actionMyWalletFragmentToAddAmountToWalletFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_myWalletFragment_to_addAmountToWalletFragment)

    fun actionMyWalletFragmentToWalletTransactionDetailFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_myWalletFragment_to_walletTransactionDetailFragment)
  }
}
