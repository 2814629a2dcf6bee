/*
 * Suspending helper that posts ChargerRegisterError to the view model's initialisation flow,
 * passing the message through unchanged.
 */
package com.valdevio.bolt.android.viewmodels

import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState

suspend fun ChargerSetupViewModel.emitChargerRegisterError(message: String) {
    chargerInitialisationViewStateFlow.emit(
        InitialisationViewState.ChargerRegisterError(
            message
        )
    )
}
