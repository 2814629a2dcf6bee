/*
 * Hides the end-booking button's progress, restoring its label, and enables it again; identical
 * steps to resetEndBookingButton.
 */
package com.selviLix.android.ui.activities

import com.selviLix.android.R
import com.github.razir.progressbutton.hideProgress

fun ChargerControlActivity.resetEndBookingButtonRetry() {
    binding.endBooking.hideProgress(R.string.end_booking)
    binding.endBooking.isEnabled = true
}
