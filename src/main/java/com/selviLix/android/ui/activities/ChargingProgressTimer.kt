/*
 * Drives repeated charger polling for the activity. After the initial delay, each pass first
 * checks that a charger is set. A Wi-Fi or SIM charger only gets the activity run step. Over
 * Bluetooth, when the link is ready, the activity runs, pings the charger and refreshes the
 * charging status. Otherwise the connect step starts. The checks and steps wrapped in withContext
 * run on the main dispatcher, while the delays stay on the caller's context.
 */
package com.selviLix.android.ui.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Runs once after the initial delay when repeatMillis is not positive, otherwise polls forever.
class ChargingProgressTimer(
    private val delayMillis: Long,
    private val repeatMillis: Long,
    private val activity: BoltLitePrivateBookingChargerControlActivity
) {
    suspend fun run() {
        delay(timeMillis = delayMillis)
        if (repeatMillis > 0) {
            while (true) {
                if (withContext(context = Dispatchers.Main) {
                        ChargerPresenceCheck(activity).check()
                    }) {
                    if (activity.isWifiOrSim(activity.chargerObj)) {
                        withContext(context = Dispatchers.Main) {
                            ActivityRunStep(activity).run()
                        }
                    } else if (withContext(context = Dispatchers.Main) {
                            BluetoothReadyCheck(activity).check()
                        }) {
                        // On this ready path, run and ping execute on the caller's context, unlike
                        // the status update that follows on the main dispatcher.
                        activity.run()
                        activity.pingChargerIfRequired()
                        withContext(context = Dispatchers.Main) {
                            ChargingStatusUpdate(activity).update()
                        }
                    } else {
                        withContext(context = Dispatchers.Main) {
                            BluetoothConnectStep(activity).connect()
                        }
                    }
                    delay(timeMillis = repeatMillis)
                }
            }
        }
        activity.run()
    }
}
