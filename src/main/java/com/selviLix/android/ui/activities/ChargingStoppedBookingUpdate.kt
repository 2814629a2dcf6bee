/*
 * Stores a booking whose charging stopped, shows the stopped views only for isWifiOrSim chargers,
 * and clears the pause-request flag.
 */
package com.selviLix.android.ui.activities

import com.selviLix.android.data.BookingData

fun ChargerControlActivity.applyChargingStoppedBooking(bookingObject: BookingData) {
    bookingObj = bookingObject
    if (isWifiOrSim(bookingObject.chargerDetails)) {
        showChargingStoppedViews()
    }
    isPauseChargingRequested = false
}
