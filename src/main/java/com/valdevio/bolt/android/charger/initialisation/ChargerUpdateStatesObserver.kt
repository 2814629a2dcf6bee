/*
 * Suspends while collecting the fragment view model's initialisation state flow, handing each
 * state to a ChargerUpdateStateCollector.
 */
package com.valdevio.bolt.android.charger.initialisation

internal class ChargerUpdateStatesObserver(
    private val fragment: ChargerInitialisationCommunicationFragment
) {

    suspend fun observe() {
        fragment.viewModel.chargerInitialisationViewStateFlow.collect(
            ChargerUpdateStateCollector(fragment)
        )
    }
}
