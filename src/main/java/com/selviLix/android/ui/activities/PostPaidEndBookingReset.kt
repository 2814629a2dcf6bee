/*
 * Hides the end-booking button's progress, restoring its end-booking label, and enables the button
 * again.
 */
package com.selviLix.android.ui.activities

import com.selviLix.android.R
import com.github.razir.progressbutton.hideProgress

fun ChargerControlActivity.resetEndBookingButton() {
    binding.endBooking.hideProgress(R.string.end_booking)
    binding.endBooking.isEnabled = true
}
