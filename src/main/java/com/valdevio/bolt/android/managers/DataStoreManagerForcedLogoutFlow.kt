/*
 * Exposes a preferences flow as a Boolean forced-logout flow by collecting upstream through the
 * forced-logout collector, so each snapshot yields one flag.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerForcedLogoutFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(DataStoreManagerForcedLogoutCollector(collector))
    }
}
