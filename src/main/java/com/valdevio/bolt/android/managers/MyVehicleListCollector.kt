/*
 * Reads each DataStore Preferences snapshot and turns the JSON string stored under KEY_MY_VEHICLE
 * into a list of vehicles, using the manager's Gson. It then passes that list to the wrapped
 * downstream collector.
 */
package com.valdevio.bolt.android.managers

import com.valdevio.bolt.android.vehicle.data.VehicleListResponse
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class MyVehicleListCollector(
    private val collector: FlowCollector<List<VehicleListResponse.VehicleData>>,
    private val manager: DataStoreManager
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val data: List<VehicleListResponse.VehicleData> =
            if (value[KEY_MY_VEHICLE] != null) manager.gson.fromJson(
                value[KEY_MY_VEHICLE],
                VehicleListTypeToken().type
            )
            else manager.gson.fromJson("[]", VehicleListTypeToken().type)
        collector.emit(data)
    }
}
