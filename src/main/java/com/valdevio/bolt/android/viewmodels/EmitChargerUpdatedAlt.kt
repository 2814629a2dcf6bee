/*
 * Emits exactly what emitChargerUpdated emits, so collectors of the initialisation state flow
 * cannot tell which of the two functions produced a given update.
 */
package com.valdevio.bolt.android.viewmodels

import com.selviLix.android.api.v3.data.BoltCharger
import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState

// Second update path that emits the same successful-update state.
internal suspend fun ChargerSetupViewModel.emitChargerUpdatedAlt(
    boltCharger: BoltCharger
) {
    chargerInitialisationViewStateFlow.emit(
        InitialisationViewState.ChargerDataUpdatedSuccessful(
            boltCharger = boltCharger
        )
    )
}
