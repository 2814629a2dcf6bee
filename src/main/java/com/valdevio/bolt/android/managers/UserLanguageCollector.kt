/*
 * Emits the language string stored under KEY_USER_LANGUAGE for each Preferences snapshot.
 */
package com.valdevio.bolt.android.managers

import com.selviLix.android.data.LanguageSelection
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class UserLanguageCollector(private val collector: FlowCollector<String>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val data: String =
            if (value[KEY_USER_LANGUAGE] != null) value[KEY_USER_LANGUAGE]!!
            else LanguageSelection.ENGLISH.displayName
        collector.emit(data)
    }
}
