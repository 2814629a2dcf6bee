/*
 * Saves referral details and referral earnings as their success states arrive, each through its
 * own save call, and logs any other referral state. Both saves are skipped while the fragment is
 * detached. Each receives the fragment's lifecycleScope rather than the view lifecycle scope.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.lifecycle.lifecycleScope
import com.valdevio.bolt.android.referral.ReferralViewState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ReferralViewStateCollector(private val fragment: ChargerFragment): FlowCollector<ReferralViewState> {
    override suspend fun emit(referralViewState: ReferralViewState) {
        when(referralViewState) {
            is ReferralViewState.ReferralDetailsSuccess -> {
                if(fragment.isAdded)
                    fragment.sharedPrefDataStoreManager.saveMyReferralToDataStore(fragment.lifecycleScope,referralViewState.referralDetails)
            }
            is ReferralViewState.ReferralEarningsDetailsSuccess -> {
                if(fragment.isAdded)
                    fragment.sharedPrefDataStoreManager.saveMyReferralEarningsToDataStore(fragment.lifecycleScope,referralViewState.referralEarningsDetails)
            }
            else -> {
                Timber.e("Non actionable referral view state in ChargerFragment")
            }
        }
    }
}
