/*
 * Exposes the stored user auth token as a flow by collecting the preferences source and mapping
 * each snapshot through AuthTokenFlowCollector.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * ## AuthTokenFlow
 *
 *  Flow implementation for User Auth Token
 */
class AuthTokenFlow(private val source: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Every collect call starts a fresh collection of the source.
        source.collect(AuthTokenFlowCollector(collector))
    }
}
