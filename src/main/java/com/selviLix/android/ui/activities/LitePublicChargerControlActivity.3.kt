package com.selviLix.android.ui.activities

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.selviLix.android.R
import com.selviLix.android.api.BoltOkHttpClientBuilder
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.ChargerMonitorDialogViewState
import com.selviLix.android.data.ChargerMonitorViewModel
import com.selviLix.android.eventbus.EventMessage
import com.selviLix.android.managers.BoltManager
import com.github.razir.progressbutton.isProgressActive
import com.github.razir.progressbutton.hideProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

class LitePublicChargerControlActivity : AppCompatActivity(), BoltScanCallback, BleManagerCallback,
    LogsSyncCallbacks {
    private lateinit var dialogViewModel: ChargerMonitorViewModel
    private lateinit var bookingObj: BookingData
    private lateinit var bookingEndTimeISO: DateTime
    private var bookingTimeElapsedPercentage: Float = 0F
    private var didBleStateChangeToCharging: Boolean? = null
    private var bypassBleConnectionCheck = false
    private var energyConsumed: Float = 0F

    private val boltManager: BoltManager = BoltManager.getInstance()

    private var currentBookingEnergyFromDb: Float? = null

    private fun setupChargingViewsBasedOnChargerStatusOnServer() {
        if (isChargerStatusOnServerCharging(bookingObj.chargerDetails.charger.chargerStatus)) {
            showChargingProgressView()
        } else {
            showChargingStoppedViews()
        }
    }

    /**
     * Defaults are 10 minutes. The bypass timeout is 60 s.
     */
    private var totalTimeInMillis: Long = 600000
    private var bookingRemainingTimeInMillis: Long = 600000
    private var bypassBleCheckTimeoutDuration = 60000L

    private fun showConnectingToChargerViews() {
        // Skips re-applying the progress state if the button already shows it.
        if (!binding.startPauseCharging.isProgressActive()) {
            showButtonProgressAndDisableClick(binding.startPauseCharging, true)
        }
        binding.boltControlChargingLottieView.visibility = View.GONE
        binding.boltControlDischargingLottieView.visibility = View.VISIBLE
    }

    private fun populateTimeRemainingCountdown() {
        val currentTimeISO = DateTime()
        // Negative once the end time has passed. Kotlin's % keeps the dividend's sign, so seconds
        // and minutes below also turn negative and are shown as "00".
        bookingRemainingTimeInMillis = bookingEndTimeISO.millis - currentTimeISO.millis
        // For example, 3725000 ms gives 1 h, 2 min and 5 s. Hours are not wrapped, so 25 h shows
        // as 25.
        val seconds = (bookingRemainingTimeInMillis / 1000).toInt() % 60
        val minutes = (bookingRemainingTimeInMillis / (1000 * 60)).toInt() % 60
        val hours = ((bookingRemainingTimeInMillis / (1000 * 60 * 60))).toInt()
        // With an hour or more left, the view shows hours and minutes. Below an hour, it hides
        // hours and shows minutes and seconds.
        if (hours > 0) {
            if (binding.hourValue.visibility != View.VISIBLE && binding.hourLabel.visibility != View.VISIBLE) {
                binding.hourValue.visibility = View.VISIBLE
                binding.hourLabel.visibility = View.VISIBLE
            }
            if ((hours >= 0) && (hours < 10)) {
                binding.hourValue.text = ("0" + hours.toString())
            } else {
                binding.hourValue.text = (hours.toString())
            }
            if (hours > 1) {
                binding.hourLabel.text = (getString(R.string.hrsPlural))
            } else {
                binding.hourLabel.text = (getString(R.string.hrSingle))
            }
            if ((minutes >= 0) && (minutes < 10)) {
                binding.minuteValue.text = ("0" + minutes.toString())
            } else {
                binding.minuteValue.text = (minutes.toString())
            }
            if (minutes > 1) {
                binding.minuteLabel.text = (getString(R.string.minutePlural))
            } else {
                binding.minuteLabel.text = (getString(R.string.minuteSingle))
            }
        } else {
            if (binding.hourValue.visibility == View.VISIBLE || binding.hourLabel.visibility == View.VISIBLE) {
                binding.hourLabel.visibility = View.GONE
                binding.hourValue.visibility = View.GONE
            }
            if (binding.secondsValue.visibility != View.VISIBLE && binding.secondsLabel.visibility != View.VISIBLE) {
                binding.secondsValue.visibility = View.VISIBLE
                binding.secondsLabel.visibility = View.VISIBLE
            }
            if (seconds < 0) {
                binding.secondsValue.text = ("00")
            } else if ((seconds >= 0) && (seconds < 10)) {
                binding.secondsValue.text = ("0" + seconds.toString())
            } else {
                binding.secondsValue.text = (seconds.toString())
            }
            if (seconds > 1) {
                binding.secondsLabel.text = (getString(R.string.secondPlural))
            } else {
                binding.secondsLabel.text = (getString(R.string.secondSingle))
            }
            if (minutes < 0) {
                binding.minuteValue.text = ("00")
            } else if ((minutes >= 0) && (minutes < 10)) {
                binding.minuteValue.text = ("0" + minutes.toString())
            } else {
                binding.minuteValue.text = (minutes.toString())
            }
            if (minutes > 1) {
                binding.minuteLabel.text = (getString(R.string.minutePlural))
            } else {
                binding.minuteLabel.text = (getString(R.string.minuteSingle))
            }
        }
        // Each tick of the repeating timer calls this and populateProgressCircleViews, so both
        // end-of-booking paths run for every tick after the end time.
        if (bookingRemainingTimeInMillis <= 0) {
            checkCommTypeAndEndBooking()
        }
    }

    private fun populateProgressCircleViews() {
        // Despite the name, this is the share of booking time still remaining. For example, 300000
        // ms left of 600000 gives 50, shown as 0.5 on the ring, which shrinks toward 0 as time
        // runs out.
        bookingTimeElapsedPercentage = (bookingRemainingTimeInMillis * 100.0F / totalTimeInMillis)
        binding.neonProgress.setProgressAnimated(bookingTimeElapsedPercentage / 100)
        if (bookingRemainingTimeInMillis <= 0) {
            endBookingAndCloseScreenIfBookingTimeElapsed()
        }
    }

    fun postBookingEndedEventAndPrepareToCloseActivity() {
        EventBus.getDefault()
            .post(EventMessage("Booking Ended Successfully", BoltOkHttpClientBuilder.gsonInstance.toJson(bookingObj)))
        // Charger logs are pulled only over BLE, and only for chargers that are neither Wi-Fi nor
        // SIM. Whether or not the sync has finished, the screen closes after the fixed 10 s wait.
        if (!isWifiOrSim(bookingObj.chargerDetails) && isConnectedToChargerViaBle()) {
            fetchAllChargerLogsFromDeviceAfterBookingEnded()
            waitForLogsSyncAndFinishActivityAfterTimeout()
        } else {
            finishAndCloseChargerMonitorActivity()
        }
    }

    private fun finishAndCloseChargerMonitorActivity() {
        dialogViewModel.clearDialogState()
        binding.endBooking.hideProgress(R.string.done)
        // Finishing 500 ms later leaves the "done" label visible briefly before the screen closes.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                finish()
            },
            500
        )
    }

    private fun waitForLogsSyncAndFinishActivityAfterTimeout() {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                finishAndCloseChargerMonitorActivity()
            }, 10_000)
    }

    private fun updateViews() {
        // Any failure here is swallowed, which leaves the views without any update and no progress
        // job started.
        try {
            populateBookingDuration()
            if (hasBookingEndedOnServer(bookingObj.booking.bookingStatus)) {
                postBookingEndedEventAndPrepareToCloseActivity()
            } else {
                startProgressJob()
            }
        } catch (ignored: Exception) {
        }
    }

    private fun setupOnClickListeners() {
        // Wi-Fi and SIM chargers are controlled without BLE, so the button is made clickable at
        // once.
        if (isWifiOrSim(bookingObj.chargerDetails)) {
            binding.startPauseCharging.isClickable = true
        }
        binding.startPauseCharging.setOnClickListener {
            startOrPauseChargingOrConnectToCharger()
        }
        binding.endBooking.setOnClickListener {
            checkConnectionAndShowInfoOrConfirmationDialog()
        }
        binding.chargerMonitorBackButtonLayout.setOnClickListener {
            updateBleBookingEnergyValueInDb()
            EventBus.getDefault().post(EventMessage("Refresh Chargers", "refresh"))
            finish()
        }
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // System back also runs cleanUp, which the header back button does not.
                updateBleBookingEnergyValueInDb()
                cleanUp()
                EventBus.getDefault().post(EventMessage("Refresh Chargers", "refresh"))
                finish()
            }
        })
        binding.callHostIcon.setOnClickListener {
            callChargerOwner(bookingObj.chargerDetails.incharge.phoneNumber)
        }
    }

    private fun startOrPauseChargingOrConnectToCharger() {
        // With a null tag this becomes the string "null", which matches none of the keywords, so
        // the click does nothing.
        val viewTag = binding.startPauseCharging.tag.toString()
        if (!viewTag.isNullOrEmpty()) {
            // "searchAgain" and "connecting" both restart BLE discovery. Tapping while a
            // connection is in progress starts the scan again.
            if (viewTag.contains("searchAgain")) {
                startBleDiscoveryService()
            } else if (viewTag.contains("connecting")) {
                startBleDiscoveryService()
            } else if (viewTag.contains("startCharging")) {
                checkCommTypeAndStartCharging()
            } else if (viewTag.contains("pauseCharging")) {
                dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.PauseChargingRequest)
            }
        }
    }

    // Waits delayMillis, then refreshes the countdown and progress views, repeating every
    // repeatMillis while the job is active (once only when repeatMillis is 0).
    private fun startCoroutineTimerForChargingProgress(
        delayMillis: Long = 0L,
        repeatMillis: Long = 0L
    ) = CoroutineScope(Dispatchers.IO).launch {
        delay(delayMillis)
        if (repeatMillis > 0) {
            while (isActive) {
                // The timer runs on IO, but view updates must run on the main thread.
                withContext(Dispatchers.Main) {
                    populateTimeRemainingCountdown()
                    populateProgressCircleViews()
                }
                delay(repeatMillis)
            }
        } else {
            withContext(Dispatchers.Main) {
                populateTimeRemainingCountdown()
                populateProgressCircleViews()
            }
        }
    }

    private fun toggleBypassBleConnectionCheck() {
        val currentTime = DateTime.now()
        val bookingStartTimeAndTimeDifference = currentTime.millis - DateTime(bookingObj.booking.bookingTime).millis
        // The bypass is considered only once 60 s (bypassBleCheckTimeoutDuration) have passed
        // since the booking time. Before that the BLE connection check always applies.
        if (bookingStartTimeAndTimeDifference > bypassBleCheckTimeoutDuration) {
            // runBlocking holds the calling thread until the stored BLE state and energy are read.
            didBleStateChangeToCharging = runBlocking { boltManager.getIsBleChargerStateChangedToCharging(this@LitePublicChargerControlActivity, bookingObj.booking.id) }
            currentBookingEnergyFromDb = runBlocking { boltManager.getBleBookingEnergyConsumption(this@LitePublicChargerControlActivity, bookingObj.booking.id) }
            // Takes the larger of the in-memory and stored energy. A missing stored value counts
            // as 0.
            var energyConsumedFromDbOrBleSdk = if (energyConsumed > (currentBookingEnergyFromDb
                    ?: 0F)
            ) {
                energyConsumed
            } else currentBookingEnergyFromDb ?: 0F
            // A null state means nothing was recorded, so it does not allow the bypass. Only an
            // explicit false with no energy consumed lets End Booking be pressed without a BLE
            // connection.
            if (didBleStateChangeToCharging != null && didBleStateChangeToCharging == false && energyConsumedFromDbOrBleSdk <= 0F){
                bypassBleConnectionCheck = true
                binding.endBooking.isEnabled = true
                binding.endBooking.isClickable = true
            } else {
                bypassBleConnectionCheck = false
            }
        } else {
            bypassBleConnectionCheck = false
        }
    }

}
