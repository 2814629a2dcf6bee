/*
 * Drives the booking screen's wallet area and book button from GetWalletViewState results. It
 * shares state with the fragment: the sharedViewModel's walletBalance, fragment.user and the
 * reloadWallet flag. When details arrive with a wallet, it stores the balance, loads the user,
 * works out the payment summary and shows the amount. When they arrive without a wallet, or a
 * wallet must be created, it switches to the setup mode that leads to the wallet screen. A details
 * error retries the fetch once, then shows a toast and pops back to the charger screen.
 */
package com.valdevio.bolt.android.ui.fragments

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.mirivo.log.BoltLog
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.ui.extensions.popBackStack
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.wallet.GetWalletViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import timber.log.Timber

// Collector to handle various states of GetWalletViewState
class WalletDetailsCollector(private val fragment: NewBookingDetailsSelectionFragment) : FlowCollector<GetWalletViewState> {
    override suspend fun emit(value: GetWalletViewState) {
        when (value) {
            // Handle user wallet details responses here

            is GetWalletViewState.UserWalletDetails -> {
                if (fragment.isAdded) {
                    val wallet = value.wallet
                    // A null wallet leaves whatever walletBalance was stored before unchanged.
                    if (wallet != null) {
                        fragment.sharedViewModel.walletBalance = wallet.availableBalance
                    }

                    // Suspends until the stored user is read, for both the wallet and the no-wallet
                    // case; the !! throws if no user is stored.
                    val user =
                        fragment.sharedPrefDataStoreManager.getUserFromDataStore()
                            .first()
                    fragment.user = user!!

                    // If wallet available show wallet amount else show set up wallet message in text view
                    if (wallet != null) {
                        BoltLog.addDebugLog(
                            fragment.className,
                            "Wallet available balance: ${fragment.sharedViewModel.walletBalance}",
                        )
                        // Runs after walletBalance and fragment.user are both set, so the summary
                        // sees the current values of both.
                        fragment.calculatePaymentSummary()
                        fragment.binding.bookChargerButton.isEnabled = true
                        fragment.binding.bookChargerButton.backgroundTintList =
                            ContextCompat.getColorStateList(
                                fragment.requireContext(),
                                R.color.app_color,
                            )
                        // The amount text is posted to the main looper after 100 ms rather than
                        // set right away.
                        val handler = Handler(Looper.getMainLooper())
                        val delayInMillis = 100L
                        handler.postDelayed({
                            // Checked again because the fragment can detach during the 100 ms
                            // delay.
                            if (fragment.isAdded) {
                                // For example, a balance of 250.0 fills money_block_string with
                                // the rupee symbol and the text "250.0".
                                fragment.binding.bookingScreenWalletAmountTv.text =
                                    fragment.getString(
                                        R.string.money_block_string,
                                        fragment.getString(R.string.inr_rupee_symbol),
                                        fragment.sharedViewModel.walletBalance.toString(),
                                    )
                            }
                        }, delayInMillis)
                    } else {
                        // Handle UI if empty wallet is returned here
                        if (fragment.isAdded) {
                            fragment.binding.bookChargerButton.isEnabled = true
                            fragment.binding.bookingScreenWalletAmountTv.visibility = View.GONE
                            fragment.binding.bookingScreenSetupWalletTv.visibility = View.VISIBLE
                            fragment.binding.bookingScreenSetupWalletTv.text = fragment.getString(R.string.set_up_wallet)
                            fragment.binding.bookChargerButton.text =
                                fragment.getString(R.string.setup_wallet_book_charger)
                            // The SETUP_WALLET tag marks the button as the wallet-setup action,
                            // the same as in the create-wallet error handling.
                            fragment.binding.bookChargerButton.tag =
                                NewBookingDetailsSelectionFragment.Action.SETUP_WALLET
                            fragment.binding.bookingScreenSetupWalletTv.setOnClickListener {
                                val bundle = bundleOf("fromScreen" to "bookingScreen")
                                fragment.safeNavigateFromNavController(
                                    R.id.action_bookChargerFragment_to_userWalletFragment,
                                    bundle,
                                )
                            }
                        }
                    }
                }
            }

            // Handle create new wallet responses here
            is GetWalletViewState.CreateUserWallet -> {
                // Handle UI if error in create wallet is returned here
                if (fragment.isAdded) {
                    // Sets up the same wallet-setup screen as the case with no wallet, and also
                    // rewires the book button.
                    fragment.binding.bookChargerButton.isEnabled = true
                    fragment.binding.bookingScreenSetupWalletTv.visibility = View.VISIBLE
                    fragment.binding.bookingScreenWalletAmountTv.visibility = View.GONE
                    fragment.binding.bookingScreenSetupWalletTv.text = fragment.getString(R.string.set_up_wallet)
                    fragment.binding.bookChargerButton.text =
                        fragment.getString(R.string.setup_wallet_book_charger)
                    fragment.binding.bookChargerButton.tag =
                        NewBookingDetailsSelectionFragment.Action.SETUP_WALLET
                    fragment.binding.bookingScreenSetupWalletTv.setOnClickListener {
                        val bundle = bundleOf("fromScreen" to "bookingScreen")
                        fragment.safeNavigateFromNavController(
                            R.id.action_bookChargerFragment_to_userWalletFragment,
                            bundle,
                        )
                    }

                    // Replaces the book button's click listener, so a tap opens the wallet screen
                    // instead of booking.
                    fragment.binding.bookChargerButton.setOnClickListener {
                        val bundle = bundleOf("fromScreen" to "bookingScreen")
                        fragment.safeNavigateFromNavController(
                            R.id.action_bookChargerFragment_to_userWalletFragment,
                            bundle,
                        )
                    }
                }
            }

            // Handle user wallet details failure here
            is GetWalletViewState.UserWalletDetailsError -> {
                // Logged even when the fragment is detached.
                Timber.e(value.message)
                if (fragment.isAdded) {
                    // The flag allows exactly one retry, because it is cleared before getWallet is
                    // called. With reloadWallet true, the first error refetches; if that fetch
                    // also fails, the flag is now false, so the second error shows the toast and
                    // pops back.
                    if (fragment.reloadWallet) {
                        fragment.reloadWallet = false
                        fragment.walletManager.getWallet(
                            fragment.userToken,
                            fragment.user.id!!,
                        )
                    } else {
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(R.string.unable_to_fetch_wallet),
                            Toast.LENGTH_SHORT,
                        ).show()
                        // Pops the back stack to chargerFragment, leaving the booking screen.
                        fragment.popBackStack(R.id.chargerFragment)
                    }
                }
            }
        }
    }
}
