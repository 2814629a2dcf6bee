/*
 * Shows a bottom sheet that connects to a charger for activation through RegisterChargerManager
 * and counts down a two-minute timeout. onCreate parses the optional charger argument and builds
 * the BoltUser. onCreateView then registers the callback, starts the connection and starts the
 * timer. The callback swaps the searching views for the activate button once connected, and on
 * errors it shows the message and stops the timer. onDestroy cancels the timer and detaches the
 * callback.
 */
package com.valdevio.bolt.android.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.api.BoltOkHttpClientBuilder
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.managers.RegisterChargerManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.BottomSheetSearchingActivateChargerBinding
import com.valdevio.bolt.android.ui.extensions.setNavigationResult
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import timber.log.Timber

class BottomSheetSearchingToActivateChargerFragment : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetSearchingActivateChargerBinding
    /**
     * Only 120 is converted, so 1000 * 120L is a Long of 120000 ms.
     */
    private val TIMEOUT_DURATION = 1000 * 120.toLong()
    private val registerChargerManager : RegisterChargerManager = BoltSdk.registerChargerManager
    private lateinit var boltUserBuilder : BoltUser.Builder
    private lateinit var boltUser: BoltUser
    private var chargerToBeActivated : BoltCharger? = null
    private var userId : String? = null //Retrieved from shared prefs

    /**
     * Ticks each second: 95000 ms left gives timeLeft 95 and the text 01:35.
     */
    private val timer : CountDownTimer = object : CountDownTimer(TIMEOUT_DURATION, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val timeLeft = millisUntilFinished/1000
            binding.bottomSheetActivateChargerSearchingTimeoutTextView.text = "%02d:%02d".format(timeLeft / 60, timeLeft % 60)
        }

        override fun onFinish() {
            binding.bottomSheetActivateChargerSearchingInstructionInfoTextView.text = getString(R.string.unable_to_locate_charger)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSearchingActivateChargerBinding.inflate(layoutInflater)

        //callback
        registerChargerManager.setCallBack(callback)
        // The callback is set before connecting so the first event reaches this fragment.
        registerChargerManager.connectToDeviceForActivation(boltUser)

        setupViews()

        //Start Timer
        timer.start()

        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL,R.style.AppBottomSheetDialogTheme)

        // chargerObj is optional. When present, it holds a charger as JSON parsed with the SDK's
        // Gson instance; otherwise chargerToBeActivated stays null.
        if (arguments != null && arguments!!.containsKey("chargerObj")){
            val boltCharger = arguments!!.getString(("chargerObj")) //This is the entire charger object as JSON
            this.chargerToBeActivated = BoltOkHttpClientBuilder.getGsonInstance().fromJson(boltCharger, BoltCharger::class.java)
        }

        //0. Get user from shared prefs
        this.userId = getUserFromPrefs(requireActivity())?.id

        //1. Create bolt user instance
        this.boltUserBuilder = BoltUser.Builder(requireActivity(), "YOUR_BOLT_CLIENT_ID", userId!!)
        // onCreateView, which the lifecycle always runs after onCreate, passes boltUser to
        // connectToDeviceForActivation. The !! above requires a stored user with an id.
        this.boltUser = boltUserBuilder.build()
    }

    private fun setupViews() {
        binding.bottomSheetActivateChargerButton.setOnClickListener {
        }
    }

   private var callback : RegisterChargerManager.Callback = object : RegisterChargerManager.Callback {
        override fun onChargerConnected() {

            // Returns early unless the fragment is attached, since binding belongs to a view that
            // may be gone.
            if (!isAdded) {
                return
            }

            binding.apply {
                bottomSheetActivateChargerButton.visibility = View.VISIBLE
                bottomSheetActivateChargerSearchingTextView.visibility = View.GONE
                bottomSheetActivateChargerSearchingTimeoutTextView.visibility = View.GONE
            }
        }

        override fun onActivationAttemptSuccessful() {
            if (!isAdded) {
                return
            }
            pingChargerToUpdateInitialisationState()
        }

        override fun onError(message: String) {
            // General errors are shown exactly like registration errors.
            onChargerRegisterError(message)
        }

        override fun onChargerRegisterError(message: String) {
            Timber.d(message)
            // The text change is posted to the main looper 200 ms later, so it runs on the main
            // thread and is skipped if the fragment was removed in the meantime.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isAdded) {
                    binding.bottomSheetActivateChargerSearchingInstructionInfoTextView.text = message

                    binding.bottomSheetActivateChargerSearchingTimeoutTextView.visibility = View.GONE
                }
            }, 200)
            // Runs at once, before the posted update, so onFinish can never overwrite the error
            // with the timeout text.
            timer.cancel()
        }

        override fun onBoltLiteChargingDeviceActivated(chargerId: String?) {
            TODO("Not yet implemented")
        }

        private fun pingChargerToUpdateInitialisationState() {
        }

        override fun onConnectingToCharger() {

        }

        override fun onChargerDisconnected() {}

        override fun onChargerRegisteredAndActivated(chargerId: String?) {}
    }

    override fun onStart() {
        super.onStart()
        val parentLayout: View = requireView().parent as View
        val behavior = BottomSheetBehavior.from(parentLayout)
        // Forces the dialog's sheet container fully open instead of leaving it at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Hands "resume" and "action" to setNavigationResult on every dismissal.
        setNavigationResult("resume", "action")
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        // Detaching the callback stops the manager from calling into this destroyed fragment.
        registerChargerManager.removeCallBack()
    }
}
