/*
 * Receives charger status updates, keeps only those whose uid matches the manager's bookingUid,
 * and passes reported consumption to the manager on the main dispatcher.
 */
package com.selviLix.android.managers

import com.selviLix.android.mq.data.OcpiChargerStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class ChargerInfoCollector(private val manager: BookingManager) : FlowCollector<OcpiChargerStatus.ChargerInfo> {

    override suspend fun emit(value: OcpiChargerStatus.ChargerInfo) {
        if (manager.bookingUid == value.uid) {
            // Updates with null consumption are dropped without any callback.
            value.consumption?.let {
                withContext(Dispatchers.Main) {
                    manager.updateConsumption(it, value)
                }
            }
        }
    }
}
