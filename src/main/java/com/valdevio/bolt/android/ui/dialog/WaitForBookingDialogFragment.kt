/*
 * Shows a dialog that cannot be cancelled and waits for an OCPI booking to become a charging
 * session. onCreate registers a callback with the shared booking manager. When the booking
 * succeeds, the dialog shows a progress bar that fills over the response's timeout, subscribes to
 * charger status, and after a delay starts a timer that polls the booking status every five
 * seconds. When the session starts, the timers are cancelled, the subscription is dropped and the
 * dialog dismisses and pops back to the charger screen. An error, or either timer running out,
 * instead shows a failure or timed-out message with an OK button.
 */
package com.valdevio.bolt.android.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.data.OcpiBookingResponse
import com.selviLix.android.managers.BookingManager
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentWaitingForBookingDialogBinding
import com.valdevio.bolt.android.ui.extensions.popBackStack
import com.valdevio.bolt.android.ui.extensions.setNavigationResult
import com.valdevio.bolt.android.utilities.getUserFromPrefs

class WaitForBookingDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentWaitingForBookingDialogBinding
    /**
     * Drives the visible progress bar, and when it finishes it shows the timed-out message.
     */
    private var bookingObjResponseCountDownTimer: CountDownTimer? = null
    /**
     * Calls the booking manager once per five-second tick, for up to the booking timeout.
     */
    private var ocpiBookingGetStatusTimer: CountDownTimer? = null
    /**
     * Holds the one delayed runnable that starts status polling; onDestroy clears every message on
     * this handler so polling never starts after teardown.
     */
    private val bookingStatusPollingHandler = Handler(Looper.getMainLooper())
    private var ocpiBookingTimeoutInSeconds = 420000L
    /**
     * Stays at 90 seconds unless a success response carries a timeout of 90 seconds or less.
     */
    private var bookingStatusPollingDelayInMillis =
        90000L // Delay in milliseconds before the booking status is polled
    private val bookingManager = BoltSdk.bookingManager
    /**
     * Set in onCreate, so any use before then throws; each booking manager call builds a fresh
     * user from it.
     */
    lateinit var boltUserBuilder: BoltUser.Builder

    private val bookingManagerCallback = object : BookingManager.Callback {
        // Any reported error ends the wait with the generic error message, which also cancels both
        // timers.
        override fun onError(message: String) {
            if (isAdded) {
                updateViewsAndHideProgressBar(timeout = false)
            }
        }

        override fun onOcpiBookingSuccessful(response: OcpiBookingResponse) {
            if (isAdded) {
                // 1. OCPI booking is successful, the response carries the timeout for the charger to get ready for charging.
                ocpiBookingTimeoutInSeconds = response.timeout
                updateViewsAndStartProgressBar()

                // 2. Subscribe to charger status updates for this booking.
                bookingManager.subscribeToUpdateChargerStatus(
                    viewLifecycleOwner,
                    "",
                    "",
                    response.uid,  // This is where we pass the uid of your booking.
                    "",
                    boltUserBuilder.build(),
                    BookingManager.ChargerType.OCPI,
                    true
                )

                // 3. If the timeout is 90 seconds or less, we poll for the booking status in the middle of the timeout duration.
                if (ocpiBookingTimeoutInSeconds <= 90) {
                    // Example: a 60-second timeout gives 60 * 1000 / 2 = 30000 ms, so polling
                    // starts halfway through.
                    bookingStatusPollingDelayInMillis =
                        ocpiBookingTimeoutInSeconds * 1000 / 2 // milliseconds
                }

                // Handler to wait for the polling delay before calling the API that fetches booking status
                bookingStatusPollingHandler.postDelayed({
                    // The polling timer then runs for the full timeout measured from this point,
                    // so with a long timeout it can outlast the progress timer; when the progress
                    // timer finishes it cancels the polling timer.
                    getBookingStatus(response.uid)
                }, bookingStatusPollingDelayInMillis)
            }
        }

        private fun getBookingStatus(bookingUid: String) {
            ocpiBookingGetStatusTimer = object : CountDownTimer(ocpiBookingTimeoutInSeconds * 1000, 5000) {
                override fun onTick(millisUntilFinished: Long) {
                    bookingManager.getBookingStatus(boltUserBuilder.build(), bookingUid, true)
                }

                override fun onFinish() {
                    // Running out of polling without a session start is treated as an error, not a
                    // timeout.
                    if (isAdded) {
                        updateViewsAndHideProgressBar(timeout = false)
                    }
                }
            }
            ocpiBookingGetStatusTimer?.start()
        }

        override fun onOcpiBookingSessionStarted() {
            if (isAdded) {
                // Both timers must stop here, or a later onFinish would overwrite the views of a
                // dialog that is being closed.
                cancelTimers(cancelBookingObjResponseTimer = true, cancelOcpiBookingGetStatusTimer = true)
                bookingManager.unsubscribeFromChargerStatusUpdate()
                dismiss()
                // The back-stack pop is posted 100 ms after dismiss() and runs only if the
                // fragment is still attached at that moment.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isAdded)
                        popBackStack(R.id.chargerFragment)
                }, 100)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val user = getUserFromPrefs(requireActivity())
        // Throws a NullPointerException if no user is stored in preferences, so a saved user is a
        // precondition for opening this dialog.
        boltUserBuilder = BoltUser.Builder(requireActivity(), "YOUR_BOLT_API_KEY", user?.id!!)
        // Registered here and removed in onDestroy, so the callback spans the fragment's whole
        // lifetime, not just its view's.
        bookingManager.addCallback(bookingManagerCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWaitingForBookingDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.waitForBookingOkButton.setOnClickListener {
            // Passes the values through setNavigationResult before closing; with isCancelable
            // false, this button and the session-start callback are the only places in this code
            // that call dismiss().
            setNavigationResult("dismiss", "result")
            dismiss()
        }
    }

    private fun updateViewsAndStartProgressBar() {
        // Booking manager callbacks may not arrive on the main thread, so view updates are posted
        // to the UI thread.
        requireActivity().runOnUiThread {
            binding.waitingForBookingProgressBar.visibility = View.VISIBLE
            binding.waitingForBookingSubtext.text =
                getString(
                    R.string.wait_for_session_do_not_press_back,
                    formatTime(ocpiBookingTimeoutInSeconds.toInt())
                )
            startProgressBar(ocpiBookingTimeoutInSeconds)
        }
    }

    private fun startProgressBar(durationInSeconds: Long) {
        binding.waitingForBookingProgressBar.max = durationInSeconds.toInt()
        binding.waitingForBookingProgressBar.progress = 0

        bookingObjResponseCountDownTimer =
            object : CountDownTimer(durationInSeconds * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    if (isAdded) {
                        requireActivity().runOnUiThread {
                            // Example: duration 60 with 44500 ms left gives 44500 / 1000 = 44, so
                            // progress is 16; the integer division rounds elapsed time up by part
                            // of a second.
                            val elapsedTime = durationInSeconds - (millisUntilFinished / 1000).toInt()
                            binding.waitingForBookingProgressBar.progress = elapsedTime.toInt()
                        }
                    }
                }

                override fun onFinish() {
                    if (isAdded) {
                        requireActivity().runOnUiThread {
                            // Forces the bar to full because the last tick can stop short of the
                            // maximum.
                            binding.waitingForBookingProgressBar.progress = durationInSeconds.toInt()
                            updateViewsAndHideProgressBar(timeout = true)
                        }
                    }
                }
            }
        bookingObjResponseCountDownTimer?.start()
    }

    private fun cancelTimers(cancelBookingObjResponseTimer: Boolean, cancelOcpiBookingGetStatusTimer: Boolean) {
        if (cancelBookingObjResponseTimer) {
            bookingObjResponseCountDownTimer?.cancel()
        }
        if (cancelOcpiBookingGetStatusTimer) {
            ocpiBookingGetStatusTimer?.cancel()
        }
    }

    private fun updateViewsAndHideProgressBar(timeout: Boolean) {
        requireActivity().runOnUiThread {
            binding.waitingForBookingProgressBar.visibility = View.GONE
            // Cancelling here covers every path that ends in an error or timeout, but the pending
            // polling runnable is left in place.
            cancelTimers(cancelBookingObjResponseTimer = true, cancelOcpiBookingGetStatusTimer = true)
            if (timeout) {
                binding.waitingForBookingTitle.text =
                    getString(R.string.booking_session) + "\n" + getString(R.string.timed_out)
                binding.waitingForBookingSubtext.text =
                    getString(R.string.booking_session_timed_out)
                binding.waitingForBookingImageView.setImageResource(R.drawable.ic_ocpi_timeout)
            } else {
                binding.waitingForBookingTitle.text =
                    getString(R.string.oops) + "\n" + getString(R.string.something_went_wrong)
                binding.waitingForBookingSubtext.text =
                    getString(R.string.booking_error_try_again)
                binding.waitingForBookingImageView.setImageResource(R.drawable.ic_ocpi_timeout)
            }
            binding.waitForBookingOkButton.visibility = View.VISIBLE
            binding.ensureGunIsConnectedCard.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            // A transparent window background lets the layout's own shape show, and the window
            // width is stretched to the screen.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setLayout(width, height)
            dialog.setCanceledOnTouchOutside(false)
        }
        // Blocks the back button as well as touches outside the dialog.
        isCancelable = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancel any pending timers when the dialog is destroyed
        cancelTimers(cancelBookingObjResponseTimer = true, cancelOcpiBookingGetStatusTimer = true)
        // A null token removes every pending callback and message posted to this handler.
        bookingStatusPollingHandler.removeCallbacksAndMessages(null)
        // Safe to repeat after onOcpiBookingSessionStarted has already unsubscribed, since cleanup
        // here does not depend on which path ended the wait.
        bookingManager.unsubscribeFromChargerStatusUpdate()
        bookingManager.removeCallback(bookingManagerCallback)
    }

    /**
     * Example: 125 becomes "2" with the plural minute string and "5" with the plural second
     * string. A value of 60 drops the seconds part, and 0 returns an empty string, because zero
     * parts are filtered out.
     */
    private fun formatTime(seconds: Int): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60

        val minuteText = when {
            minutes > 1 -> "$minutes ${getString(R.string.minutePlural)}"
            minutes == 1 -> "$minutes ${getString(R.string.minuteSingle)}"
            else -> ""
        }

        val secondText = when {
            remainingSeconds > 1 -> "$remainingSeconds ${getString(R.string.secondPlural)}"
            remainingSeconds == 1 -> "$remainingSeconds ${getString(R.string.secondSingle)}"
            else -> ""
        }

        return listOf(minuteText, secondText).filter { it.isNotEmpty() }
            .joinToString(" ")
    }
}
