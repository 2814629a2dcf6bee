/*
 * Decodes the JSON text stored under KEY_HOST_DETAILS into a HostDetails object for each snapshot
 * and emits the result.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.Preferences
import com.valdevio.bolt.android.user.data.AccountOverview.Data.HostOverview.HostDetails
import kotlinx.coroutines.flow.FlowCollector

/**
 * ## HostDetailsFlowCollector
 *
 *  Collector implementation for Host Info details
 */
class HostDetailsFlowCollector(
    private val collector: FlowCollector<HostDetails?>,
    private val manager: DataStoreManager
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key gives null, which is emitted as is without calling Gson.
        val userDetailsString = value[KEY_HOST_DETAILS]
        collector.emit(
            userDetailsString?.let {
                // Malformed JSON makes fromJson throw, and the exception propagates out of collect
                // and ends the collection.
                manager.gson.fromJson(it, HostDetails::class.java)
            }
        )
    }
}
