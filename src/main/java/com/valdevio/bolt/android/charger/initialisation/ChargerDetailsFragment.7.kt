package com.valdevio.bolt.android.charger.initialisation

import android.os.Build
import androidx.fragment.app.Fragment
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.charger.initialisation.dialogs.ChargerReconnectDialogFragment
import com.valdevio.bolt.android.databinding.FragmentChargerDetailsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChargerDetailsFragment : Fragment() {


    /**
     * Both handlers dismiss chargerReconnectDialogFragment, so setBluetoothRestartDialogFragment
     * must run before the dialog can call back; otherwise the lateinit access throws.
     */
    private val chargerReconnectDialogCallback = object : ChargerReconnectDialogFragment.ChargerReconnectDialogListener {
        override fun onCancelClick() {
            chargerReconnectDialogFragment.dismiss()
        }
        override fun onRetryClick() {
            // Android 12 (API 31, S) and above reconnect through connectToChargerWithDevice; older
            // versions use connectToCharger.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                getViewModel().connectToChargerWithDevice()
            } else {
                getViewModel().connectToCharger()
            }
            // The dialog is dismissed only after the reconnect call returns.
            chargerReconnectDialogFragment.dismiss()
        }
    }
    lateinit var binding: FragmentChargerDetailsBinding

    private lateinit var chargerReconnectDialogFragment: ChargerReconnectDialogFragment

    // Builds the out-of-range dialog and wires it to the reconnect callback.
    private fun setBluetoothRestartDialogFragment() {
        val message = getString(R.string.out_of_range_message_charger)
        chargerReconnectDialogFragment = ChargerReconnectDialogFragment.newInstance(
            message
        )

        chargerReconnectDialogFragment.setDialogCallback(chargerReconnectDialogCallback)
    }

    // Enables the edit/undo buttons in the edit flow, or the save button otherwise,
    // depending on whether the entered details are valid.
    private fun checkAndEnableButton() {
        if(getViewModel().isChargerEditFlow()){
            val isValid = isValid()
            binding.editChargerDetails.isEnabled = isValid
            binding.undoChargerDetails.isEnabled = isValid
            // Only the edit flow reports validity to the view model; the save button is left
            // unchanged here.
            getViewModel().setSaveChanges(isValid)
        }else{
            binding.saveChargerDetails.isEnabled = isValid()
        }
    }

}
