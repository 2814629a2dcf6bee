/*
 * Forwards each dialog state emitted by the view model's flow to the activity's handleDialogState,
 * logging it first; it is the collector used by observeDialogState.
 */
package com.selviLix.android.ui.activities

import com.selviLix.android.data.ChargerMonitorDialogViewState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DialogStateCollectorLitePublic(
    private val activity: LitePublicChargerControlActivity
) : FlowCollector<ChargerMonitorDialogViewState> {

    override suspend fun emit(value: ChargerMonitorDialogViewState) {
        Timber.d("RevampedScreen dialogViewModel.dialogState.collect called with state: $value")
        activity.handleDialogState(value)
    }
}
