/*
 * Exposes stored host details as a flow of decoded objects. Each collect subscribes to the
 * preferences source and hands snapshots to HostDetailsFlowCollector, which parses them with the
 * manager's Gson instance.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.Preferences
import com.valdevio.bolt.android.user.data.AccountOverview.Data.HostOverview.HostDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * ## HostDetailsFlow
 *
 *  Flow implementation for Host Info details
 */
class HostDetailsFlow(
    private val source: Flow<Preferences>,
    private val manager: DataStoreManager
) : Flow<HostDetails?> {
    override suspend fun collect(collector: FlowCollector<HostDetails?>) {
        // A new collector is built for each collection, so collections share no state.
        source.collect(HostDetailsFlowCollector(collector, manager))
    }
}
