/*
 * A confirmation dialog whose title, message and two button labels come from the argument bundle
 * built by newInstance. The host must set a listener through setDialogCallback before either
 * button is tapped. The positive and negative buttons dismiss the dialog and then report the
 * choice. The close control only dismisses, with no callback.
 */
package com.valdevio.bolt.android.utilities

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valdevio.bolt.android.databinding.FragmentCustomDeleteDialogBinding

class CustomDeleteDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentCustomDeleteDialogBinding

    interface CustomDeleteDialogListener {
        fun onNegativeClick()
        fun onPositiveClick()
    }

    /**
     * This field is not saved in the bundle, so a fragment recreated by the system has no listener
     * until it is set again. A button tap before then throws UninitializedPropertyAccessException.
     */
    lateinit var callBack: CustomDeleteDialogListener

    fun setDialogCallback(callback: CustomDeleteDialogListener) {
        this.callBack = callback
    }

    companion object {
        const val TAG = "CustomDeleteDialogFragment"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_SUBTITLE = "KEY_SUBTITLE"
        private const val KEY_BTN_POSITIVE = "KEY_BTN_POSITIVE"
        private const val KEY_BTN_NEGATIVE = "KEY_BTN_NEGATIVE"

        /**
         * The texts go into the arguments bundle rather than fields so the framework restores them
         * when it recreates the fragment.
         */
        fun newInstance(title: String, subTitle: String, positiveTitle: String, negativeTitle: String) =
            CustomDeleteDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_SUBTITLE, subTitle)
                    putString(KEY_BTN_POSITIVE, positiveTitle)
                    putString(KEY_BTN_NEGATIVE, negativeTitle)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomDeleteDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupClickListeners()
    }

    override fun onStart() {
        super.onStart()
        // The window is made transparent so that only the inflated layout's own background shows.
        // Width is stretched to the screen while height follows the content. This runs in onStart,
        // when the dialog's window already exists.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun setupView() {
        // A missing key yields null, which a TextView shows as empty text.
        binding.customDialogTitle.text = arguments?.getString(KEY_TITLE)
        binding.customDialogContent.text =  arguments?.getString(KEY_SUBTITLE)

        binding.positiveBtn.text = arguments?.getString(KEY_BTN_POSITIVE)
        binding.negativeBtn.text = arguments?.getString(KEY_BTN_NEGATIVE)
    }

    private fun setupClickListeners() {
        binding.positiveBtn.setOnClickListener {
            // The dialog is dismissed before the listener runs, so the listener's work happens
            // with the dialog already closing.
            dismiss()
            callBack.onPositiveClick()
        }
        binding.negativeBtn.setOnClickListener {
            dismiss()
            callBack.onNegativeClick()
        }
        binding.close.setOnClickListener {
            dismiss()
        }
    }

}
