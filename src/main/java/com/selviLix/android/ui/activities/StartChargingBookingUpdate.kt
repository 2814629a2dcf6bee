/*
 * Stores the booking that started charging, clears dialog state, and shows the progress view only
 * for isWifiOrSim chargers.
 */
package com.selviLix.android.ui.activities

import com.selviLix.android.data.BookingData

fun ChargerControlActivity.applyStartChargingBooking(bookingObject: BookingData) {
    bookingObj = bookingObject
    dialogViewModel.clearDialogState()
    if (isWifiOrSim(bookingObject.chargerDetails)) {
        showChargingProgressView()
    }
}
