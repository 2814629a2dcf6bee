/*
 * Maps each preferences snapshot to the stored token expiry date string, emitting null downstream
 * when the key is absent.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerUserTokenExpiryDateCollector(private val collector: FlowCollector<String?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[KEY_USER_TOKEN_EXPIRY_DATE])
    }
}
