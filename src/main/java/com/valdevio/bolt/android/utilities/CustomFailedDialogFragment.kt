/*
 * Shows a one-button failure dialog. newInstance stores the title, message and button label in the
 * arguments bundle. onViewCreated copies them into the views and wires the buttons. The positive
 * button dismisses the dialog and then calls the listener given to setDialogCallback, while the
 * close button only dismisses. onStart widens the window to full width over a transparent
 * background.
 */
package com.valdevio.bolt.android.utilities

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valdevio.bolt.android.databinding.FragmentCustomFailedDialogBinding

class CustomFailedDialogFragment : DialogFragment() {

    interface CustomFailedDialogListener {
        fun onPositiveClick()
    }

    /**
     * lateinit, so a positive tap before setDialogCallback throws
     * UninitializedPropertyAccessException; it is not kept in the arguments when the fragment is
     * recreated.
     */
    lateinit var callBack: CustomFailedDialogListener
    private lateinit var binding: FragmentCustomFailedDialogBinding

    fun setDialogCallback(callback: CustomFailedDialogListener) {
        this.callBack = callback
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated without the container; no variable is set on this binding.
        binding = FragmentCustomFailedDialogBinding.inflate(inflater)
        return binding.root
    }

    companion object {
        const val TAG = "CustomFailedDialogFragment"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_SUBTITLE = "KEY_SUBTITLE"
        private const val KEY_BTN_POSITIVE = "KEY_BTN_POSITIVE"

        fun newInstance(
                title: String,
                subTitle: String,
                positiveTitle: String
        ): CustomFailedDialogFragment {
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putString(KEY_SUBTITLE, subTitle)
            args.putString(KEY_BTN_POSITIVE, positiveTitle)
            val fragment = CustomFailedDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupClickListeners()
    }

    override fun onStart() {
        super.onStart()
        // Clears the default window background and forces full screen width, with height following
        // the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

    }

    private fun setupView() {
        // A missing key yields null, which a TextView shows as empty text.
        binding.customDialogTitle.setText(arguments?.getString(KEY_TITLE))
        binding.customDialogContent.setText(arguments?.getString(KEY_SUBTITLE))
        binding.positiveBtn.setText(arguments?.getString(KEY_BTN_POSITIVE))
    }

    private fun setupClickListeners() {
        binding.positiveBtn.setOnClickListener {
            dismiss()
            // Runs after dismiss, so the dialog is already closing when the listener reacts.
            callBack.onPositiveClick()
        }
        // Dismisses without calling the listener.
        binding.close.setOnClickListener { dismiss() }
    }
}
