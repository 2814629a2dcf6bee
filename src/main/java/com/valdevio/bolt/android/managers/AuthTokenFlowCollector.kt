/*
 * Turns each preferences snapshot into the auth token it holds and passes it on, one emission per
 * snapshot.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * ## AuthTokenFlowCollector
 *
 *  Collector implementation for User Auth Token
 */
class AuthTokenFlowCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Missing KEY_USER_TOKEN yields null, so consumers see null once the token is removed.
        val authToken = value[KEY_USER_TOKEN]
        collector.emit(authToken)
    }
}
