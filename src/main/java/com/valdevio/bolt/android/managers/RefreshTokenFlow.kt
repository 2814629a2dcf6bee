/*
 * Adapts a Preferences flow so that collectors receive the refresh token string through a
 * RefreshTokenCollector created per collect call.
 */
package com.valdevio.bolt.android.managers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class RefreshTokenFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(RefreshTokenCollector(collector))
    }
}
