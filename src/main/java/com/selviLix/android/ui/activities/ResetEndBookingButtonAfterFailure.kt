/*
 * After a failed end request, restores the end-booking button's label and shows the start/pause
 * button again.
 */
package com.selviLix.android.ui.activities

import android.view.View
import com.selviLix.android.R

internal fun LitePublicChargerControlActivity.resetEndBookingButtonAfterFailure() {
    hideButtonProgressAndShowButton(binding.endBooking, R.string.end_booking)
    binding.startPauseCharging.visibility = View.VISIBLE
}
