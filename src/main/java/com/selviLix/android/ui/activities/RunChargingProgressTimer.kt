/*
 * After an initial delay, refreshes booking details on the main thread, then loops forever. For
 * chargers not on Wi-Fi or SIM it either syncs with a connected BLE charger or restarts discovery,
 * then waits an interval and refreshes again.
 */
package com.selviLix.android.ui.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun LitePublicChargerControlActivity.runChargingProgressTimer(
    delayMillis: Long,
    intervalMillis: Long
)

{

    delay(delayMillis)

    // A zero or negative interval means a single refresh with no loop.
    if (intervalMillis <= 0L) {

        updateLiveBookingDetails()

        return

    }

    withContext(Dispatchers.Main) { refreshLiveBookingDetails() }

    while (true) {

        if (!isWifiOrSim(bookingObj.chargerDetails)) {

            if (
                bluetoothAdapter != null && bluetoothAdapter!!.isEnabled
                && !isScanning
                && isConnectedToChargerViaBle()
            ) {

                withContext(Dispatchers.Main) { hideChargerDisconnectedViews() }

                toggleBleConnectionAuthenticatedFlag()
                updateCurrentBookingIdInChargerIfRequired()


            } else {

                withContext(Dispatchers.Main) { checkBluetoothForDiscovery() }

            }

        }

        delay(intervalMillis)

        withContext(Dispatchers.Main) { refreshLiveBookingDetails() }

    }

}
