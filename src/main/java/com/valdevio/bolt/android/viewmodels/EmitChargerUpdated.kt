/*
 * Emits the general charger-data-update success state carrying the charger;
 * emitBoltLiteWifiChargerUpdated emits a separate state type for Bolt Lite Wi-Fi chargers.
 */
package com.valdevio.bolt.android.viewmodels

import com.selviLix.android.api.v3.data.BoltCharger
import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState

internal suspend fun ChargerSetupViewModel.emitChargerUpdated(
    boltCharger: BoltCharger
) {
    chargerInitialisationViewStateFlow.emit(
        InitialisationViewState.ChargerDataUpdatedSuccessful(
            boltCharger = boltCharger
        )
    )
}
