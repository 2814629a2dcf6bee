/*
 * Shows a configurable dialog with a title, a message, one or two buttons and an optional icon,
 * all taken from the arguments bundle that newInstance builds. After inflation, onViewCreated
 * copies those arguments into the views and connects the buttons to the listener given to
 * setDialogCallback. That listener must be set before any button is tapped. onStart then sizes the
 * window. The negative label decides both whether the second button is shown and which listener
 * method the first button calls.
 */
package com.valdevio.bolt.android.utilities

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valdevio.bolt.android.databinding.FragmentCustomDialogBinding

class CustomDialogFragment : DialogFragment() {


    /**
     * Receives button results; the close button never reaches it, so closing that way reports
     * nothing.
     */
    interface CustomDialogListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    /**
     * Picks the icon in setupView: ERROR shows dialogIcon, OKAY shows dialogProcessingIcon, and
     * SUCCESS and NORMAL show neither.
     */
    enum class Status {
        SUCCESS, ERROR, OKAY, NORMAL
    }

    /**
     * lateinit, so a button tap before setDialogCallback has run throws
     * UninitializedPropertyAccessException; it lives only on this instance and is not stored in
     * the arguments.
     */
    lateinit var callBack: CustomDialogListener
    private lateinit var bindingCustomDialogFragment: FragmentCustomDialogBinding

    fun setDialogCallback(callback: CustomDialogListener) {
        this.callBack = callback
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, and the fragment itself is handed to the binding as its
        // callback variable.
        bindingCustomDialogFragment = FragmentCustomDialogBinding.inflate(inflater).also {
            it.callback = this
        }

        return bindingCustomDialogFragment.root
    }

    companion object {
        const val TAG = "CustomDialogFragment"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_SUBTITLE = "KEY_SUBTITLE"
        private const val KEY_BTN_POSITIVE = "KEY_BTN_POSITIVE"
        private const val KEY_BTN_NEGATIVE = "KEY_BTN_NEGATIVE"
        private const val KEY_TYPE_DIALOG = "KEY_TYPE_DIALOG"

        /**
         * Fragment arguments are kept by the framework when the fragment is recreated, unlike
         * callBack, which must be set again by the caller.
         */
        fun newInstance(
                title: String,
                subTitle: String,
                positiveTitle: String,
                negativeTitle: String,
                error: Status
        ): CustomDialogFragment {
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putString(KEY_SUBTITLE, subTitle)
            args.putString(KEY_BTN_POSITIVE, positiveTitle)
            args.putString(KEY_BTN_NEGATIVE, negativeTitle)
            // The status travels as its enum name, e.g. Status.ERROR becomes "ERROR", matching the
            // toString comparisons in setupView.
            args.putString(KEY_TYPE_DIALOG, error.toString())
            val fragment = CustomDialogFragment()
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
        // Clears the default window background, leaving the look to the inflated layout, then
        // forces full screen width with height wrapping the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun setupView() {
        bindingCustomDialogFragment.customDialogTitle.setText(arguments?.getString(KEY_TITLE))
        bindingCustomDialogFragment.customDialogContent.setText(arguments?.getString(KEY_SUBTITLE))
        bindingCustomDialogFragment.positiveBtn.setText(arguments?.getString(KEY_BTN_POSITIVE))
        // Null and empty both mean no negative button; the same test in setupClickListeners picks
        // which listener method the positive button calls.
        if(arguments?.getString(KEY_BTN_NEGATIVE).isNullOrEmpty()) {
            bindingCustomDialogFragment.negativeBtn.visibility = View.GONE
        } else {
            bindingCustomDialogFragment.negativeBtn.visibility = View.VISIBLE
            bindingCustomDialogFragment.negativeBtn.setText(arguments?.getString(KEY_BTN_NEGATIVE))
        }
        // A missing type string, SUCCESS or NORMAL all fall to the last branch and hide both
        // icons.
        if(arguments?.getString(KEY_TYPE_DIALOG) == Status.ERROR.toString()) {
            bindingCustomDialogFragment.dialogIcon.visibility = View.VISIBLE
            bindingCustomDialogFragment.dialogProcessingIcon.visibility = View.GONE
        } else if(arguments?.getString(KEY_TYPE_DIALOG) == Status.OKAY.toString()) {
            bindingCustomDialogFragment.dialogIcon.visibility = View.GONE
            bindingCustomDialogFragment.dialogProcessingIcon.visibility = View.VISIBLE
        } else {
            bindingCustomDialogFragment.dialogIcon.visibility = View.GONE
            bindingCustomDialogFragment.dialogProcessingIcon.visibility = View.GONE
        }
    }

    private fun setupClickListeners() {
        bindingCustomDialogFragment.positiveBtn.setOnClickListener {
            // The dialog is dismissed before the listener runs, so it is already closing when the
            // listener reacts.
            dismiss()
            // Without a negative button, the single button reports a negative click
            if(arguments?.getString(KEY_BTN_NEGATIVE).isNullOrEmpty()) {
                callBack.onNegativeClick()
            } else {
                callBack.onPositiveClick()

            }
        }
        bindingCustomDialogFragment.negativeBtn.setOnClickListener {
            dismiss()
            callBack.onNegativeClick()
        }
        // Closes without calling the listener.
        bindingCustomDialogFragment.close.setOnClickListener { dismiss() }
    }
}
