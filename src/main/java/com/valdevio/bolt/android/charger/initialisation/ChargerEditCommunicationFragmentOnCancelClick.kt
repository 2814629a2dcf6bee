/*
 * Emits a GotToScreen state built from the fragment's current user action into the view model's
 * state flow.
 */
package com.valdevio.bolt.android.charger.initialisation

import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState

internal suspend fun ChargerEditCommunicationFragment.emitGotToScreenOnCancelClick() {
    viewModel.chargerInitialisationViewStateFlow.emit(
        InitialisationViewState.GotToScreen(userAction = userAction)
    )
}
