/*
 * Emits a GotToScreen state that carries the fragment's current userAction into the view model's
 * initialisation state flow.
 */
package com.valdevio.bolt.android.charger.initialisation

import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState

internal suspend fun ChargerDetailsFragment.goToUserActionScreen() =
    viewModel.chargerInitialisationViewStateFlow.emit(
        InitialisationViewState.GotToScreen(
            userAction
        )
    )
