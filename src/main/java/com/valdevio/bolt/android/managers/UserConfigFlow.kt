/*
 * Adapts a Preferences flow into a flow of ConfigData. Each collect call wraps the downstream
 * collector in its own UserConfigCollector, so parsing happens per snapshot.
 */
package com.valdevio.bolt.android.managers

import com.valdevio.bolt.android.user.data.ConfigData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class UserConfigFlow(
    private val upstream: Flow<Preferences>,
    private val manager: DataStoreManager
) : Flow<ConfigData?> {
    override suspend fun collect(
        collector: FlowCollector<ConfigData?>
    ) {
        upstream.collect(UserConfigCollector(collector, manager))
    }
}
