/*
 * Logs the charger power state, then takes one of two paths. If the booking was ended from the
 * soft button, it ends the session. Otherwise it stores the energy parsed from the manager's
 * consumption string.
 */
package com.selviLix.android.ui.activities

import timber.log.Timber

class ChargingStatusUpdate(private val activity: BoltLitePrivateBookingChargerControlActivity) {
    suspend fun update() {
        Timber.d(
            "charger power state: %d",
            activity.boltBleManager!!.getChargerPowerState().getHeartbeatPktChargerPowerState()
        )
        if (activity.isChargerBookingEndedFromSoftButton()) {
            activity.stopActiveJob()
            activity.boltBleManager?.disconnectFromDevice({ }, { _, _ -> })
            activity.finishActivity()
        } else if (activity.boltBleManager!!.getCurrentBookingEnergyConsumptionString().isNullOrEmpty().not()) {
            activity.energyConsumed = activity.getEnergyInKiloWattFromInfoString(activity.boltBleManager!!.getCurrentBookingEnergyConsumptionString())
        }
    }
}
