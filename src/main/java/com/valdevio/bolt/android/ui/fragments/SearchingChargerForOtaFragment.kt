/*
 * Shows a bottom sheet that cannot be swiped or tapped away while the Bolt manager searches for a
 * charger before an OTA update, with a 02:30 countdown. onCreateView registers an OTA callback on
 * the shared manager and starts the timer. A found charger cancels the timer, posts true to the
 * activity-scoped view model and navigates up; a timeout or error posts false. Back opens a
 * confirmation whose "positive" result finishes the activity.
 */
package com.valdevio.bolt.android.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.selviLix.android.BoltSdk
import com.selviLix.android.managers.BoltManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentOtaSearchingChargerBinding
import com.valdevio.bolt.android.ui.extensions.getNavigationResult
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.viewmodels.OtaUpdateViewModel
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SearchingChargerForOtaFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentOtaSearchingChargerBinding
    /**
     * 2 × 60 × 1000 + 30 × 1000 = 150000 ms, so the countdown starts at 02:30.
     */
    private val TIMEOUT_DURATION = 2 * 60 * 1000L + 30 * 1000L
    private val manager: BoltManager = BoltSdk.boltManager
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        // Binding must be assigned before timer.start(), since onTick and onFinish write to it.
        binding = FragmentOtaSearchingChargerBinding.inflate(layoutInflater)
        // Replaces any callback already set on the SDK's manager, so search results reach this
        // fragment.
        manager.setOtaCallBack(otaCallback)
        timer.start()
        return binding.root
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }
    override fun onStart() {
        super.onStart()
        // The root view sits in the dialog's bottom sheet container; STATE_EXPANDED shows the full
        // sheet rather than a peek.
        val bottomSheet = requireView().parent as View
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Stops outside touches and back from dismissing; back goes through the overridden
        // onBackPressed instead.
        setCancelable(false)
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                showEndOTAConfirmation()
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    private val viewModel: OtaUpdateViewModel by activityViewModels()
    private val timer = object : CountDownTimer(TIMEOUT_DURATION, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val timerText = millisUntilFinished / 1000
            binding.timeoutSearchingCharging.text = "00:$timerText"
            // Minutes plus leftover seconds, e.g. 95000 ms gives 1 and 95 − 60 = 35, shown as
            // "01:35".
            val hms: String = String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                )
            )
            binding.timeoutSearchingCharging.text = hms
        }

        override fun onFinish() {
            // On timeout reports failure and swaps in the not-found text, hiding the spinner and
            // countdown.
            viewModel.chargerFoundLiveData.postValue(false)
            binding.desc.text = getString(R.string.unable_to_locate_charger)
            binding.searching.visibility = View.GONE
            binding.timeoutSearchingCharging.visibility = View.GONE
        }
    }

    private val otaCallback = object : BoltManager.OtaCallback {
        override fun onChargerFound() {
            // The isAdded check skips work when the callback arrives after the fragment is
            // detached, where findNavController would fail.
            if (isAdded) {
                // Cancelling first keeps onFinish from later posting false after a success.
                timer.cancel()
                viewModel.chargerFoundLiveData.postValue(true)
                findNavController().navigateUp()
            }
        }

        override fun onError(status: String) {
            Timber.d(status)
            if (isAdded) {
                viewModel.chargerFoundLiveData.postValue(false)
                // Reports failure and asks the manager to connect again; the timer keeps running.
                manager.connectToDevice()
            }
        }

    }

    fun showEndOTAConfirmation() {
        var message: String? = null
        // Uses the "ota_cancellation_msg" argument when present, else the default confirmation
        // text.
        message = if (arguments?.getString("ota_cancellation_msg") != null) {
            arguments?.getString("ota_cancellation_msg")
        } else {
            getString(R.string.end_ota_confirm_content)
        }

        val bundle = bundleOf(
            "KEY_TITLE" to getString(R.string.end_ota_confirm_title),
            "KEY_SUBTITLE" to message,
            "KEY_BTN_POSITIVE" to getString(R.string.yes),
            "KEY_BTN_NEGATIVE" to getString(R.string.no),
            "KEY_ICON" to R.drawable.ic_charger_disconnect,
        )
        // Attached before navigating so the dialog's "action" result is seen on return; only
        // "positive" finishes the activity.
        getNavigationResult<String>("action")?.observe(viewLifecycleOwner) {
            Timber.e(it)
            if (it == "positive") {
                requireActivity().finish()
            }
        }
        safeNavigateFromNavController(
            R.id.action_searching_to_confirmationDialog, bundle
        )
    }
}
