/*
 * Bolt Lite Wi-Fi counterpart of emitChargerUpdated: pushes a success state holding the updated
 * charger into the view model's initialisation state flow.
 */
package com.valdevio.bolt.android.viewmodels

import com.selviLix.android.api.v3.data.BoltCharger
import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState

internal suspend fun ChargerSetupViewModel.emitBoltLiteWifiChargerUpdated(
    boltCharger: BoltCharger
) {
    chargerInitialisationViewStateFlow.emit(
        InitialisationViewState.BoltLiteWIFIChargerDataUpdatedSuccessful(
            boltCharger = boltCharger
        )
    )
}
