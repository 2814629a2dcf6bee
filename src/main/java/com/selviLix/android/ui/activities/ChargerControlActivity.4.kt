package com.selviLix.android.ui.activities

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.selviLix.android.R
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.ChargerMonitorDialogViewState
import com.selviLix.android.data.ChargerMonitorViewModel
import com.selviLix.android.utilities.isOnline
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

class ChargerControlActivity : AppCompatActivity() {

    //Variable to check whether the end booking is in progress or has it been completed
    private var isEndBookingInProgress: Boolean = false

    //Indicates whether OCPP based vehicle start charging request is sent
    private var isOCPPStartChargingRequested: Boolean = false
    internal var energyConsumed: Float = 0f

    //Variable to store the chargerData and booking data
    internal lateinit var bookingObj: BookingData

    internal lateinit var dialogViewModel: ChargerMonitorViewModel

    //On click listener to start/stop charging
    private var startStopChargingCallback = View.OnClickListener {
        startStopCharging()
    }

    private fun showOcppChargingStoppedViews(status: String) {
        binding.boltControlChargingLottieView.visibility = View.GONE
        binding.boltControlDischargingLottieView.visibility = View.VISIBLE
        when {
            status == "PREPARING" -> {
                // While the booking is ending, PREPARING and AVAILABLE leave the text unchanged.
                // Every other status still sets "paused".
                if(!isEndBookingInProgress) binding.chargingStatusStaticText.text = getString(R.string.ready_to_charge)
            }
            status == "AVAILABLE" -> {
                if(!isEndBookingInProgress) {
                    // Only Level 2 OCPP chargers treat AVAILABLE as ready; other chargers show it
                    // as paused.
                    if(isChargerOcppLevel2(bookingObj.chargerDetails))  {
                        binding.chargingStatusStaticText.text = getString(R.string.ready_to_charge)
                    } else{
                        binding.chargingStatusStaticText.text = getString(R.string.paused)
                    }
                }
            }
            else -> {
                binding.chargingStatusStaticText.text = getString(R.string.paused)
            }
        }
    }

    private fun isOcppInPreparingState(chargerStatus: String?): Boolean {
        // The String? equals extension returns false for null, so a null status matches no state.
        // The comparison is case-sensitive.
        return chargerStatus.equals("PREPARING")
    }

    private fun isOcppInAvailableState(chargerStatus: String?): Boolean {
        return chargerStatus.equals("AVAILABLE")
    }

    private fun isOcppInUnavailableState(chargerStatus: String?): Boolean {
        return chargerStatus.equals("UNAVAILABLE")
    }

    internal fun isOcppInChargingState(chargerStatus: String?): Boolean {
        return chargerStatus.equals("CHARGING")
    }

    private fun isOcppInSuspendedEVSEState(chargerStatus: String?): Boolean {
        return chargerStatus.equals("SUSPENDEDEVSE")
    }

    private fun isOcppInSuspendedEVState(chargerStatus: String?): Boolean {
        return chargerStatus.equals("SUSPENDEDEV")
    }

    private fun isOcppInFinishingState(chargerStatus: String?): Boolean {
        return chargerStatus.equals("FINISHING")
    }

    private fun isOcppInFaultedState(chargerStatus: String?): Boolean {
        return chargerStatus.equals("FAULTED")
    }

    /**
     * This function is used to start the coroutine timer which will update the charging progress
     */
    private fun startCoroutineTimerForChargingProgress(
        delayMillis: Long = 0,
        repeatMillis: Long = 0
    ) = CoroutineScope(Dispatchers.IO).launch {
        delay(delayMillis)
        // With repeatMillis above 0 this loops until the returned Job is cancelled. With 0 it runs
        // only once, after the initial delay.
        if (repeatMillis > 0) {
            while (true) {
                // Runs on the IO dispatcher, so run() has to switch to Main itself before touching
                // views or the view model.
                this@ChargerControlActivity.run()
                delay(repeatMillis)
            }
        } else {
            this@ChargerControlActivity.run()
        }
    }

