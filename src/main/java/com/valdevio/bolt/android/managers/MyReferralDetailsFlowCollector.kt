/*
 * For each preferences snapshot, reads the JSON under KEY_MY_REFERRAL, decodes it into
 * ReferralDetailsData and emits it, or emits null when nothing is stored.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.Preferences
import com.valdevio.bolt.android.referral.ReferralDetailsModel.ReferralDetailsData
import kotlinx.coroutines.flow.FlowCollector

/**
 * ## MyReferralDetailsFlowCollector
 *
 *  Collector implementation for My Referral details
 */

class MyReferralDetailsFlowCollector(
    private val collector: FlowCollector<ReferralDetailsData?>,
    private val manager: DataStoreManager
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key leaves this null, so the let block is skipped and null is forwarded.
        val myReferralDetailsString = value[KEY_MY_REFERRAL]
        collector.emit(
            myReferralDetailsString?.let {
                // If the stored text is not valid JSON for this type, fromJson throws and the
                // exception escapes collect.
                manager.gson.fromJson(it, ReferralDetailsData::class.java)
            }
        )
    }
}
