/*
 * Shows a full-width dialog with a positive button and a cancel button, and forwards each tap to a
 * listener supplied by the host. The binding is inflated in onCreateView, click handlers are wired
 * in onViewCreated, and the window is made transparent and sized in onStart. Taps do not dismiss
 * the dialog here; that is left to the listener.
 */
package com.valdevio.bolt.android.charger.initialisation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valdevio.bolt.android.databinding.FragmentChargerSaveChangesDialogBinding

class ChargerSaveChangesDialogFragment : DialogFragment() {
    private lateinit var binding: FragmentChargerSaveChangesDialogBinding
    /**
     * Must be assigned through setDialogCallback before either button is tapped; reading it
     * unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var callBack: ChargerConnectionDialogListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChargerSaveChangesDialogBinding.inflate(inflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    override fun onStart() {
        super.onStart()
        // Set transparent background for the dialog
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Done in onStart because the dialog window exists by then; the width fills the screen
        // while the height follows the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

    }

    private fun setupClickListeners() {
        binding.positiveBtn.setOnClickListener {
            callBack.onPositiveClick()
        }

        binding.cancelBtn.setOnClickListener {
            callBack.onCancelClick()
        }
    }

    fun setDialogCallback(callback: ChargerConnectionDialogListener) {
        callBack = callback
    }

    interface ChargerConnectionDialogListener {
        fun onPositiveClick()
        fun onCancelClick()
    }

    companion object {
        const val TAG = "ChargerSaveChangesDialogFragment"
    }
}
