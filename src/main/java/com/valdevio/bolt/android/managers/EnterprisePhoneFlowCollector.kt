/*
 * Maps every preferences snapshot to the enterprise phone string and forwards it downstream, one
 * value per snapshot.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * ## EnterprisePhoneFlowCollector
 *
 *  Collector implementation for Enterprise User Phone
 */
class EnterprisePhoneFlowCollector(private val collector: FlowCollector<String>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key becomes an empty string, so this flow never emits null, unlike the auth
        // token flow.
        val userDetailsString = value[KEY_ENTERPRISE_USER_PHONE] ?: ""
        collector.emit(userDetailsString)
    }
}
