/*
 * Logs that the booking did not end, then shows the end booking button and the charging toggle
 * again, sets up the end booking click and restarts the progress job.
 */
package com.selviLix.android.ui.activities

import android.view.View
import com.selviLix.android.R
import com.selviLix.android.data.ChargerMonitorDialogViewState
import com.github.razir.progressbutton.hideProgress
import timber.log.Timber

suspend fun BoltLitePrivateBookingChargerControlActivity.showEndBookingNotEndedViews() {
    Timber.e("Pvt booking end: notEnded")
    binding.endBooking.hideProgress(getString(R.string.end_booking))
    binding.startPauseCharging.visibility = View.VISIBLE

    // Each click sets the end request flag and sets the dialog state to EndBookingRequest.
    binding.endBooking.setOnClickListener {
        isEndBookingRequested = true
        dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.EndBookingRequest)
    }
    binding.endBooking.isEnabled = true

    startProgressJob()
}
