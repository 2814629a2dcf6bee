/*
 * Keeps a stored energy reading for the current booking in preferences, and passes each incoming
 * consumption reading to the energy callback. The stored value is written when nothing is stored
 * yet, or when the incoming value is equal to or higher than it. So the stored value never goes
 * down.
 */
package com.selviLix.android.managers

import com.selviLix.android.data.CurrentBookingEnergy
import com.selviLix.android.mq.data.OcpiChargerStatus

/**
 * Applies the highest-seen energy consumption value to persistent storage and forwards it to the
 * energy-consumption callback, if one is registered.
 */
internal class EnergyConsumptionUpdater(
    private val manager: BookingManager,
    private val consumption: OcpiChargerStatus.ChargerInfo.Consumption,
    private val chargerInfo: OcpiChargerStatus.ChargerInfo
) {
    fun update() {
        val currentEnergy = manager.mainRepository.getCurrentEnergyFromPrefs(manager.boltUser?.context!!)
        // Null when nothing has been saved yet, which leads to the unconditional write below.
        val energyValue = currentEnergy?.energyValue
        if (energyValue != null) {
            // Example: stored 4.2 and incoming 4.5 overwrites the stored value with 4.5. Incoming
            // 3.9 leaves 4.2 stored but still reports 3.9 to the callback.
            if (energyValue <= consumption.value) {
                // The record takes its booking id from chargerInfo and its value and unit from the
                // incoming consumption.
                manager.mainRepository.updateCurrentEnergyInPrefs(manager.boltUser?.context!!,
                    CurrentBookingEnergy(
                        chargerInfo.bookingId,
                        consumption.value,
                        consumption.unit
                    )
                )
                if (manager.currentCurrentBookingEnergyConsumptionCallback != null) {
                    // The value is formatted with three decimals in the default locale, for
                    // example 4.5 becomes "4.500".
                    manager.currentCurrentBookingEnergyConsumptionCallback?.onEnergyConsumptionUpdated("%.3f".format(
                        consumption.value),
                        consumption.unit)
                }
            } else {
                // Here the stored value is kept as it is, but the listener still gets the lower
                // incoming reading.
                if (manager.currentCurrentBookingEnergyConsumptionCallback != null) {
                    manager.currentCurrentBookingEnergyConsumptionCallback?.onEnergyConsumptionUpdated("%.3f".format(
                        consumption.value),
                        consumption.unit)
                }
            }
        } else {
            // First reading seen: it is stored as is, with no comparison.
            manager.mainRepository.updateCurrentEnergyInPrefs(manager.boltUser?.context!!,
                CurrentBookingEnergy(
                    chargerInfo.bookingId,
                    consumption.value,
                    consumption.unit
                )
            )

            if (manager.currentCurrentBookingEnergyConsumptionCallback != null) {
                manager.currentCurrentBookingEnergyConsumptionCallback?.onEnergyConsumptionUpdated("%.3f".format(
                    consumption.value),
                    consumption.unit)
            }
        }
    }
}
