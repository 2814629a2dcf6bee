/*
 * Handles charger update results from the view model's initialisation state flow for the
 * communication fragment. Successful plain and BLE Bolt Lite updates both call onChargerUpdated,
 * while the WIFI variant calls onWIFIChargerUpdated. A failure either opens the reconnect dialog
 * or shows its message as an error on the fragment's root view. All other states are ignored.
 */
package com.valdevio.bolt.android.charger.initialisation

import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState
import com.valdevio.bolt.android.ui.extensions.DialogUtils
import kotlinx.coroutines.flow.FlowCollector

internal class ChargerUpdateStateCollector(
    private val fragment: ChargerInitialisationCommunicationFragment
) : FlowCollector<InitialisationViewState> {

    override suspend fun emit(value: InitialisationViewState) {
        when (value) {
            is InitialisationViewState.ChargerDataUpdatedSuccessful -> {
                fragment.onChargerUpdated(value.boltCharger)
            }
            is InitialisationViewState.BoltLiteWIFIChargerDataUpdatedSuccessful -> {
                fragment.onWIFIChargerUpdated(value.boltCharger)
            }
            is InitialisationViewState.BoltLiteBLEChargerDataUpdatedSuccessful -> {
                fragment.onChargerUpdated(value.boltCharger)
            }
            is InitialisationViewState.ChargerDataUpdateFailed -> {
                // Only this exact message opens the reconnect dialog, after the fragment prepares
                // it; any other message text is shown unchanged.
                if (value.message == "BOLT_MANAGER_NOT_CONNECTED") {
                    fragment.setBluetoothRestartDialogFragment()
                    fragment.chargerReconnectDialogFragment.show(
                        fragment.childFragmentManager, "ChargerReconnectDialogFragment"
                    )
                } else {
                    DialogUtils.showError(fragment.binding.root, value.message)
                }
            }
            else -> {
            }
        }
    }
}
