/*
 * Handles a start-charging response by making it the current booking and, for a Wi-Fi or SIM
 * charger, turning the button into a pause button.
 */
package com.selviLix.android.ui.activities

import com.selviLix.android.R
import com.selviLix.android.data.BookingData

internal fun LitePublicChargerControlActivity.applyStartedBooking(startChargingResponse: BookingData) {
    bookingObj = startChargingResponse
    if (isWifiOrSim(bookingObj.chargerDetails)) {
        dialogViewModel.clearDialogState()
        // The button changes to pause only when the server reports charging; otherwise it is left
        // unchanged here.
        if (isChargerStatusOnServerCharging(startChargingResponse.chargerDetails.charger.chargerStatus)) {
            hideButtonProgressAndShowButton(
                binding.startPauseCharging,
                R.string.pause_text
            )
            if (isChargerStatusOnServerCharging(bookingObj.chargerDetails.charger.chargerStatus)) {
                dialogViewModel.clearDialogState()
                // Sets the same value of 1 that applyRemoteChargerStatus uses when the server
                // reports charging.
                internetChargerStatus = 1
            }
        }
    }
}
