/*
 * Exposes referral earnings as a flow of ReferralDetailsData, the same type as the referral
 * details flow, decoded from a separate preferences key via
 * MyReferralEarningsDetailsFlowCollector.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.Preferences
import com.valdevio.bolt.android.referral.ReferralDetailsModel.ReferralDetailsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * ## MyReferralEarningsDetailsFlow
 *
 *  Flow implementation for My Referral earning details
 */
class MyReferralEarningsDetailsFlow(
    private val source: Flow<Preferences>,
    private val manager: DataStoreManager
) : Flow<ReferralDetailsData?> {
    override suspend fun collect(collector: FlowCollector<ReferralDetailsData?>) {
        // A fresh collector per collect call keeps separate collections independent.
        source.collect(MyReferralEarningsDetailsFlowCollector(collector, manager))
    }
}
