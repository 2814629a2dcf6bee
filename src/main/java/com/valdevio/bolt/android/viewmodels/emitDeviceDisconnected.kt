/*
 * Suspending helper that posts ChargerDisconnectedFromDevice to the initialisation flow, with its
 * flag always set to true.
 */
package com.valdevio.bolt.android.viewmodels

import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState

suspend fun ChargerSetupViewModel.emitDeviceDisconnected() {
    chargerInitialisationViewStateFlow.emit(
        InitialisationViewState.ChargerDisconnectedFromDevice(
            true
        )
    )
}
