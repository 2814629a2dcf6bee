/*
 * Collects the charger control screen's dialog states for ChargerControlActivity.
 */
package com.selviLix.android.ui.activities

import com.selviLix.android.data.ChargerMonitorDialogViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every dialog state to handleDialogState without filtering.
 */
class DialogStateCollectorControl(
    private val activity: ChargerControlActivity
) : FlowCollector<ChargerMonitorDialogViewState> {
    /**
     * Suspends until handleDialogState returns, so the next state waits for this one.
     */
    override suspend fun emit(state: ChargerMonitorDialogViewState) {
        activity.handleDialogState(state)
    }
}
