/*
 * Handles a pause-charging response by making it the current booking and, when the server confirms
 * the pause, restoring the start-charging button.
 */
package com.selviLix.android.ui.activities

import com.selviLix.android.R
import com.selviLix.android.data.BookingData

internal fun LitePublicChargerControlActivity.applyPausedBooking(pauseChargingResponse: BookingData) {
    bookingObj = pauseChargingResponse
    // Other charger types, or a status not yet paused, leave the dialog and button as they are.
    if (isWifiOrSim(bookingObj.chargerDetails) &&
        isChargerStatusOnServerPaused(bookingObj.chargerDetails.charger.chargerStatus)
    ) {
        dialogViewModel.clearDialogState()
        hideButtonProgressAndShowButton(
            binding.startPauseCharging,
            R.string.start_charging
        )
    }
}
