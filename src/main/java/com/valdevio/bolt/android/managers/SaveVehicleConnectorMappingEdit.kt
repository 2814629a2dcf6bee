/*
 * Serialises the full connector-to-vehicles map with the given Gson onto the caller's
 * MutablePreferences, replacing any stored mapping rather than merging with it.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.MutablePreferences
import com.google.gson.Gson
import com.valdevio.bolt.android.vehicle.data.VehicleListResponse

suspend fun saveVehicleConnectorMappingEdit(
    gson: Gson,
    connectorVehicle: HashMap<String, List<VehicleListResponse.VehicleData>>,
    preferences: MutablePreferences,
) {
    preferences[KEY_CONNECTOR_VEHICLE_MAPPING] = gson.toJson(connectorVehicle)
}
