/*
 * Forwards the raw string stored under KEY_REFRESH_TOKEN from each Preferences snapshot, emitting
 * null when the key is absent.
 */
package com.valdevio.bolt.android.managers

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class RefreshTokenCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val data: String? = value[KEY_REFRESH_TOKEN]
        collector.emit(data)
    }
}
