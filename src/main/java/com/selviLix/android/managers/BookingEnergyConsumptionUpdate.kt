/*
 * Pushes an OCPP meter reading and its unit to the booking manager's current energy-consumption
 * callback, if one is set.
 */
package com.selviLix.android.managers

import com.selviLix.android.api.v3.data.OcppEnergyModel

internal class BookingEnergyConsumptionUpdate(
    private val manager: BookingManager,
    private val meterValues: OcppEnergyModel.OcppEnergy
) {

    fun run() {
        // The value uses the default locale with three decimals, e.g. 1.23456 becomes "1.235".
        manager.currentCurrentBookingEnergyConsumptionCallback?.onEnergyConsumptionUpdated(
            String.format("%.3f", meterValues.value),
            meterValues.unit
        )
    }
}
