/*
 * Exposes a Preferences flow as a flow of User. Each collect subscribes upstream via a new
 * UserCollector that parses the stored JSON.
 */
package com.valdevio.bolt.android.managers

import com.selviLix.android.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class UserFlow(
    private val upstream: Flow<Preferences>,
    private val manager: DataStoreManager
) : Flow<User?> {
    override suspend fun collect(collector: FlowCollector<User?>) {
        upstream.collect(UserCollector(collector, manager))
    }
}
