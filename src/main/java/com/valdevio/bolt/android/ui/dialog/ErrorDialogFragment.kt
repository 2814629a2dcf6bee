/*
 * Shows an error dialog whose title, description and cancelability come from its arguments bundle,
 * and clears the booking and subscription failure flags in the activity-scoped view model when its
 * view is built. The view is inflated in onCreateView, filled and wired in onViewCreated, and the
 * dialog window is styled in onStart. The positive button calls setNavigationResult with
 * "positive" and "action" and then dismisses; the close button only dismisses.
 */
package com.valdevio.bolt.android.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.valdevio.bolt.android.databinding.FragmentErrorDialogBinding
import com.valdevio.bolt.android.ui.extensions.setNavigationResult
import com.valdevio.bolt.android.viewmodels.BookChargerViewModel
import kotlinx.coroutines.launch

class ErrorDialogFragment : DialogFragment() {

    /**
     * Scoped to the host activity, so other fragments of that activity see the same flags.
     */
    private val sharedViewModel by activityViewModels<BookChargerViewModel>()
    private lateinit var binding: FragmentErrorDialogBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentErrorDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Cancelability changes only when the key is present; without it the dialog keeps its
        // default setting.
        if (arguments?.containsKey(KEY_CANCELABLE) == true) {
            dialog?.setCancelable(arguments?.getBoolean(KEY_CANCELABLE)!!)
        }
        // The transparent window lets only the layout's own background show, stretched to full
        // width with its height wrapped to the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {

        // Clear the failure flags shared with the booking screen
        lifecycleScope.launch {
            sharedViewModel.bookingFailedFlow.emit(false)
            sharedViewModel.subscriptionFailedFlow.emit(false)
        }

        binding.customDialogTitle.text = arguments?.getString(KEY_TITLE)
        binding.customDialogDescription.text = arguments?.getString(KEY_DESCRIPTION)

        binding.positiveBtn.setOnClickListener {
            setNavigationResult("positive", "action")
            dismiss()
        }
        binding.close.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val TAG = "ErrorDialogFragment"
        const val KEY_TITLE = "title"
        const val KEY_DESCRIPTION = "description"
        const val KEY_CANCELABLE = "cancelable"
    }
}
