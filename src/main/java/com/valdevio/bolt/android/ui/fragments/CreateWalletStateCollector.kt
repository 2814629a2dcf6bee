/*
 * Updates the booking screen from the result of creating a user wallet. On an error it switches
 * the screen to its wallet-setup mode: the setup text is shown, the amount is hidden, and the book
 * button's label and tag point to setup. On success, while the fragment is attached, it reads the
 * stored user and copies the new wallet's available balance into the shared view model. Any other
 * state does nothing.
 */
package com.valdevio.bolt.android.ui.fragments

import android.view.View
import androidx.core.os.bundleOf
import com.mirivo.log.BoltLog
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.wallet.CreateUserWalletViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class CreateWalletStateCollector(private val fragment: NewBookingDetailsSelectionFragment) : FlowCollector<CreateUserWalletViewState> {
    override suspend fun emit(value: CreateUserWalletViewState) {
        when (value) {
            // Handle create new wallet failure here
            is CreateUserWalletViewState.CreateUserWalletError -> {
                BoltLog.addDebugLog(
                    fragment.className,
                    "Create Wallet API Failed, Need to add user details for setting wallet.",
                )
                // The button is enabled even though the booking can't go ahead, because in this
                // mode it leads to wallet setup.
                fragment.binding.bookChargerButton.isEnabled = true
                fragment.binding.bookingScreenSetupWalletTv.visibility = View.VISIBLE
                fragment.binding.bookingScreenWalletAmountTv.visibility = View.GONE
                fragment.binding.bookingScreenSetupWalletTv.text = fragment.getString(R.string.set_up_wallet)
                fragment.binding.bookChargerButton.text = fragment.getString(R.string.setup_wallet_book_charger)
                // Stores SETUP_WALLET on the button's tag, which tells whoever reads it which
                // action the button stands for.
                fragment.binding.bookChargerButton.tag =
                    NewBookingDetailsSelectionFragment.Action.SETUP_WALLET
                fragment.binding.bookingScreenSetupWalletTv.setOnClickListener {
                    // The fromScreen value of "bookingScreen" tells the wallet screen where it was
                    // opened from.
                    val bundle = bundleOf("fromScreen" to "bookingScreen")
                    fragment.safeNavigateFromNavController(
                        R.id.action_bookChargerFragment_to_userWalletFragment,
                        bundle,
                    )
                }
            }

            // Handle create new wallet response here
            is CreateUserWalletViewState.UserWalletCreated -> {
                // Only the success branch checks isAdded; the error branch above writes to the
                // binding without it.
                if (fragment.isAdded) {
                    // Handle create new wallet success here
                    val user =
                        fragment.sharedPrefDataStoreManager.getUserFromDataStore()
                            .first()
                    fragment.user = user!!

                    // The balance comes from the newly created wallet, not from a separate wallet
                    // fetch.
                    fragment.sharedViewModel.walletBalance = value.wallet.availableBalance
                }
            }
        }
    }
}
