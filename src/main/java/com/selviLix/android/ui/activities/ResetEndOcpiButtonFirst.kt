/*
 * Hides the end-booking button's progress, restores its end-booking label and enables it again.
 */
package com.selviLix.android.ui.activities

import com.selviLix.android.R
import com.github.razir.progressbutton.hideProgress

suspend fun ChargerControlActivity.resetEndOcpiButtonFirst() {
    binding.endBooking.hideProgress(R.string.end_booking)
    binding.endBooking.isEnabled = true
}
