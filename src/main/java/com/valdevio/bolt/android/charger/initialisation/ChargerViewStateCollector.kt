/*
 * Turns connection and activation states from the view model's initialisation flow into calls on
 * the communication fragment. A device connection retries the communication update, and Bolt Lite
 * or Bolt activation calls the matching configured handler. Registration errors pass their message
 * on, and a disconnection clears isChargerConnected. Other states, including update results, are
 * ignored.
 */
package com.valdevio.bolt.android.charger.initialisation

import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState
import kotlinx.coroutines.flow.FlowCollector

internal class ChargerViewStateCollector(
    private val fragment: ChargerInitialisationCommunicationFragment
): FlowCollector<InitialisationViewState> {

    override suspend fun emit(value: InitialisationViewState) {
        when (value) {
            is InitialisationViewState.ChargerConnectedWithDevice -> {
                fragment.retryUpdatingCommunication()
            }
            is InitialisationViewState.BoltLiteChargerActivated -> {
                fragment.boltLiteChargerConfigured()
            }
            is InitialisationViewState.BoltChargerActivated -> {
                fragment.bleChargerConfigured()
            }
            is InitialisationViewState.ChargerRegisterError -> {
                fragment.chargerRegisterError(value.errorMessage)
            }
            is InitialisationViewState.ChargerDisconnectedFromDevice -> {
                fragment.isChargerConnected = false
            }
            else -> {}
        }
    }
}
