/*
 * Runs the same steps as the not-ended path, without the error log: the button label comes back,
 * the charging toggle is shown, and each click sets the end request flag and requests
 * EndBookingRequest, after which the progress job restarts.
 */
package com.selviLix.android.ui.activities

import android.view.View
import com.selviLix.android.R
import com.selviLix.android.data.ChargerMonitorDialogViewState
import com.github.razir.progressbutton.hideProgress

/**
 * Restores the end booking button and resumes progress updates.
 */
suspend fun BoltLitePrivateBookingChargerControlActivity.showEndBookingViews() {
    binding.endBooking.hideProgress(getString(R.string.end_booking))
    binding.startPauseCharging.visibility = View.VISIBLE

    binding.endBooking.setOnClickListener {
        isEndBookingRequested = true
        dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.EndBookingRequest)
    }
    binding.endBooking.isEnabled = true

    startProgressJob()
}
