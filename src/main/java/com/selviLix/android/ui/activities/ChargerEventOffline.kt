/*
 * Records a charging start or stop for the current booking as a ChargerBookingEvents row saved
 * through mainRepository, after setting the in-memory charger status on bookingObj. The row's
 * request field carries a JSON object with the time and status, plus the energy consumed for a
 * stop.
 */
package com.selviLix.android.ui.activities

import com.selviLix.android.storage.database.data.ChargerBookingEvents
import com.selviLix.android.utilities.currentTime
import com.google.gson.JsonObject
import kotlinx.coroutines.CancellationException

suspend fun ChargerControlActivity.chargerEventOfflineWork(eventType: String) {
    try {
        val obj = JsonObject()

        if (eventType == "StartCharging") {
            bookingObj.chargerDetails.charger.chargerStatus = "CHARGING"
            /*check start charger event is available or not*/
            val oldEvent = mainRepository.getBookingEventByType(
                this@chargerEventOfflineWork, eventType, bookingObj.booking.id
            )
            // If a start is already stored for this booking, this returns without writing a second
            // row, but the CHARGING status set above is kept.
            if (!oldEvent.isNullOrEmpty()) {
                return
            }
            obj.addProperty("chargingStart", currentTime)
            obj.addProperty("chargerStatus", "CHARGING")
        } else {
            // Any eventType other than StartCharging, including an unknown one, is stored as a
            // stop.
            bookingObj.chargerDetails.charger.chargerStatus = "STOPPED"
            obj.addProperty("energyConsumed", energyConsumed)
            obj.addProperty("chargingEnd", currentTime)
            obj.addProperty("chargerStatus", "STOPPED")

        }

        val chargerEvent = ChargerBookingEvents()
        chargerEvent.bookingId = bookingObj.booking.id
        chargerEvent.request = obj.toString()
        chargerEvent.evenType = eventType
        chargerEvent.timeStamp = currentTime

        mainRepository.insertOrUpdateEventBookingEvents(
            this@chargerEventOfflineWork, chargerEvent
        )
    } catch (e: Exception) {
        // Cancellation is passed on to the caller. Any other failure is only logged, so no event
        // is stored and the caller sees no error.
        if (e is CancellationException) throw e
        e.printStackTrace()
    }
}
