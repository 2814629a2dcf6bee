/*
 * Exposes a preferences flow as a nullable String flow of the token expiry date, wrapping each
 * downstream collector in the expiry date collector.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerUserTokenExpiryDateFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(DataStoreManagerUserTokenExpiryDateCollector(collector))
    }
}
