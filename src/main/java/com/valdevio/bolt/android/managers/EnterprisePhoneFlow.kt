/*
 * Exposes the stored enterprise phone as a non-null string flow by collecting the preferences
 * source through EnterprisePhoneFlowCollector.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * ## EnterprisePhoneFlow
 *
 *  Flow implementation for Enterprise User Phone
 */
class EnterprisePhoneFlow(private val source: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // A new collector wraps each downstream collector, so collections share no state.
        source.collect(EnterprisePhoneFlowCollector(collector))
    }
}
