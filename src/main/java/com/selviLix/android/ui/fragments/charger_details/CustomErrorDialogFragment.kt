/*
 * Shows a short bottom-anchored message with a title and an HTML-formatted subtitle, then closes
 * itself after two seconds. newInstance packs both strings into the arguments, and setupView reads
 * them back once the view exists. onStart makes the window full-width and transparent, places it
 * at the bottom of the screen and turns off the dimming behind it.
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
import com.selviLix.android.databinding.FragmentDialogErrorBinding

class CustomErrorDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentDialogErrorBinding

    companion object {
        const val TAG = "CustomErrorDialogFragment"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_SUBTITLE = "KEY_SUBTITLE"

        fun newInstance(
            title: String,
            subTitle: String
        ): CustomErrorDialogFragment {
            val args = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_SUBTITLE, subTitle)
            }

            val fragment = CustomErrorDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDialogErrorBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()

        // The dismissal is posted to the main thread after 2000 ms. isAdded skips it if the
        // fragment was already removed, and dismissAllowingStateLoss lets it run even after the
        // host has saved its state.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }, 2000)
    }

    override fun onStart() {
        super.onStart()
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the message from being darkened.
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
            // Legacy mode turns tags such as <b> into styled text; a missing subtitle leaves the
            // content text null.
            HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        binding.customDialogTitle.text = title
        binding.customDialogContent.text = subTitle

    }

}
