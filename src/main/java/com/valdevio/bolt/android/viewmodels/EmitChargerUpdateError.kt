/*
 * Reports a failed charger data update by forwarding the caller's message text, unchanged, inside
 * the failure state on the initialisation flow.
 */
package com.valdevio.bolt.android.viewmodels

import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState

internal suspend fun ChargerSetupViewModel.emitChargerUpdateError(message: String) {
    chargerInitialisationViewStateFlow.emit(
        InitialisationViewState.ChargerDataUpdateFailed(
            message = message
        )
    )
}
