package com.valdevio.bolt.android.viewmodels

import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState

/**
 * The flag is always true here; a disconnect is sent as its own state.
 */
suspend fun ChargerSetupViewModel.emitChargerConnected() {
    chargerInitialisationViewStateFlow.emit(
        InitialisationViewState.ChargerConnectedWithDevice(
            true
        )
    )
}
