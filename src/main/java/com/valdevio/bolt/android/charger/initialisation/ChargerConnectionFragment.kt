/*
 * Runs the charger pairing screen. In edit flow it starts a connection; otherwise it checks
 * whether the charger is registered. Meanwhile it collects the shared view model's initialisation
 * state flow while a 150-second countdown runs. A connected state cancels the timer, shows the
 * success group and navigates after three seconds. A charger-exist status cancels the timer and
 * shows the failed group with that status text, and the countdown ending shows the timeout group.
 * The binding, chargerId and timer are shared by all these paths, so they depend on onCreateView
 * having set binding and chargerId first.
 */
package com.valdevio.bolt.android.charger.initialisation

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState
import com.valdevio.bolt.android.databinding.FragmentChargerConnectionBinding
import com.valdevio.bolt.android.ui.extensions.DialogUtils
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.utilities.isOnline
import com.valdevio.bolt.android.viewmodels.ChargerSetupViewModel

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

class ChargerConnectionFragment : Fragment(){


    /**
     * Inflated in onCreateView and read later by the timer ticks and the view state handlers.
     */
    private lateinit var binding: FragmentChargerConnectionBinding

    private lateinit var chargerId: String

    /**
     * Set true when the countdown finishes or an exist status arrives.
     */
    private var isTimerDone = false

    private val viewModel: ChargerSetupViewModel by activityViewModels()

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        // The !! throws if the "chargerId" argument is absent; the id feeds the registration check
        // and the bundle for the next screen.
        chargerId = arguments?.getString("chargerId")!!
        binding = FragmentChargerConnectionBinding.inflate(layoutInflater)

        binding.tryAgainButton.setOnClickListener {
            findNavController().navigateUp()
        }
        // Stops the view model's scan before going back, whereas the try-again button only
        // navigates up.
        binding.scanAgainInitialiseChargerSearchTv.setOnClickListener {
            viewModel.stopScanning()
            findNavController().navigateUp()
        }
        // When offline outside edit flow no check runs and only an error is shown, yet the
        // countdown below still starts.
        if(viewModel.isChargerEditFlow) {
            viewModel.connectToCharger()
        }else{
            if(isOnline(requireContext()))
                viewModel.isChargerRegistered(chargerId)
            else
                DialogUtils.showError(binding.root, getString(R.string.not_connected_to_internet))
        }
        observeViewStates()


        val message = SpannableStringBuilder()
            .append("The charger that your device is pairing with will have a")

        val color = ContextCompat.getColor(requireActivity(),R.color.blue_light)
        val foregroundSpan1 = ForegroundColorSpan(color)
        // start and start2 hold the same index, so the colour and bold spans both cover exactly
        // the appended " Blue light" text, leading space included.
        val start = message.length

        val boldSpan = StyleSpan(Typeface.BOLD)
        val start2 = message.length
        message.append(" Blue light")
        message.setSpan(boldSpan, start2, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        message.setSpan(foregroundSpan1,start,message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        message.append(" indication. Please make sure it is the charger that you want to pair with.")
        binding.bottomSheetAddChargerSearchingInstructionInfoTextView.text = message


        // Started only after binding is set, because each tick writes into the binding.
        timer.start()

        return binding.root
    }

    private fun observeViewStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED, cancelling below that state and
            // restarting on each return to it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.chargerInitialisationViewStateFlow.collect {
                    when (it) {
                        is InitialisationViewState.ChargerConnectedWithDevice -> doAction()
                        is InitialisationViewState.ChargerExistStatus -> showError(it.chargerStatus)
                        is InitialisationViewState.ChargerDisconnectedFromDevice -> {
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private val TIMEOUT_DURATION: Long = 150_000 // 2.5 minutes in milliseconds
    /**
     * Ticks once per second across 150000 ms, updating the countdown text each time.
     */
    private val timer = object : CountDownTimer(TIMEOUT_DURATION, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Splits the remainder into minutes and leftover seconds: 95000 ms gives 1 minute and
            // 95 - 60 = 35 seconds, shown as "01:35".
            val timeLeftFormatted =
                String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(
                                    millisUntilFinished
                                )
                            )
                )
            binding.bottomSheetAddChargerSearchingTimeoutTextView.text = timeLeftFormatted
        }

        override fun onFinish() {
            isTimerDone = true
            showTimeOut()
        }
    }

     fun doAction() {
         // Ignores a connected state that arrives while the fragment is detached, so neither the
         // timer, the binding nor navigation is touched.
         if(!isAdded)
             return

         timer.cancel()
         showSuccess()

        // Keeps the success screen visible for 3000 ms on the main looper, then goes to the edit
        // screen without arguments in edit flow, or to the owner screen with chargerId.
        Handler(Looper.getMainLooper()).postDelayed(
            Runnable {
                val bundle = bundleOf("chargerId" to chargerId)
                if(viewModel.isChargerEditFlow)
                    safeNavigateFromNavController(R.id.action_chargerConnectionFragment_to_editChargerFragment)
                else
                    safeNavigateFromNavController( R.id.action_chargerConnectionFragment_to_initialisationOwnerFragment, bundle)
            },
            3000
        )
    }


    // Show success UI
     private fun showSuccess() {
        // The failed group is left unchanged here; only the connecting and timeout groups are
        // hidden.
        binding.groupConnectingScreen.visibility = View.GONE
        binding.groupConnectingSuccessScreen.visibility = View.VISIBLE
        binding.groupConnectingTimeOutScreen.visibility = View.GONE
    }

     fun showError(message: String) {
         // Reached from an exist-status state with that status as the message; cancelling stops a
         // later timeout from replacing the failed screen.
         isTimerDone = true
         // Cancel the previous timer
         timer.cancel()
        binding.groupConnectingFailedScreen.visibility = View.VISIBLE
        binding.groupConnectingScreen.visibility = View.GONE
        binding.groupConnectingTimeOutScreen.visibility = View.GONE
        binding.bottomSheetAddChargerFailedInstructionInfoTextView.text = message
    }
    private fun showTimeOut() {
        binding.groupConnectingFailedScreen.visibility = View.GONE
        binding.groupConnectingScreen.visibility = View.GONE
        binding.groupConnectingTimeOutScreen.visibility = View.VISIBLE
    }

    // Clean up the timer
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

}
