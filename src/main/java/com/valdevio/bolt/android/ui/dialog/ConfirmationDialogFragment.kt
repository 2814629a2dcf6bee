/*
 * Shows a configurable confirmation dialog whose icon, texts, cancelability and result shape all
 * come from fragment arguments stored under the companion keys. onCreateView only inflates the
 * binding, onViewCreated fills the views and wires the buttons, and onStart adjusts the dialog
 * window. Each button posts a result under the key "action" through setNavigationResult and then
 * dismisses the dialog. The positive button posts a bundle instead of a plain string only when
 * KEY_RETURN_BUNDLE is true and the caller is "ChargerSharing".
 */
package com.valdevio.bolt.android.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import coil.Coil
import coil.request.ImageRequest
import com.valdevio.bolt.android.databinding.FragmentConfirmationDialogBinding
import com.valdevio.bolt.android.ui.extensions.setNavigationResult

class ConfirmationDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentConfirmationDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConfirmationDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        setupClickListeners()
    }

    override fun onStart() {
        super.onStart()

        // KEY_CANCELABLE is applied only when it is present; otherwise the dialog keeps its
        // default cancelable setting.
        val isCancelableShown = arguments?.containsKey(KEY_CANCELABLE) ?: false
        if (isCancelableShown) {
            dialog?.setCancelable(arguments?.getBoolean(KEY_CANCELABLE)!!)
        }

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width matches the parent and the height wraps the content, so the transparent window
        // fits the layout.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun setupView() {
        val args = arguments

        // A URL icon takes precedence and Coil loads it into the view asynchronously. Otherwise
        // KEY_ICON is read as a drawable resource id, and this branch requires arguments because
        // of the !!.
        if (args != null && args.containsKey(KEY_ICON_URL)) {
            val confirmDialogIcon = binding.confirmDialogIcon
            Coil.imageLoader(confirmDialogIcon.context).enqueue(
                ImageRequest.Builder(confirmDialogIcon.context)
                    .data(args.getString(KEY_ICON_URL))
                    .target(confirmDialogIcon)
                    .build()
            )
        } else {
            binding.confirmDialogIcon.setImageResource(args?.getInt(KEY_ICON)!!)
        }

        // set title
        binding.customDialogTitle.text = args?.getString(KEY_TITLE)
        // set content
        binding.customDialogContent.text = args?.getString(KEY_SUBTITLE)
        // set positive btn text
        binding.positiveBtn.text = args?.getString(KEY_BTN_POSITIVE)
        // set negative btn text
        binding.negativeBtn.text = args?.getString(KEY_BTN_NEGATIVE)
    }

    private fun setupClickListeners() {
        binding.positiveBtn.setOnClickListener {
            val args = arguments

            // The bundle form needs KEY_RETURN_BUNDLE present and true. For example,
            // KEY_FROM_SCREEN "ChargerSharing" posts a bundle with the user name, the phone and
            // KEY_RESULT "positive", while any other screen posts the plain string "positive".
            if (args != null && args.containsKey(KEY_RETURN_BUNDLE) && args.getBoolean(KEY_RETURN_BUNDLE)) {
                // setting key value for identifying the result and on which screen(fragment) need to match the argument
                when (arguments?.getString(KEY_FROM_SCREEN)) {
                    "ChargerSharing" -> {
                        val resultBundle = bundleOf(
                            KEY_USER_NAME to arguments?.getString(KEY_USER_NAME),
                            KEY_USER_PHONE to arguments?.getString(KEY_USER_PHONE),
                            KEY_RESULT to "positive"
                        )
                        setNavigationResult(result = resultBundle, key = "action")
                    }

                    else -> {
                        setNavigationResult(result = "positive", key = "action")
                    }
                }
            } else {
                setNavigationResult(result = "positive", key = "action")
            }
            dismiss()
        }

        // The negative button always posts the plain string "negative" under "action", whatever
        // the return-bundle flags say.
        binding.negativeBtn.setOnClickListener {
            setNavigationResult(
                result = "negative",
                key = "action",
            )
            dismiss()
        }
    }

    /**
     * Callers put these keys into the dialog's arguments bundle, and the ChargerSharing result
     * bundle reuses KEY_USER_NAME, KEY_USER_PHONE and KEY_RESULT.
     */
    companion object {
        const val TAG: String = "ConfirmationDialogFragment"
        const val KEY_FROM_SCREEN: String = "KEY_FROM_SCREEN"
        const val KEY_RETURN_BUNDLE: String = "KEY_RETURN_BUNDLE"
        const val KEY_ICON_URL: String = "KEY_ICON_URL"
        const val KEY_ICON: String = "KEY_ICON"
        const val KEY_TITLE: String = "KEY_TITLE"
        const val KEY_SUBTITLE: String = "KEY_SUBTITLE"
        const val KEY_BTN_POSITIVE: String = "KEY_BTN_POSITIVE"
        const val KEY_BTN_NEGATIVE: String = "KEY_BTN_NEGATIVE"
        const val KEY_RESULT: String = "KEY_RESULT"
        const val KEY_USER_NAME: String = "KEY_USER_NAME"
        const val KEY_USER_PHONE: String = "KEY_USER_PHONE"
        const val KEY_CANCELABLE: String = "KEY_CANCELABLE"
    }
}
