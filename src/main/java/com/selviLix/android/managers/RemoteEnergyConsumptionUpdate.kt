/*
 * Scales a shared energy reading down by 1000 in place, multiplies it by energyFactor and reports
 * the result with the kWh label string.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.R
import kotlin.jvm.internal.Ref

internal class RemoteEnergyConsumptionUpdate(
    private val energyValue: Ref.ObjectRef<Float?>,
    private val energyFactor: Double,
    private val manager: BookingManager,
    private val boltUser: BoltUser
) {

    fun run() {
        // Writes back into the shared Ref, so callers see the scaled value; null stays null.
        energyValue.element = energyValue.element?.div(1000)

        val energyDeliveredCost = energyValue.element?.times(energyFactor) ?: 0.0f
        manager.currentCurrentBookingEnergyConsumptionCallback?.onEnergyConsumptionUpdated(
            energyDeliveredCost.toString(), boltUser.context.getString(R.string.kwh)
        )
    }
}
