/*
 * Extension functions let callers outside ChargerSetupViewModel push an activation result or an
 * existence message, wrapped as an InitialisationViewState, onto its
 * chargerInitialisationViewStateFlow.
 */
package com.valdevio.bolt.android.viewmodels

import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState

suspend fun ChargerSetupViewModel.emitBoltChargerActivated(chargerId: String) {
    chargerInitialisationViewStateFlow.emit(InitialisationViewState.BoltChargerActivated(chargerId))
}

suspend fun ChargerSetupViewModel.emitChargerExistStatus(message: String) {
    chargerInitialisationViewStateFlow.emit(InitialisationViewState.ChargerExistStatus(message))
}
