/*
 * Shows the progress of an over-the-air update for one charger and reacts to its outcome.
 * onCreateView reads the charger id and sends both toolbar navigation and system back to an
 * end-update confirmation. It then calls updateCharger, which asks BoltManager to update the
 * charger. That call also waits for the activity-scoped view model to report the charger found,
 * and only then registers the OTA callback on the manager. The callback moves the progress bar and
 * text, logs success or failure, and goes on to the final step or the failure dialog. Both dialogs
 * answer through the "action" navigation result, and onDestroy detaches the callback from the
 * manager.
 */
package com.valdevio.bolt.android.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.mirivo.common.logging.RudderStackLogger
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.managers.BoltManager
import com.selviLix.android.utilities.getCurrentTime
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentOtaUpdateChargerProgressBinding
import com.valdevio.bolt.android.ui.extensions.getNavigationResult
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import com.valdevio.bolt.android.viewmodels.OtaUpdateViewModel
import timber.log.Timber
import kotlin.math.roundToInt

class OtaUpdateChargerProgress : Fragment() {
    /**
     * Read once when the fragment is constructed; every update request, callback registration and
     * teardown in this fragment goes through this one reference.
     */
    private val manager: BoltManager = BoltSdk.boltManager
    lateinit var binding: FragmentOtaUpdateChargerProgressBinding

    /**
     * Rebuilt on each updateCharger call, including a retry from the failure dialog.
     */
    private var boltUserBuilder: BoltUser.Builder? = null
    /**
     * Set from the "chargerId" argument in onCreateView; when it is null, no update request is
     * sent and the logged events carry null.
     */
    private var chargerId: String? = null
    private val viewModel: OtaUpdateViewModel by activityViewModels()

    /**
     * Each handler that touches the UI returns early when the fragment is not added, because
     * binding access, requireActivity and navigation would otherwise run against a detached
     * fragment.
     */
    private val boltOtaCallback = object : BoltManager.OtaCallback {
        override fun onDownloadStarted() {
            if (!isAdded) return
        }

        override fun onDownloadInProgress() {
            if (!isAdded) return
        }

        override fun onDownCompleted() {
            if (!isAdded) return
        }

        override fun onOtaUpdateStarted() {
            if (!isAdded) return
            // Resets the bar when the update phase begins, so a retry does not start from the
            // previous run's value.
            binding.otaProgressBar.setProgress(0)
        }


        override fun onOtaUpdateInProgress(progress: Float) {

            if (!isAdded) return
            // The bar truncates while the text rounds, so 49.6 shows the bar at 49 and the text as
            // "50%".
            binding.otaProgressBar.progress = progress.toInt()
            binding.otaProgressText.text = "${progress.roundToInt()}%" // Rounds to the nearest integer
        }

        override fun onOtaUpdateSuccessful() {

            if (!isAdded) return
            // Logs the user id from prefs (null if none is stored), the charger id, the current
            // time and the "ota_success" status.
            RudderStackLogger.logOtaStatusEvent(
                getUserFromPrefs(requireActivity())?.id,
                chargerId,
                getCurrentTime(),
                "ota_success"
            )
            safeNavigateFromNavController(
                R.id.action_otaUpdateChargerProgress_to_otaUpdateChargerFinalStep
            )
        }

        override fun onOtaUpdateFailed(errorMessages: String) {

            if (!isAdded) return
            // Logs the same event with "ota_failure" before the dialog offers a retry.
            RudderStackLogger.logOtaStatusEvent(
                getUserFromPrefs(requireActivity())?.id,
                chargerId,
                getCurrentTime(),
                "ota_failure"
            )
            showOtaErrorConfirmation()
        }

        override fun onError(status: String) {
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOtaUpdateChargerProgressBinding.inflate(layoutInflater)
        // Gives the layout's data binding this fragment as its callback variable.
        binding.callback = this

        binding.otaProgressToolbar.setNavigationOnClickListener {
            showEndOTAConfirmation()
        }
        // Tied to viewLifecycleOwner, so the back handler is removed with the view; while the view
        // exists, back asks for confirmation instead of leaving.
        requireActivity().onBackPressedDispatcher.addCallback( viewLifecycleOwner,object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showEndOTAConfirmation()

            }
        })

