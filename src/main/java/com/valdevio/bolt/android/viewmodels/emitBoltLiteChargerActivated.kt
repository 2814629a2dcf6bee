/*
 * Suspending helper that posts BoltLiteChargerActivated, carrying the given charger id, to the
 * view model's initialisation state flow.
 */
package com.valdevio.bolt.android.viewmodels

import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState

suspend fun ChargerSetupViewModel.emitBoltLiteChargerActivated(chargerId: String) {
    chargerInitialisationViewStateFlow.emit(
        InitialisationViewState.BoltLiteChargerActivated(
            chargerId
        )
    )
}
