/*
 * Exposes a preferences flow as a String flow of the user token, collecting upstream through the
 * token collector so each snapshot is passed on as one token.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerUserTokenFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(DataStoreManagerUserTokenCollector(collector))
    }
}
