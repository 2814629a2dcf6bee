/*
 * Pushes the same GotToScreen state as the cancel path, carrying the current user action, into the
 * view model's flow.
 */
package com.valdevio.bolt.android.charger.initialisation

import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState

internal suspend fun ChargerEditCommunicationFragment.emitGotToScreenOnChargerUpdate() {
    viewModel.chargerInitialisationViewStateFlow.emit(
        InitialisationViewState.GotToScreen(userAction = userAction)
    )
}
