package com.valdevio.bolt.android.viewmodels

import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState

/**
 * Identical to emitDeviceDisconnected: both emit ChargerDisconnectedFromDevice with true.
 */
suspend fun ChargerSetupViewModel.emitChargerDisconnected() {
    chargerInitialisationViewStateFlow.emit(
        InitialisationViewState.ChargerDisconnectedFromDevice(
            true
        )
    )
}
