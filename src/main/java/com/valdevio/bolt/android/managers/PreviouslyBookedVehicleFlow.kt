/*
 * Adapts a Preferences flow into a flow of the previously booked vehicle. Each collect call
 * subscribes upstream through a fresh PreviouslyBookedVehicleCollector, which does the JSON
 * parsing for every snapshot.
 */
package com.valdevio.bolt.android.managers

import com.valdevio.bolt.android.vehicle.data.VehicleListResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class PreviouslyBookedVehicleFlow(
    private val upstream: Flow<Preferences>,
    private val manager: DataStoreManager
) : Flow<VehicleListResponse.VehicleData?> {
    override suspend fun collect(
        collector: FlowCollector<VehicleListResponse.VehicleData?>
    ) {
        upstream.collect(PreviouslyBookedVehicleCollector(collector, manager))
    }
}