    internal suspend fun run() {

        var total: Long = 0
        var duration: Long = 0
        if(bookingObj.booking == null) return

        val formatter = ISODateTimeFormat.dateTimeParser()
        val bStart = formatter.parseDateTime(bookingObj.booking.bookingStart).millis
        val formatter2 = ISODateTimeFormat.dateTimeParser()
        val bEnd = formatter2.parseDateTime(bookingObj.booking.bookingEnd).millis
        val currentTime = DateTime().millis

        // Both values are in epoch milliseconds. For a 60 min booking, total is 3,600,000; with 30
        // min left, duration is 1,800,000.
        total = bEnd - bStart
        duration = bEnd - currentTime

        //Add 5000 milliseconds for OCPP, Wi-Fi/SIM and OCPI chargers
        if (isChargerOcpp(bookingObj.chargerDetails)) {
            total += 5000
            duration += 5000
        } else if (isWifiOrSim(bookingObj.chargerDetails)) {
            total += 5000
            duration += 5000
        } else if (isChargerOcpi(bookingObj.chargerDetails)) {
            total += 5000
            duration += 5000
        }
        val progress = duration * 100.0f / total
        // Only the Main-thread step is guarded. Any exception there is ignored, so a repeating
        // timer keeps ticking.
        try {
            withContext(Dispatchers.Main) {
                when {
                    // This is an exact float comparison, so it only matches when duration is
                    // exactly 0 ms. Negative progress after the end does not match.
                    progress == 0.0f -> {
                        //Abrupt end of booking due to timer running off
                        dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.EndingBooking)
                        finishActivity()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun updateChargerStatusView(isAvailable: Boolean) {
        if(!isAvailable) {
            binding.errorWarningCardView.visibility = View.VISIBLE
            binding.errorHeadingText.text = getString(R.string.internet_connection_lost)
            binding.errorHeadingSubtext.text = getString(R.string.charger_unavailable)
            // The button stays disabled until the charger is reported available again.
            binding.startPauseCharging.isEnabled = false
        } else {
            //If the charger is available again then hide the error warning card view
            binding.errorWarningCardView.visibility = View.GONE
            binding.startPauseCharging.isEnabled = true
        }
    }

    private fun updateViews() {
        try {
            if (bookingObj.booking == null) return
            // The elapsed-time check comes before the status checks, so a booking that has run out
            // resets the bar rather than showing the ending dialog.
            if (isBookingTimeElapsed()) {
                //Reset the progress bar here
                binding.neonProgress.setProgressAnimated(0.0f)
                populateTimeRemainingCountdown()
                finishActivity()
            } else if (isBookingCanceled(bookingObj.booking) || isBookingTerminated(bookingObj.booking)
                || isBookingEnded(bookingObj.booking) || isBookingClosed(bookingObj.booking)) {
                dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.EndingBooking)
                finishActivity()
            } else {
                startProgressJob()
                val formatter = ISODateTimeFormat.dateTimeParser()
                val bStart = formatter.parseDateTime(bookingObj.booking.bookingStart).millis
                val formatter2 = ISODateTimeFormat.dateTimeParser()
                val bEnd = formatter2.parseDateTime(bookingObj.booking.bookingEnd).millis
                val currentTime = DateTime().millis


                val total = (bEnd - bStart).toFloat()
                val duration = (bEnd - currentTime).toFloat()

                // Ranges from 100 at bookingStart down to 0 at bookingEnd. After the end it turns
                // negative, and the guard below skips the update.
                val progress = (duration) * 100 / (total)
                if (progress >= 0.0f) {
                    // The view takes a fraction, so 50% is passed as 0.5f.
                    binding.neonProgress.setProgressAnimated(progress / 100f)
                    populateTimeRemainingCountdown()
                }
            }

        } catch (e: Exception) {

        }
    }

    internal fun showChargingProgressView() {
        binding.startPauseCharging.hideProgress(R.string.pause_text)
        binding.startPauseCharging.text = getString(R.string.pause_text)
        binding.startPauseCharging.isEnabled = true
        binding.chargingStatusStaticText.text = getString(R.string.charging)
        //Set the appropriate on click listener to the button
        binding.startPauseCharging.setOnClickListener(startStopChargingCallback)
        binding.boltControlChargingLottieView.visibility = View.VISIBLE
        binding.boltControlDischargingLottieView.visibility = View.GONE
    }

    internal fun showChargingStoppedViews() {
        binding.startPauseCharging.hideProgress(R.string.start_charging)
        binding.startPauseCharging.text = getString(R.string.start_charging)
        binding.boltControlChargingLottieView.visibility = View.GONE
        binding.boltControlDischargingLottieView.visibility = View.VISIBLE
        binding.chargingStatusStaticText.text = getString(R.string.paused)
    }

    internal fun showOcppProgressViews() {
        // No energy drawn yet means the vehicle has not started. The compatibility dialog only
        // appears after the user has asked to start.
        if(energyConsumed <= 0f) {
            binding.chargingStatusStaticText.text = getString(R.string.initialising)
            if(isOCPPStartChargingRequested) dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest)
        } else {
            // Once energy flows, the flag is cleared, so later zero readings no longer bring the
            // compatibility dialog back.
            isOCPPStartChargingRequested = false
            dialogViewModel.clearDialogState()
            binding.chargingStatusStaticText.text = getString(R.string.charging)
        }
    }

    internal fun hideOcppProgressViewsIfVisible() {
        // Keeps the EndingBooking dialog from being cleared while the booking is being ended.
        if(isEndBookingInProgress) return
        dialogViewModel.clearDialogState()
    }

    /**
     * Start or stop the charging as per the current action
     */
    private fun startStopCharging() {
        if (isChargerOcpp(bookingObj.chargerDetails)) {
            // When offline, the OCPP path does nothing and the button stays as it is.
            if (isOnline(this)) {
                //hide the pause button
                binding.startPauseCharging.visibility = View.GONE
                binding.chargingStatusStaticText.text = getString(R.string.initialising)
                // This must be set before showOcppProgressViews() so that it can show the
                // compatibility dialog.
                isOCPPStartChargingRequested = true
                showOcppProgressViews()
                makeStartChargingApiCall()
            }
        } else {
            binding.startPauseCharging.showProgress {
            }
            if (isWifiOrSim(bookingObj.chargerDetails)) {
                // A Wi-Fi/SIM charger that is already charging gets a confirmation dialog instead
                // of an immediate API call.
                if(bookingObj.chargerDetails.charger.chargerStatus == "CHARGING") {
                    /**
                     * Ask for proceeding with pausing the charging request
                     */
                    dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.PauseChargingRequest)
                } else {
                    dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.StartingCharging)
                    makeStartChargingApiCall()
                }
            }
        }
    }
}
