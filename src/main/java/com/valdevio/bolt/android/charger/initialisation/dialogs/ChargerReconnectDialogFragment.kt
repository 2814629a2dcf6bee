/*
 * Shows a reconnect dialog whose body text comes from the description given to newInstance, and
 * passes button taps on to a ChargerReconnectDialogListener. The listener must be set through
 * setDialogCallback before either button is tapped, because callback is lateinit and reading it
 * unset throws. onStart stretches the window to full width on a transparent background.
 * onViewCreated wires the buttons, then fills in the text.
 */
package com.valdevio.bolt.android.charger.initialisation.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.valdevio.bolt.android.databinding.FragmentChargerReconnectDialogBinding

class ChargerReconnectDialogFragment: DialogFragment() {
    private lateinit var binding: FragmentChargerReconnectDialogBinding
    lateinit var callback: ChargerReconnectDialogListener

    fun setDialogCallback(callback: ChargerReconnectDialogListener) {
        this.callback = callback
    }

    /**
     * The binding is stored before root is returned, so the setup calls in onViewCreated can reach
     * the views.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentChargerReconnectDialogBinding.inflate(layoutInflater)
        .apply { binding = this }
        .root

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width fills the screen and the height wraps the content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupView()
    }

    private fun setupView() {
        // A missing or empty description keeps the layout's default text.
        if (!arguments?.getString(KEY_DESC).isNullOrEmpty()) {
            binding.apply {
                customDialogContent.text = arguments?.getString(KEY_DESC)
            }
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            positiveBtn.setOnClickListener {
                // The positive button dismisses before notifying, while close only notifies and
                // leaves dismissal to the listener.
                dismiss()
                callback.onScanAgain()
            }
            close.setOnClickListener {
                callback.onChargerReconnectClosed()
            }
        }
    }

    interface ChargerReconnectDialogListener {
        fun onScanAgain()
        fun onChargerReconnectClosed()
    }

    companion object {
        private const val KEY_DESC = "KEY_DESC"
        const val TAG = "ChargerReconnectDialogFragment"

        /**
         * The description goes in the arguments bundle, so it survives when the system recreates
         * the fragment.
         */
        fun newInstance(description: String): ChargerReconnectDialogFragment {
            val args = Bundle()
            args.putString(KEY_DESC, description)
            val fragment = ChargerReconnectDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
