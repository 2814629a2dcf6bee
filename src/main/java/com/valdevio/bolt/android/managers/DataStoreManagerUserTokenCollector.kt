/*
 * Maps each preferences snapshot to the stored user token; a snapshot without the token key throws
 * NullPointerException and ends collection.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerUserTokenCollector(private val collector: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[KEY_USER_TOKEN]!!)
    }
}