        // Must be read before updateCharger, which sends the update request with it.
        chargerId = arguments?.getString("chargerId")
        updateCharger()
        return binding.root
    }

    /**
     * Also runs as the retry from the failure dialog, so each call builds a new user, sends a new
     * request, re-observes and schedules a new navigation.
     */
    private fun updateCharger() {
        binding.otaProgressBar.progress = 0
        // The `!!` throws a NullPointerException when prefs hold no user.
        boltUserBuilder = BoltUser.Builder(
            requireActivity(), "YOUR_PRODUCT_KEY", getUserFromPrefs(requireActivity())?.id!!
        )
        // With a null chargerId no request is sent, but observation and the delayed navigation
        // still happen.
        chargerId?.let {
            manager.updateCharger(boltUserBuilder?.build()!!, it, 0)
        }
        // Observation starts before the delayed navigation, so the callback can be attached once
        // the view model reports the charger found.
        observeChargerSearchProgress()

        // Use the main Looper to make sure the delay happens on the UI thread
        Handler(Looper.getMainLooper()).postDelayed({
            // Navigate to the next screen after the delay
            if (isAdded) {
                // Forwards only "ota_cancellation_msg", which is null when the argument is absent.
                val navArgs = bundleOf(
                    "ota_cancellation_msg" to arguments?.getString("ota_cancellation_msg")
                )
                safeNavigateFromNavController(
                    R.id.action_otaUpdateChargerProgress_to_searchingChargerForOtaFragment,
                    navArgs
                )
            }
        }, 500)
    }



    private fun observeChargerSearchProgress() {
        // The view is the owner here, so the observer goes away with this fragment's view. LiveData
        // replays its latest value, so if the charger was already found the callback is attached
        // at once.
        viewModel.chargerFoundLiveData.removeObservers(viewLifecycleOwner)
        // The removeObservers call above keeps a single observer after a retry; false is ignored,
        // and a repeated true sets the same callback object again.
        viewModel.chargerFoundLiveData.observe(viewLifecycleOwner) {
            if (it) {
                manager.setOtaCallBack(boltOtaCallback)
            }
        }
    }

    /**
     * The subtitle comes from the "ota_cancellation_msg" argument, or the default text when it is
     * missing; only a "positive" answer acts, and it closes the whole activity.
     */
    fun showEndOTAConfirmation() {
        // Create the data to be sent to the dialog
            var subTitle =""

        if (arguments?.getString("ota_cancellation_msg") == null) subTitle =
            getString(R.string.end_ota_confirm_content)
        else subTitle = arguments?.getString("ota_cancellation_msg").toString()




        val navData = bundleOf(
            "KEY_TITLE" to getString(R.string.end_ota_confirm_title),
            "KEY_SUBTITLE" to subTitle,
            "KEY_BTN_POSITIVE" to getString(R.string.yes),
            "KEY_BTN_NEGATIVE" to getString(R.string.no),
            "KEY_ICON" to R.drawable.ic_charger_disconnect
        )

        // Set up the navigation result callback
        this.getNavigationResult("action")?.let {
            it.observe(viewLifecycleOwner) { result ->
                Timber.e("$result")

                when (result) {
                    "positive" -> requireActivity().finish()
                }
            }
        }

        // Navigate to the dialog
        safeNavigateFromNavController(
            R.id.action_ota_to_confirmationDialog,
            navData
        )
    }


    /**
     * Runs on fragment destruction, not view destruction; the callback is removed before the
     * manager's onDestroy is called.
     */
    override fun onDestroy() {
        super.onDestroy()
        manager.removeOtaCallback()
        manager.onDestroy()

    }
    /**
     * The dialog is not cancelable, so it ends only with an answer: "positive" reruns
     * updateCharger, and any other result, including the negative button, finishes the activity.
     */
    fun showOtaErrorConfirmation() {
        // Create the data to be sent to the dialog
        val navData = bundleOf(
            "KEY_TITLE" to getString(R.string.OTA_update_failed),
            "KEY_SUBTITLE" to getString(R.string.OTA_failed_desc),
            "KEY_BTN_POSITIVE" to getString(R.string.try_again),
            "KEY_BTN_NEGATIVE" to getString(R.string.text_no),
            "KEY_ICON" to R.drawable.ic_ota_failed,
            "KEY_CANCELABLE" to false,
        )

        // Set up the navigation result callback
        this.getNavigationResult("action")?.let {
            it.observe(viewLifecycleOwner) { result ->
                when (result) {
                    "positive" -> updateCharger()

                    else -> requireActivity().finish()
                }
            }
        }

        // Navigate to the dialog
        safeNavigateFromNavController(
            R.id.action_ota_to_confirmationDialog,
            navData
        )
    }
}
