/*
 * Exposes the stored referral details as a flow of decoded objects. It collects the preferences
 * source through MyReferralDetailsFlowCollector, which parses with the manager's Gson.
 */
package com.valdevio.bolt.android.managers

import androidx.datastore.preferences.core.Preferences
import com.valdevio.bolt.android.referral.ReferralDetailsModel.ReferralDetailsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * ## MyReferralDetailsFlow
 *
 *  Flow implementation for My Referral details
 */
class MyReferralDetailsFlow(
    private val source: Flow<Preferences>,
    private val manager: DataStoreManager
) : Flow<ReferralDetailsData?> {
    override suspend fun collect(collector: FlowCollector<ReferralDetailsData?>) {
        // Each collection gets its own collector, so repeated collects each re-read the source
        // from its current state.
        source.collect(MyReferralDetailsFlowCollector(collector, manager))
    }
}
