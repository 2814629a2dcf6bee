/*
 * Maps each emitted preferences snapshot to the forced-logout flag, passing false downstream when
 * the key is absent.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerForcedLogoutCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[KEY_USER_FORCE_LOGOUT] ?: false)
    }
}
