/*
 * Turns a preferences flow into a String flow by collecting upstream through
 * UserLanguageCollector, which supplies each value passed downstream.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerUserLanguageFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(UserLanguageCollector(collector))
    }
}
