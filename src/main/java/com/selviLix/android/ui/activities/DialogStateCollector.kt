/*
 * Passes every dialog state the collector receives to the activity's handleDialogState, logging
 * each state first; SetupBookingEventsForDialogObserver attaches it to the dialog view model's
 * state flow.
 */
package com.selviLix.android.ui.activities

import com.selviLix.android.data.ChargerMonitorDialogViewState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class DialogStateCollector(
    private val activity: BoltLitePrivateBookingChargerControlActivity
) : FlowCollector<ChargerMonitorDialogViewState> {

    override suspend fun emit(state: ChargerMonitorDialogViewState) {
        Timber.d("RevampedScreen dialogViewModel.dialogState.collect called with state: $state")
        activity.handleDialogState(state)
    }
}
