/*
 * Handles a Boolean result from the booking flow. A true value opens the error dialog with an
 * "unable to book" title and a "scan again" description. A false value is only logged.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.core.os.bundleOf
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class WalletBookingSuccessCollector(private val fragment: NewBookingDetailsSelectionFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Timber.d("booking success $value")
        // Only true navigates; on false the screen stays as it is.
        if (value) {
            val bundle =
                bundleOf(
                    "title" to fragment.getString(R.string.unable_to_book_charger_title),
                    "description" to fragment.getString(R.string.scan_again_to_book),
                )
            fragment.safeNavigateFromNavController(
                R.id.action_bookChargerFragment_to_errorDialog,
                bundle,
            )
        }
    }
}
