/*
 * For each Preferences snapshot, parses the JSON under KEY_USER_DATA into a User with the
 * manager's Gson and emits it, or emits null when nothing is stored.
 */
package com.valdevio.bolt.android.managers

import com.selviLix.android.data.User
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class UserCollector(
    private val collector: FlowCollector<User?>,
    private val manager: DataStoreManager
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val data: User? = if (value[KEY_USER_DATA] != null)
            manager.gson.fromJson(value[KEY_USER_DATA], User::class.java)
        else null
        collector.emit(data)
    }
}
