/*
 * Shows a brief success message at the bottom of the screen: a plain title and an HTML-formatted
 * subtitle, read from the arguments that newInstance sets. onViewCreated fills in the text and
 * schedules a self-dismissal two seconds later. onStart styles the window as full-width and
 * transparent, without a dimmed backdrop, so the content behind it stays visible.
 */
package com.selviLix.android.ui.fragments.charger_details

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.selviLix.android.R
import com.selviLix.android.databinding.FragmentDialogSuccessBinding

class CustomSuccessDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentDialogSuccessBinding

    companion object {
        const val TAG = "CustomSuccessDialogFragment"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_SUBTITLE = "KEY_SUBTITLE"

        fun newInstance(
            title: String,
            subTitle: String
        ): CustomSuccessDialogFragment {
            val args = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_SUBTITLE, subTitle)
            }

            val fragment = CustomSuccessDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDialogSuccessBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()

        // After 2000 ms on the main thread, the isAdded check skips dismissal for a fragment
        // already removed. dismissAllowingStateLoss avoids the state-loss exception when the host
        // has saved its state in the meantime.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }, 2000)
    }

    override fun onStart() {
        super.onStart()
        // Without clearing this flag, the dialog would darken the whole screen behind the message.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun setupView() {
        val title = arguments?.getString(KEY_TITLE)
        val subTitle = arguments?.getString(KEY_SUBTITLE)?.let {
            // Legacy mode turns markup such as <b> or <br> into styled text, and a missing
            // subtitle stays null, so the content view shows nothing.
            HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        binding.customDialogTitle.text = title
        binding.customDialogContent.text = subTitle
    }
}
