package com.selviLix.android.ui.activities

import com.selviLix.android.data.CurrentBookingEnergy
import com.selviLix.android.mq.data.OcpiChargerStatus
import com.selviLix.android.utilities.logOcpiEvents

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies OCPI updates to the activity's views; messages whose booking id differs from the current
 * booking are dropped.
 */
internal class ChargerStatusCollector(
    private val activity: ChargerControlActivity
) : FlowCollector<OcpiChargerStatus.ChargerInfo> {

    override suspend fun emit(value: OcpiChargerStatus.ChargerInfo) {
        // Ensure we are processing data for the current booking
        if (activity.bookingObj.booking.id != value.bookingId) return

        // Switch to the Main thread to interact with UI views
        withContext(Dispatchers.Main) {

            // --- 1. Handle Booking Status ---
            value.bookingStatus?.let { booking ->

                logOcpiEvents("Booking Id : ${value.bookingId} BookingStatus : $booking")

                // ENDED and TERMINATED both end the booking; setting the flag before the call
                // makes ocpiBookingEnded() run at most once, since nothing here clears it.
                if (booking.status == "ENDED" || booking.status == "TERMINATED") {
                    // Check if we handled this already to prevent double execution
                    if (!activity.isBookingEndedStatusReceived) {
                        activity.isBookingEndedStatusReceived = true

                        // Execute business logic for booking completion
                        activity.ocpiBookingEnded()
                    }
                }
            }

            // --- 2. Handle Charger Status (Charging Logic) ---
            value.chargerStatus?.status?.let { chargerStatus ->

                logOcpiEvents("Booking Id : ${value.bookingId} ChargerStatus : $chargerStatus")

                activity.toggleOcpiChargingViews(chargerStatus)
            }

            // --- 3. Handle Energy Consumption ---
            value.consumption?.let { consumption ->

                // Update energy only if the new value is higher than what we currently have
                if (activity.energyConsumed < consumption.value) {

                    // Update local cache
                    activity.energyConsumed = consumption.value

                    // Persist to prefs
                    activity.updateCurrentEnergyInPrefs(
                        CurrentBookingEnergy(
                            value.bookingId,
                            consumption.value,
                            consumption.unit,
                            consumption.soc
                        )
                    )

                    activity.populateCurrentBookingEnergy()
                }

                // Toggle loading views based on whether we have started consuming energy
                if (activity.energyConsumed <= 0.0F) {
                    activity.showOcppProgressViews()
                } else {
                    activity.hideOcppProgressViewsIfVisible()
                }
            }
        }
    }
}
