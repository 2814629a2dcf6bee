/*
 * Shows a short failure message: newInstance stores title and subtitle in the arguments bundle,
 * onViewCreated puts them into the inflated layout's two text views and schedules dismissal, and
 * onStart turns the dialog window into an undimmed, full-width strip at the bottom.
 */
package com.selviLix.android.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.selviLix.android.R

/**
 * Failure banner at the bottom of the screen that closes itself after two seconds; the
 * counterpart of CustomSuccessDialogFragment.
 */
class FailureToastDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "FailureToastDialogFragment"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_SUBTITLE = "KEY_SUBTITLE"

        /**
         * Texts go in the arguments so they survive when the system recreates the fragment.
         */
        fun newInstance(title: String, subTitle: String): FailureToastDialogFragment {
            val fragment = FailureToastDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_SUBTITLE, subTitle)
            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dialog_failure_toast, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments the text is set to null, which a TextView shows as empty.
        view.findViewById<TextView>(R.id.custom_dialog_title).text = arguments?.getString(KEY_TITLE)
        view.findViewById<TextView>(R.id.custom_dialog_content).text = arguments?.getString(KEY_SUBTITLE)

        // isAdded skips dismissal if the fragment was removed within the two seconds;
        // dismissAllowingStateLoss avoids an exception when state is already saved.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }, 2000)
    }

    /**
     * The dialog's window exists by onStart; clearing the dim and using a transparent background
     * leaves only the layout visible.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
