package com.selviLix.android.ui.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * With repeatDuration of zero or less, run() fires once after the initial delay; otherwise it
 * repeats every repeatDuration milliseconds until the coroutine is cancelled or fails.
 */
suspend fun ChargerControlActivity.chargingProgressTimer(delayDuration: Long, repeatDuration: Long) {
        // w8ing for Initial Delay.
        delay(delayDuration)

        // check if there is repeating duration is more than 0
        if (repeatDuration > 0L) {
            // If there is repeat duration then repeat the event.
            while (
                withContext(Dispatchers.Main) {
                    // only requires the booking to be initialized
                    bookingObj.let { true }
                }
            ) {
                val bookingDetails = bookingObj
                // Other charger types skip run() but keep the loop ticking.
                if (isChargerOcpp(bookingDetails.chargerDetails) ||
                        isWifiOrSim(bookingDetails.chargerDetails) ||
                        isChargerOcpi(bookingDetails.chargerDetails)
                ) {
                    withContext(Dispatchers.Main) {
                        // run the progress update for OCPP, Wi-Fi/SIM or OCPI chargers
                        run()
                    }
                }
                // waiting for repeat Duration
                delay(repeatDuration)
            }
        } else {
            // If there is no repeat duration then don't repeat the event.
            run()
        }
    }
