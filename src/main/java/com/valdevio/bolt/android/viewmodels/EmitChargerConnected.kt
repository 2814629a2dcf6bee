/*
 * Reports that the charger connected with the device as an initialisation state whose isConnected
 * flag is always true.
 */
package com.valdevio.bolt.android.viewmodels

import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState

internal suspend fun ChargerSetupViewModel.emitChargerConnected() {
    chargerInitialisationViewStateFlow.emit(
        InitialisationViewState.ChargerConnectedWithDevice(
            isConnected = true
        )
    )
}
