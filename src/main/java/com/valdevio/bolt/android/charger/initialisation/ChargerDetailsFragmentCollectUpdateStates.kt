/*
 * Collects the view model's initialisation state flow and turns each state into fragment UI work.
 * Charger updates go to onChargerUpdate, a loaded payment account list goes to
 * paymentAccountListLoaded, and a back or tab click while editing opens the save-changes dialog
 * with the matching user action. A connected state closes the connecting dialog. A failed update
 * shows an error, and any other state resets the save button. The call suspends for as long as the
 * flow keeps emitting, so it needs its own coroutine.
 */
package com.valdevio.bolt.android.charger.initialisation

import com.github.razir.progressbutton.hideProgress
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState
import com.valdevio.bolt.android.ui.extensions.DialogUtils
import com.valdevio.bolt.android.viewmodels.ChargerSetupViewModel

internal suspend fun ChargerDetailsFragment.collectChargerUpdateStates() {
    viewModel.chargerInitialisationViewStateFlow.collect {
        when (it) {
            is InitialisationViewState.ChargerDataUpdatedSuccessful -> {
                // All three charger-updated variants carry a boltCharger and are handled the same
                // way.
                onChargerUpdate(it.boltCharger)
            }
            is InitialisationViewState.BoltLiteWIFIChargerDataUpdatedSuccessful -> {
                onChargerUpdate(it.boltCharger)
            }
            is InitialisationViewState.BoltLiteBLEChargerDataUpdatedSuccessful -> {
                onChargerUpdate(it.boltCharger)
            }
            is InitialisationViewState.ChargerPaymentAccountLoaded -> {
                paymentAccountListLoaded(it.hostPaymentAccountList)
            }
            is InitialisationViewState.ClickedBackWhileEditing -> {
                openSaveChangesDialog(ChargerSetupViewModel.USER_ACTION.GO_BACK)
            }
            is InitialisationViewState.ClickedTabWhileEditing -> openSaveChangesDialog(
                ChargerSetupViewModel.USER_ACTION.SWITCH_TAB
            )
            is InitialisationViewState.ChargerConnectedWithDevice -> {
                closeConnectingDialog()
            }
            is InitialisationViewState.ChargerDataUpdateFailed -> {
                DialogUtils.showError(binding.root, it.message)
                // hideProgress swaps the button's progress indicator back to the save_changes
                // text.
                binding.editChargerDetails.hideProgress(
                    getString(
                        R.string.save_changes
                    )
                )
            }
            else -> {
                // Every state not matched above also resets the button, so it is not left showing
                // progress.
                binding.editChargerDetails.hideProgress(
                    getString(
                        R.string.save_changes
                    )
                )
            }
        }
    }
}
