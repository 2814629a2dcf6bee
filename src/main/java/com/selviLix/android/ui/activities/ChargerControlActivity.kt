package com.selviLix.android.ui.activities

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selviLix.android.BoltSdk
import com.selviLix.android.R
import com.selviLix.android.api.BoltOkHttpClientBuilder
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.ChargerMonitorDialogViewState
import com.selviLix.android.data.ChargerMonitorViewModel
import com.selviLix.android.data.CurrentBookingEnergy
import com.selviLix.android.databinding.NewChargerMonitorScreenBinding
import com.selviLix.android.managers.BookingManager
import com.selviLix.android.mq.MqttConnector
import com.selviLix.android.mq.data.ChargerStatus
import com.selviLix.android.mq.data.OcppChargerStatus
import com.selviLix.android.repository.BoltRepositoryV3
import com.selviLix.android.ui.BottomSheetTimeoutDialog
import com.selviLix.android.ui.fragments.charger_details.ChargingMonitorDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class ChargerControlActivity : AppCompatActivity() {
    internal lateinit var dialogViewModel: ChargerMonitorViewModel
    internal lateinit var bookingObj: BookingData
    private var apiToken: String? = null
    private var bearerToken: String? = null
    lateinit var binding: NewChargerMonitorScreenBinding
    private var mHandler: Handler? = null
    private var mqttConnector: MqttConnector? = null
    internal var energyConsumed: Float = 0f
    internal var ocpiBookingStatusTimer: CountDownTimer? = null
    private var isEndBookingRequested: Boolean = false
    internal var isPauseChargingRequested: Boolean = false
    internal var isBookingEndedStatusReceived: Boolean = false
    private var isOCPPStartChargingRequested = false
    internal var chargerAvailability: String? = null
    private var bottomSheetDialog: BottomSheetTimeoutDialog? = null
    private var dialogDismissHandler: Handler? = null
    private var progressJob: Job? = null
    private var delayMillis: Long = 100
    private var repeatMillis: Long = 1000
    private var isEndBookingInProgress: Boolean = false


    internal val mainRepository: BoltRepositoryV3 = BoltRepositoryV3()

    private var previousDialogState: ChargerMonitorDialogViewState = ChargerMonitorDialogViewState.None

    internal val bookingManager: BookingManager = BoltSdk.bookingManager

    /**
     * 420000 ms is 7 minutes.
     */
    private val ocpiBookingTimeOut: Long = 420000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewChargerMonitorScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val extras = intent.extras
        // Both extras are required. Otherwise the activity finishes before bookingObj (lateinit)
        // is set, so none of the setup that reads it runs.
        if (extras != null && extras.containsKey("bookingObjectArgKey") && extras.containsKey("apiToken")) {
            apiToken = extras.getString("apiToken", null)
            bookingObj = BoltOkHttpClientBuilder.gsonInstance.fromJson(extras.getString("bookingObjectArgKey"), BookingData::class.java)
            mqttConnector = MqttConnector(this)

            // fetch user token key
            val userPrefs = getSharedPreferences("userPrefs", MODE_PRIVATE)
            // A stored user token is a precondition here: if "user_token_key" is absent, the !!
            // throws and onCreate fails.
            bearerToken = userPrefs.getString("user_token_key", null)!!

            dialogViewModel = ViewModelProvider(this).get(ChargerMonitorViewModel::class.java)
            setupBookingEventsForDialogObserver()
            setupViews()
            observeViewStates()

            // The first tick comes after 100 ms, then one every 1000 ms. The job is kept so it can
            // be cancelled later.
            progressJob = startCoroutineTimerForChargingProgress(delayMillis, repeatMillis)
        } else {
            finish()
        }
    }

    private fun setupBookingEventsForDialogObserver() {
        lifecycleScope.launch {
            // Dialog states are collected only while the activity is at least STARTED. Collection
            // is cancelled on stop and restarted from scratch on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeDialogStates(this@ChargerControlActivity)
            }
        }
    }

    // Receive MQTT messages using lifecycles

    private val connectionStatusObserver = Observer { it: MqttConnector.CONNECTION_STATUS ->
        if (it == MqttConnector.CONNECTION_STATUS.CONNECTED) {
            // This runs on every CONNECTED emission, so a reconnect subscribes again.
            subscribeToUpdateChargerStatus()
        }
    }

    var topic = ""

    private val chargerObserver = Observer { it: ChargerStatus ->
        if (it.state == 1) {
            showChargingProgressView()
        } else {
            showChargingStoppedViews()
        }

        // A null isResponding leaves the status view as it was.
        it.isResponding?.let { updateChargerStatusView(it) }

        it.energyConsumed?.let { charger ->
            if (energyConsumed < (charger / 1000f)) {
                energyConsumed = (charger / 1000f)

                val currentBookingEnergy = CurrentBookingEnergy(
                    it.bookingId,
                    energyConsumed,
                    getString(R.string.kwh)
                )
                updateCurrentEnergyInPrefs(currentBookingEnergy)
                populateCurrentBookingEnergy()

                Timber.d("ocpp energy consumed: %s", energyConsumed.toString())
            }
        }
    }

    private val ocppChargerObserver = Observer { it: OcppChargerStatus ->
        if (bookingObj.booking.id != it.bookingId) return@Observer
        // Without a consumption value the whole message is skipped, including its charging-state
        // toggle.
        if (it.consumption?.value == null) return@Observer

        it.status?.status?.let { toggleOcppChargingViews(it) }

        // As with MQTT readings, only a strictly larger value replaces energyConsumed.
        if (energyConsumed < it.consumption?.value!!) {
            energyConsumed = it.consumption?.value!!
            // The value is saved to prefs only when a unit is present. The screen is refreshed
            // either way.
            if (it.consumption != null && it.consumption?.unit != null) {
                val currentBookingEnergy = CurrentBookingEnergy(
                    it.bookingId,
                    energyConsumed,
                    it.consumption?.unit,
                    it.consumption?.soc
                )
                updateCurrentEnergyInPrefs(currentBookingEnergy)
            }
            populateCurrentBookingEnergy()
        }
    }

    private var startStopChargingCallback = View.OnClickListener {
        startStopCharging()
    }

    // Callbacks to dialog fragment
    private var dialogCallback = object : ChargingMonitorDialogFragment.ConfirmDialogListener {
        override fun onLeftButtonClick(
            eventType: ChargerMonitorDialogViewState
        ) {
            // Any left-button press clears both request flags. Only the two request states also
            // clear the dialog.
            isEndBookingRequested = false
            isPauseChargingRequested = false

            when (eventType) {
                ChargerMonitorDialogViewState.EndingBooking -> {}
                ChargerMonitorDialogViewState.PauseChargingRequest -> dialogViewModel.clearDialogState()
                ChargerMonitorDialogViewState.PausingCharging -> {}
                ChargerMonitorDialogViewState.ConnectingToCharger -> {}
                ChargerMonitorDialogViewState.StartingCharging -> {}
                ChargerMonitorDialogViewState.EndBookingRequest -> dialogViewModel.clearDialogState()
                ChargerMonitorDialogViewState.ConnectToChargerToEndBooking -> {}
                ChargerMonitorDialogViewState.GettingThingsReady -> {}
                ChargerMonitorDialogViewState.None -> {}
                ChargerMonitorDialogViewState.SyncingChargerLogs -> {}
                ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest -> {}
            }
        }

        override fun onRightButtonClick(
            eventType: ChargerMonitorDialogViewState
        ) {
            when (eventType) {
                ChargerMonitorDialogViewState.PauseChargingRequest -> {
                    // The dialog switches to PausingCharging before the pause call, so the
                    // progress state is visible while it runs.
                    dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.PausingCharging)
                    pauseCharging()
                }
                ChargerMonitorDialogViewState.EndingBooking -> {}
                ChargerMonitorDialogViewState.PausingCharging -> {}
                ChargerMonitorDialogViewState.ConnectingToCharger -> {}
                ChargerMonitorDialogViewState.StartingCharging -> {}
                ChargerMonitorDialogViewState.EndBookingRequest -> {
                    // The call is launched in lifecycleScope, so it is cancelled if the activity
                    // is destroyed first.
                    lifecycleScope.launch(Dispatchers.Main) {
                        endBookingRequest(this@ChargerControlActivity)
                    }
                }
                ChargerMonitorDialogViewState.ConnectToChargerToEndBooking -> {}
                ChargerMonitorDialogViewState.GettingThingsReady -> {}
                ChargerMonitorDialogViewState.None -> {}
                ChargerMonitorDialogViewState.SyncingChargerLogs -> {}
                ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest -> {}
            }
        }

        override fun onGoBackClick(eventType: ChargerMonitorDialogViewState) {
            dismissProcessDialogIfShown()
        }

        override fun onRetryButtonClick(eventType: ChargerMonitorDialogViewState) {
            retryActionBasedOnEventType(eventType)
        }
    }
}
