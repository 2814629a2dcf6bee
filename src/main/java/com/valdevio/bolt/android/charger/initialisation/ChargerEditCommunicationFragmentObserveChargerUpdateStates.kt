/*
 * Turns each initialisation view state from the view model into UI work: successful updates
 * refresh the charger or Bolt Lite Wi-Fi views, editing interruptions open a save-changes dialog
 * with the matching user action, and failures show a reconnect dialog or an error. The call
 * suspends while the flow is being collected, so it needs its own coroutine.
 */
package com.valdevio.bolt.android.charger.initialisation

import com.github.razir.progressbutton.hideProgress
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState
import com.valdevio.bolt.android.ui.extensions.DialogUtils
import com.valdevio.bolt.android.viewmodels.ChargerSetupViewModel

internal suspend fun ChargerEditCommunicationFragment.collectChargerUpdateStates() {
    viewModel.chargerInitialisationViewStateFlow.collect { state ->
        when (state) {
            is InitialisationViewState.ChargerDataUpdatedSuccessful -> {
                onChargerUpdate(state.boltCharger)
            }
            is InitialisationViewState.BoltLiteBLEChargerDataUpdatedSuccessful -> {
                onChargerUpdate(state.boltCharger)
            }
            is InitialisationViewState.BoltLiteWIFIChargerDataUpdatedSuccessful -> {
                updateBoltLiteWifiUI(state.boltCharger)
            }
            is InitialisationViewState.CertificateStartedWriting -> startWritingCertificate()

            is InitialisationViewState.ClickedBackWhileEditing -> {
                openSaveChangesDialog(ChargerSetupViewModel.USER_ACTION.GO_BACK)
            }

            is InitialisationViewState.ClickedTabWhileEditing -> {
                openSaveChangesDialog(ChargerSetupViewModel.USER_ACTION.SWITCH_TAB)
            }

            is InitialisationViewState.ChargerDataUpdateFailed -> {
                // This exact message marks a lost manager connection and leads to a reconnect
                // dialog; any other message is shown as error text.
                if (state.message == "BOLT_MANAGER_NOT_CONNECTED") {
                    setBluetoothRestartDialogFragment()
                    chargerReconnectDialogFragment.show(
                            childFragmentManager,
                            "ChargerReconnectDialogFragment"
                        )
                } else {
                    state.message.let { DialogUtils.showError(binding.root, it) }
                }
                // Both failure branches end here, so after a failed save the button leaves its
                // progress state and shows its label again.
                binding.editCommDetails.hideProgress(getString(R.string.save_changes))
            }
            else -> {
                // Any state not matched above, including states meant for other collectors of the
                // same flow, also resets the save button.
                binding.editCommDetails.hideProgress(getString(R.string.save_changes))
            }
        }
    }
}
