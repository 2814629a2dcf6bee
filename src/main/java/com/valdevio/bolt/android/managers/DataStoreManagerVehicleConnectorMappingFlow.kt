/*
 * Exposes a preferences flow as a flow of connector-to-vehicle maps, creating a new mapping
 * collector for each collect call that shares the given DataStoreManager so its Gson does the
 * decoding.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.Preferences
import com.valdevio.bolt.android.vehicle.data.VehicleListResponse.VehicleData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerVehicleConnectorMappingFlow(private val upstream: Flow<Preferences>, private val manager: DataStoreManager) : Flow<HashMap<String, List<VehicleData>>> {
    override suspend fun collect(collector: FlowCollector<HashMap<String, List<VehicleData>>>) {
        upstream.collect(DataStoreManagerVehicleConnectorMappingCollector(collector, manager))
    }
}
