package com.valdevio.bolt.android.charger.initialisation

import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState

internal suspend fun ChargerEditCommunicationFragment.observeViewStates() {
    // Collects the same flow as collectChargerUpdateStates. This collector acts only on a device
    // connection and ignores everything else.
    viewModel.chargerInitialisationViewStateFlow.collect { state ->
        when (state) {
            is InitialisationViewState.ChargerConnectedWithDevice -> {
                dismissOpenDialogAndRedirect()
            }
            is InitialisationViewState.ChargerDisconnectedFromDevice -> {
            }
            else -> {
            }
        }
    }
}
