/*
 * Shows a confirmation dialog filled from its arguments: an icon loaded from a URL or taken from a
 * drawable resource, a title, a subtitle and both button labels. onViewCreated fills the views
 * first and then attaches the click listeners, and onStart styles the window. The positive button
 * logs a click event through RudderStackLogger and sends a "positive" navigation result. The
 * negative button sends "negative", and close dismisses with no result.
 */
package com.valdevio.bolt.android.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import coil.Coil
import coil.request.ImageRequest
import com.mirivo.common.logging.RudderStackLogger
import com.selviLix.android.utilities.getCurrentTime
import com.valdevio.bolt.android.databinding.FragmentOtaConfirmationDialogBinding
import com.valdevio.bolt.android.ui.extensions.setNavigationResult
import com.valdevio.bolt.android.utilities.getUserFromPrefs

class OtaConfirmationDialogFragment : DialogFragment () {

    private lateinit var binding: FragmentOtaConfirmationDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOtaConfirmationDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupClickListeners()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun setupView() {
        // A URL key takes priority over KEY_ICON; if the key is present but its value is null, no
        // image is set.
        if (arguments?.containsKey(KEY_ICON_URL) == true) {
            arguments?.getString(KEY_ICON_URL)?.let { url ->
                val icon = binding.confirmDialogIcon
                // Coil loads the image asynchronously and puts it into the view once it is ready.
                Coil.imageLoader(icon.context).enqueue(
                    ImageRequest.Builder(icon.context).data(url).target(icon).build()
                )
            }
        } else {
            // Callers must pass KEY_ICON when no URL key is given; a missing arguments bundle
            // throws here.
            binding.confirmDialogIcon.setImageResource(arguments?.getInt(KEY_ICON)!!)
        }

        binding.customDialogTitle.text = arguments?.getString(KEY_TITLE)
        binding.customDialogContent.text = arguments?.getString(KEY_SUBTITLE)

        binding.positiveBtn.text = arguments?.getString(KEY_BTN_POSITIVE)
        binding.negativeBtn.text = arguments?.getString(KEY_BTN_NEGATIVE)
    }

    private fun setupClickListeners() {
        binding.positiveBtn.setOnClickListener {
            val userFromPrefs = getUserFromPrefs(requireActivity())
            // The user id is null when no user is stored; the charger id and screen come straight
            // from the arguments.
            RudderStackLogger.logOtaUpdateClickEvent( userFromPrefs?.id,
                arguments?.getString(KEY_CHARGER_ID), getCurrentTime(),  arguments?.getString(KEY_CURRENT_SCREEN))
            // The event is logged before the result is sent and the dialog closes.
            setNavigationResult("positive", "result")
            dismiss()
        }
        binding.negativeBtn.setOnClickListener {
            setNavigationResult("negative", "result")
            dismiss()
        }
        binding.close.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val KEY_ICON = "KEY_ICON"
        const val KEY_ICON_URL = "KEY_ICON_URL"
        const val KEY_TITLE = "KEY_TITLE"
        const val KEY_SUBTITLE = "KEY_SUBTITLE"
        const val KEY_BTN_POSITIVE = "KEY_BTN_POSITIVE"
        const val KEY_BTN_NEGATIVE = "KEY_BTN_NEGATIVE"
        const val KEY_CHARGER_ID = "KEY_CHARGER_ID"
        const val KEY_CURRENT_SCREEN = "KEY_CURRENT_SCREEN"

        const val TAG = "OtaConfirmationDialogFragment"
    }
}
