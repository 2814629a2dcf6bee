/*
 * For every Preferences snapshot, parses the JSON under KEY_BOOKING_VEHICLE into a single
 * VehicleData with the manager's Gson. The result goes to the wrapped downstream collector.
 */
package com.valdevio.bolt.android.managers

import com.valdevio.bolt.android.vehicle.data.VehicleListResponse
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class PreviouslyBookedVehicleCollector(
    private val collector: FlowCollector<VehicleListResponse.VehicleData?>,
    private val manager: DataStoreManager
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val data: VehicleListResponse.VehicleData? =
            if (value[KEY_BOOKING_VEHICLE] != null) manager.gson.fromJson(
                value[KEY_BOOKING_VEHICLE],
                VehicleListResponse.VehicleData::class.java
            )
            else null
        collector.emit(data)
    }
}
