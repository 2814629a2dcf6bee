/*
 * Adapts a Preferences flow into a flow of vehicle lists. Each collect call subscribes to upstream
 * through a new MyVehicleListCollector, so parsing runs once per snapshot for each collector.
 */
package com.valdevio.bolt.android.managers

import com.valdevio.bolt.android.vehicle.data.VehicleListResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class MyVehicleListFlow(
    private val upstream: Flow<Preferences>,
    private val manager: DataStoreManager
) : Flow<List<VehicleListResponse.VehicleData>> {
    override suspend fun collect(collector: FlowCollector<List<VehicleListResponse.VehicleData>>) {
        upstream.collect(MyVehicleListCollector(collector, manager))
    }
}
