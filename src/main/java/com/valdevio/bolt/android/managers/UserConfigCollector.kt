/*
 * Turns each Preferences snapshot into the user's ConfigData by parsing the JSON under
 * KEY_USER_CONFIG with the manager's Gson, then forwards it downstream.
 */
package com.valdevio.bolt.android.managers

import com.valdevio.bolt.android.user.data.ConfigData
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class UserConfigCollector(
    private val collector: FlowCollector<ConfigData?>,
    private val manager: DataStoreManager
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val data: ConfigData? =
            if (value[KEY_USER_CONFIG] != null) manager.gson.fromJson(
                value[KEY_USER_CONFIG],
                ConfigData::class.java
            )
            else null
        collector.emit(data)
    }
}
