/*
 * Collects booking data from the MQTT connector's booking flow and reacts only to items whose
 * booking uid matches the manager's bookingUid. For those items it tells every registered callback
 * that the session started and, when the manager's flag allows, opens the charger control
 * activity. Both steps run on the main dispatcher. observe suspends for as long as the flow keeps
 * emitting.
 */
package com.selviLix.android.managers

import com.selviLix.android.data.BookingData
import com.selviLix.android.utilities.logOcpiEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Observes the MQTT booking data flow and reacts when the charging session starts for the booking
 * we care about. Call [observe] from a coroutine.
 */
internal class ConnectionStatusCollector(private val manager: BookingManager) {
    suspend fun observe() {
        // With no connector or no flow, observe returns at once and nothing is collected.
        val connector = manager.mqttConnector ?: return
        val flow = connector.ocpiChargerBookingDataFlow ?: return
        flow.collect(object : FlowCollector<BookingData> {
            override suspend fun emit(data: BookingData) {
                logOcpiEvents("Booking Data : $data")
                // Items for other bookings are only logged.
                if (manager.bookingUid == data.booking.uid) {
                    // Callbacks and the activity start run on the main dispatcher; collection then
                    // goes on in the caller's context.
                    withContext(Dispatchers.Main) {
                        for (callback in manager.callbacks) {
                            callback.onOcpiBookingSessionStarted()
                        }
                        if (manager.shouldLaunchChargerMonitorScreen) {
                            // Needs boltUser with an apiToken and a context; a null here throws
                            // out of emit and ends the collection.
                            val apiToken = manager.boltUser?.apiToken!!
                            manager.startChargerControlActivity(
                                data,
                                apiToken,
                                manager.boltUser?.context!!
                            )
                        }
                    }
                }
            }
        })
    }
}
