/*
 * Shows a confirmation dialog about leaving charger setup, picking its icon, title and body text
 * from a "CASE1" or "CASE2" argument given to newInstance. The view is inflated in onCreateView,
 * filled and wired in onViewCreated, and its window is sized in onStart. The positive button
 * closes the dialog and then notifies the listener, so setDialogCallback must be called before
 * that button can be tapped.
 */
package com.valdevio.bolt.android.charger.initialisation

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.fragment.app.DialogFragment
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentChargerConnectionDialogBinding

class ChargerConnectionDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentChargerConnectionDialogBinding
    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException, which would happen inside the positive button's click
     * handler.
     */
    lateinit var callBack: ChargerConnectionDialogListener

    interface ChargerConnectionDialogListener {
        fun onPositiveClick()
    }

    fun setDialogCallback(callback: ChargerConnectionDialogListener) {
        this.callBack = callback
    }

    companion object {
        const val TAG = "ChargerConnectionDialogFragment"

        private const val KEY_TYPE = "CASE"

        /**
         * The type goes into the arguments Bundle rather than a field, so the framework restores
         * it when it recreates the fragment.
         */
        fun newInstance(type: String): ChargerConnectionDialogFragment {
            val args = Bundle()
            args.putString(KEY_TYPE, type)
            val fragment = ChargerConnectionDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChargerConnectionDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupClickListeners()
    }

    override fun onStart() {
        super.onStart()
        // The transparent background lets the layout's own background show instead of the default
        // dialog frame; the layout then spans the full width and only as much height as its
        // content needs.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    private fun setupView() {
        // A missing argument or any other value matches neither branch and leaves the layout's
        // default icon and text in place.
        if (arguments?.getString(KEY_TYPE) == "CASE1") {
            binding.dialogIcon.setImageResource(R.drawable.ic_exit_charger_setup)
            binding.customDialogTitle.text = getString(R.string.are_you_sure_exit_wifi_case_1_title)

            val spannableStringBuilder = SpannableStringBuilder()
            val boldSpan = StyleSpan(Typeface.BOLD)
            spannableStringBuilder.append(getString(R.string.are_you_sure_exit_wifi_case_1_content))
            spannableStringBuilder.append(' ')
            // Only this phrase is bold; with SPAN_EXCLUSIVE_EXCLUSIVE, text appended afterwards
            // does not extend the span, so the result reads content, space, bold phrase, space,
            // default text.
            spannableStringBuilder.append(
                getString(R.string.are_you_sure_exit_wifi_ble_enabled),
                boldSpan,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.append(' ')
            spannableStringBuilder.append(getString(R.string.are_you_sure_exit_wifi_case_default))
            binding.customDialogContent.text = spannableStringBuilder

        } else if (arguments?.getString(KEY_TYPE) == "CASE2") {
            binding.dialogIcon.setImageResource(R.drawable.ic_exit_charger_setup_second)
            binding.customDialogTitle.text = getString(R.string.are_you_sure_exit_wifi_case_2_title)
            val spannableStringBuilder = SpannableStringBuilder()
            val boldSpan = StyleSpan(Typeface.BOLD)
            spannableStringBuilder.append(getString(R.string.are_you_sure_exit_wifi_case_2_content))
            spannableStringBuilder.append(' ')
            spannableStringBuilder.append(
                getString(R.string.are_you_sure_exit_wifi_ble_enabled),
                boldSpan,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The question mark follows the bold phrase with no space and stays regular weight
            // because the span is exclusive.
            spannableStringBuilder.append("?")
            binding.customDialogContent.text = spannableStringBuilder
        }
    }

    private fun setupClickListeners() {
        binding.positiveBtn.setOnClickListener {
            // The dialog is dismissed first, then the listener runs.
            dismiss()
            callBack.onPositiveClick()
        }
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
    }

}
