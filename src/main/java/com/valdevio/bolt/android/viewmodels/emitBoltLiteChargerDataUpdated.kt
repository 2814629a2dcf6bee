/*
 * Suspending helper that wraps a BoltCharger in BoltLiteBLEChargerDataUpdatedSuccessful and emits
 * it on the view model's initialisation state flow for observers.
 */
package com.valdevio.bolt.android.viewmodels

import com.selviLix.android.api.v3.data.BoltCharger
import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState

suspend fun ChargerSetupViewModel.emitBoltLiteChargerDataUpdated(boltCharger: BoltCharger) {
    chargerInitialisationViewStateFlow.emit(
        InitialisationViewState.BoltLiteBLEChargerDataUpdatedSuccessful(
            boltCharger
        )
    )
}
