/*
 * Reports the charger's disconnection from the device as an initialisation state; since the
 * function is suspend, callers must run in a coroutine.
 */
package com.valdevio.bolt.android.viewmodels

import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState

internal suspend fun ChargerSetupViewModel.emitChargerDisconnected() {
    chargerInitialisationViewStateFlow.emit(
        InitialisationViewState.ChargerDisconnectedFromDevice(
            isConnected = true
        )
    )
}
