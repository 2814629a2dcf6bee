/*
 * Shows a title and message with a cancel button. newInstance puts both strings in the arguments
 * bundle, and onViewCreated copies them into the views and wires the cancel button. onStart sizes
 * the window to full width over a transparent background. The binding also receives the fragment
 * as its callback variable when the view is inflated.
 */
package com.valdevio.bolt.android.utilities

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valdevio.bolt.android.databinding.FragmentCustomProgressDialogBinding

class CustomProgressDialogFragment : DialogFragment() {


    interface ChargerConnectingDialogListener {
        fun OnChargerConnectingCancelled()
    }

    lateinit var callback: ChargerConnectingDialogListener
    private lateinit var binding: FragmentCustomProgressDialogBinding

    fun setDialogCallback(callback: ChargerConnectingDialogListener) {
        this.callback = callback
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The fragment is handed to the binding as its callback variable, so the layout's binding
        // expressions can reach it.
        binding = FragmentCustomProgressDialogBinding.inflate(inflater).also {
            it.callback = this
        }

        return binding.root
    }

    companion object {
        const val TAG = "CustomProgressDialogFragment"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_SUBTITLE = "KEY_SUBTITLE"

        fun newInstance(
                title: String,
                subTitle: String
        ): CustomProgressDialogFragment {
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putString(KEY_SUBTITLE, subTitle)
            val fragment = CustomProgressDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onStart() {
        super.onStart()
        // Clears the default window background and stretches the width to the screen with height
        // wrapping the content; this runs in onStart, once the dialog and its window exist.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun setupView() {
        binding.customDialogTitle.setText(arguments?.getString(KEY_TITLE))
        binding.customDialogContent.setText(arguments?.getString(KEY_SUBTITLE))
        // The cancel button only dismisses; a missing title or message key yields null, shown as
        // empty text.
        binding.cancelBtn.setOnClickListener { dismiss() }
    }
}
