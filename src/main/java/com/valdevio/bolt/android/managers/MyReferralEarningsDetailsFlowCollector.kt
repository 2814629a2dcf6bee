/*
 * Reads the JSON under KEY_MY_REFERRAL_EARNINGS from each snapshot and emits it decoded as
 * ReferralDetailsData, the type also used for plain referral details.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.Preferences
import com.valdevio.bolt.android.referral.ReferralDetailsModel.ReferralDetailsData
import kotlinx.coroutines.flow.FlowCollector

/**
 * ## MyReferralEarningsDetailsFlowCollector
 *
 *  Collector implementation for My Referral earning details
 */

class MyReferralEarningsDetailsFlowCollector(
    private val collector: FlowCollector<ReferralDetailsData?>,
    private val manager: DataStoreManager
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key leaves this null; the let block is skipped and null is emitted, so
        // consumers must handle null.
        val myReferralDetailsString = value[KEY_MY_REFERRAL_EARNINGS]
        collector.emit(
            myReferralDetailsString?.let {
                // Malformed stored JSON makes fromJson throw, and the exception ends the
                // collection instead of emitting a value.
                manager.gson.fromJson(it, ReferralDetailsData::class.java)
            }
        )
    }
}
