/*
 * Decodes the connector-to-vehicle mapping JSON from each preferences snapshot with the manager's
 * Gson and emits the map downstream, or an empty map when nothing is stored.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.Preferences
import com.google.gson.reflect.TypeToken
import com.valdevio.bolt.android.vehicle.data.VehicleListResponse.VehicleData
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerVehicleConnectorMappingCollector(private val collector: FlowCollector<HashMap<String, List<VehicleData>>>, private val manager: DataStoreManager) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val connectorMappingString = value[KEY_CONNECTOR_VEHICLE_MAPPING]
        // The TypeToken keeps the full generic type so Gson builds VehicleData lists instead of
        // untyped maps.
        val type = object : TypeToken<HashMap<String, List<VehicleData>>>() {}.type
        val connectorMapping = connectorMappingString?.let { manager.gson.fromJson<HashMap<String, List<VehicleData>>>(connectorMappingString, type)!! } ?: HashMap();
        collector.emit(connectorMapping)
    }
}
