/*
 * Runs one booked charging session on a public charger: it reads the booking from the launching
 * intent, shows the remaining time, energy and amount, and lets the user start, pause or end
 * charging. Wifi/SIM chargers are commanded through REST calls and report their state over an MQTT
 * topic, while other chargers are found by a BLE scan, connected, authenticated and commanded over
 * BLE, with the matching REST call made once the charger confirms. A dialog state flow in
 * ChargerMonitorViewModel drives one tagged dialog fragment, and the start/pause button's tag
 * picks the action for the next tap. After authentication, and again after the booking ends,
 * charger logs are pulled in a summary, event, power and detail chain and stored, while BLE
 * booking events are written to a database as long as no energy is recorded.
 */
package com.selviLix.android.ui.activities

import android.bluetooth.BluetoothAdapter
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.selviLix.android.BoltSdk
import com.selviLix.android.R
import com.selviLix.android.ble.BleDiscoveryService
import com.selviLix.android.ble.BoltBleManager
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.ChargerBookingCommandsListener
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.data.BleUnableToChargeLogType
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.ChargerMonitorDialogViewState
import com.selviLix.android.data.ChargerMonitorViewModel
import com.selviLix.android.data.CurrentBookingEnergy
import com.selviLix.android.databinding.NewChargerMonitorScreenBinding
import com.selviLix.android.managers.BoltManager
import com.selviLix.android.mq.MqttConnector
import com.selviLix.android.mq.data.ChargerStatus
import com.selviLix.android.repository.BoltRepositoryV3
import com.selviLix.android.ui.fragments.charger_details.ChargingMonitorDialogFragment
import com.selviLix.android.utilities.ChargerEventType
import com.selviLix.android.utilities.getCurrentTime
import com.selviLix.android.utilities.updateCurrentEnergyInPrefs
import kotlinx.coroutines.Job
import org.joda.time.DateTime
import timber.log.Timber
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selviLix.android.api.BoltOkHttpClientBuilder
import com.selviLix.android.utilities.ChargerMonitorUtils
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import kotlinx.coroutines.launch
import androidx.activity.OnBackPressedCallback
import com.selviLix.android.eventbus.EventMessage
import com.github.razir.progressbutton.isProgressActive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import com.selviLix.android.api.v3.data.isChargerPaid
import com.selviLix.android.utilities.getBookingIdFromInfoString
import com.selviLix.android.utilities.getEnergyInKiloWattFromInfoString
import org.joda.time.format.ISODateTimeFormat
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.core.content.res.ResourcesCompat
import coil.Coil
import coil.request.ImageRequest
import com.mirivo.common.logging.RudderStackLogger
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import com.selviLix.android.api.v3.data.isBoltBleCharger
import com.selviLix.android.data.EndBookingRequestObj
import com.selviLix.android.utilities.getCurrentUTC
import com.selviLix.android.utilities.isOnline
import com.selviLix.android.utilities.startUploadBleBookingFailureLogs
import com.google.gson.Gson
import java.util.Locale
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.selviLix.android.api.v3.data.ChargersModel
import com.selviLix.android.ble.BoltBleManager.ErrorCodeChargerOffState
import com.selviLix.android.utilities.getCurrentEnergyFromPrefs
import com.google.android.material.button.MaterialButton
import android.bluetooth.BluetoothProfile
import com.selviLix.android.ble.ChargerPowerState
import com.selviLix.android.network.checkBluetoothStatus
import android.bluetooth.BluetoothDevice
import com.mirivo.log.BoltLog
import com.selviLix.android.BoltUser
import com.selviLix.android.api.v3.data.RemoteChargerStatusResponse
import no.nordicsemi.android.support.v18.scanner.ScanResult
import com.selviLix.android.storage.database.dao.ChargerLogType
import com.selviLix.android.utilities.Version
import com.selviLix.android.utilities.startUploadLogsWorker

// Screen for starting, pausing and ending a charging session on a public charger,
// over BLE or over the internet (MQTT charger status updates).
class LitePublicChargerControlActivity : AppCompatActivity(), BoltScanCallback, BleManagerCallback,
    LogsSyncCallbacks {
    /**
     * Inflated in onCreate before any other step, so every method below can touch views once
     * onCreate has passed that point.
     */
    lateinit var binding: NewChargerMonitorScreenBinding
    /**
     * Used as the tag for every BoltLog Bluetooth log line written by the BLE callbacks.
     */
    private val className = LitePublicChargerControlActivity::class.java.name
    /**
     * Guards startBleDiscoveryService against starting a second scan; cleared by the scan timeout
     * and when onScanResult matches the charger.
     */
    internal var isScanning = false
    /**
     * After 30 s stopBleDiscoveryServiceAfterTimeout stops the scan and, if no match was found,
     * offers "search again".
     */
    private val bleScanTimeoutDuration = 30000L
    // Bypass flag for the BLE connection check
    private var bypassBleConnectionCheck: Boolean = false
    /**
     * toggleBypassBleConnectionCheck only considers bypassing the BLE check once more than 60 s
     * have passed since the booking time.
     */
    private var bypassBleCheckTimeoutDuration: Long = 60000
    /**
     * Created only for Wifi/SIM chargers in setupLocalVariables; for BLE chargers it stays null,
     * so every mqttConnector?. call is skipped.
     */
    private var mqttConnector: MqttConnector? = null
    /**
     * Parsed from the intent in getBookingAndApiTokenFromIntent and replaced by the server
     * response in makeEndBookingApiCall.
     */
    lateinit var bookingObj: BookingData
    // View model for the charger monitor dialog
    lateinit var dialogViewModel: ChargerMonitorViewModel
    internal var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * REST repository used for start, stop, end, remote energy and remote status calls; every call
     * passes apiToken and bearerToken.
     */
    val mainRepository: BoltRepositoryV3 = BoltRepositoryV3()
    /**
     * Created lazily in startBleDiscoveryService and kept for the life of the screen; several
     * callbacks dereference it with !!, so they expect the BLE path to have created it.
     */
    private var boltBleManager: BoltBleManager? = null
    /**
     * Energy in kWh from MQTT (Wh divided by 1000) or from the charger's BLE info string; it is
     * sent to the server on pause and end.
     */
    var energyConsumed = 0f
    /**
     * Estimated energy times 1000, set in getBookingAndApiTokenFromIntent; for example 7.5 becomes
     * 7500, passed to the charger as a Long when the booking is set.
     */
    private var estimateEnergy = 0f
    /**
     * Captured on a matching scan result and attached to every start, stop and end analytics
     * event.
     */
    private var bleName: String? = null
    private var bleRssiStrength: Int? = null
    private var bleDiscoveryService: BleDiscoveryService? = null
    /**
     * Set only in onAuthenticationSuccessful and required by isConnectedToChargerViaBle, so a raw
     * connection without a handshake does not count as connected.
     */
    private var isBleConnectionAuthenticated: Boolean = false
    /**
     * Tri-state read from the database in toggleBypassBleConnectionCheck: null means no record,
     * false means the charger never reported charging for this booking.
     */
    private var didBleStateChangeToCharging: Boolean? = null
    /**
     * Reset when a scan starts and set when a matching idle charger is found; the scan timeout
     * reads it to decide whether to show "search again".
     */
    private var deviceFound = false
    private val boltManager: BoltManager = BoltSdk.boltManager

    /**
     * Only used as an analytics value in callChargerOwner.
     */
    private var chargerAvailability: String? = null
    /**
     * Last state number received over MQTT; checkCommTypeAndToggleChargingViews treats 1 as
     * charging and any other value as stopped.
     */
    internal var internetChargerStatus: Int? = null
    /**
     * Updated from each MQTT status; while true, the end-booking tap on a Wifi/SIM charger shows a
     * toast instead of the confirmation dialog.
     */
    private var isChargerDisconnected = false
    /**
     * True from the start of a log sync until the detail step completes, an error arrives, or
     * summary-only sync finishes; while true, BLE start, pause and end commands fall back to a new
     * scan instead.
     */
    private var isLogsSyncInProgress = false
    /**
     * Lets showChargerMonitorDialog skip repeated emissions of the same state; reset to None on
     * dismiss so the same state can be shown again later.
     */
    private var previousDialogState: ChargerMonitorDialogViewState = ChargerMonitorDialogViewState.None
    /**
     * Replaced each time a scan starts, holding the 30 s scan timeout.
     */
    private var handlerMainLooper: Handler? = null
    /**
     * Holds the pending 15 s auto-dismiss; its queue is cleared before a new one is scheduled.
     */
    private var dialogDismissHandler: Handler? = null
    /**
     * First delay and repeat period handed to runChargingProgressTimer in onCreate.
     */
    private var delayMillis: Long = 100
    private var repeatMillis: Long = 1000

    /**
     * Booking id read back from the charger's info string, compared with this booking before any
     * energy value is trusted.
     */
    private var currentBookingId: String? = null
    /**
     * Both default to 10 minutes (600000 ms) until populateBookingDuration replaces them with the
     * real booking times.
     */
    private var totalTimeInMillis: Long = 600000
    private var bookingRemainingTimeInMillis: Long = 600000

    /**
     * Holds the remaining share of the booking on a 0–100 scale: 15 minutes left of 60 gives 25.
     */
    private var bookingTimeElapsedPercentage = 0.0f

    /**
     * Counts consecutive BLE disconnects or authentication failures; reset on success and when
     * "search again" is shown.
     */
    private var reconnectAttempts = 0
    /**
     * With the check "attempts > 5" made before incrementing, six failures retry and the seventh
     * shows "search again".
     */
    private var noOfReconnectAttempts = 5
    /**
     * Loaded from the database in toggleBypassBleConnectionCheck; used by the bypass decision and
     * by storeBleBookingEventInDb.
     */
    private var currentBookingEnergyFromDb: Float? = null
    private lateinit var bookingStartTimeISO: DateTime
    private lateinit var bookingEndTimeISO: DateTime
    /**
     * Handle of the timer coroutine started in onCreate; stopped in cleanUp.
     */
    private var progressJob: Job? = null

    /**
     * Set once the charger reports an energy cut-off and never cleared, so later error-code lists
     * cannot replace the cut-off message.
     */
    private var isBookingEndedDueEnergyCutOff = false
    private var isConnectToChargerToEndBleBookingPromptShown = false

    /**
     * MQTT status topic, set when the connector reports CONNECTED; empty until then, and reused by
     * onResume and onPause.
     */
    private var topic: String = ""
    /**
     * Read from shared preferences in setupLocalVariables; apiToken comes from the intent.
     */
    lateinit var bearerToken: String
    lateinit var apiToken: String
    /**
     * Set when the charger confirms the booking id, so updateCurrentBookingIdInChargerIfRequired
     * does not send it again.
     */
    private var isCurrentBookingIdSet = false
    /**
     * Set when the post-booking log fetch starts; it switches onSummarySyncComplete to the
     * post-end chain and makes onDetailSyncComplete close the screen.
     */
    private var isBleBookingEndedOnServer = false
    private var isPauseChargingConfirmationDialogShown = false
    /**
     * Set by populateProgressCircleViews the first time the remaining time reaches zero, so that
     * path ends the booking once.
     */
    private var isBookingTimeElapsedHandled = false

    /**
     * Attached to each newly created dialog fragment; every button maps to an action according to
     * the dialog state it was shown for.
     */
    private val dialogCallback = object : ChargingMonitorDialogFragment.ConfirmDialogListener {
        // The left button cancels the three confirmation or prompt states: it clears the dialog
        // state and re-enables both buttons that were blocked behind the prompt.
        override fun onLeftButtonClick(eventType: ChargerMonitorDialogViewState) {
            Timber.d("RevampedScreen: onLeftButtonClick() called with eventType: $eventType")
            when (eventType) {
                ChargerMonitorDialogViewState.PauseChargingRequest, ChargerMonitorDialogViewState.ConnectToChargerToEndBooking, ChargerMonitorDialogViewState.EndBookingRequest -> {
                    dialogViewModel.clearDialogState()
                    isPauseChargingConfirmationDialogShown = false
                    isConnectToChargerToEndBleBookingPromptShown = false
                    toggleButtonsClickableState(true)
                }

                ChargerMonitorDialogViewState.ConnectingToCharger,
                ChargerMonitorDialogViewState.EndingBooking,
                ChargerMonitorDialogViewState.GettingThingsReady,
                ChargerMonitorDialogViewState.None,
                ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest,
                ChargerMonitorDialogViewState.PausingCharging,
                ChargerMonitorDialogViewState.StartingCharging,
                ChargerMonitorDialogViewState.SyncingChargerLogs -> {
                    /** No op **/
                }
            }
        }

        // The right button confirms: pause, reconnect before ending, or end the booking.
        override fun onRightButtonClick(eventType: ChargerMonitorDialogViewState) {
            Timber.d("RevampedScreen: onRightButtonClick() called with eventType: $eventType")
            when (eventType) {
                ChargerMonitorDialogViewState.PauseChargingRequest -> {
                    isPauseChargingConfirmationDialogShown = false
                    checkCommTypeAndPauseCharging()
                }

                // Dismisses the prompt and starts a scan; ending the booking still needs another
                // tap once the charger is connected.
                ChargerMonitorDialogViewState.ConnectToChargerToEndBooking -> {
                    dismissProcessDialogIfShown()
                    startBleDiscoveryService()
                    isConnectToChargerToEndBleBookingPromptShown = false
                }

                ChargerMonitorDialogViewState.EndBookingRequest -> {
                    checkCommTypeAndEndBooking()
                }

                else -> {}
            }
        }

        // Only dismisses the fragment; the view-model state is left as it was.
        override fun onGoBackClick(eventType: ChargerMonitorDialogViewState) {
            dismissProcessDialogIfShown()
        }

        override fun onRetryButtonClick(eventType: ChargerMonitorDialogViewState) {
            retryActionBasedOnEventType(eventType)
        }
    }
    // Receives the responses to the booking commands sent to the charger
    private val chargerBookingCommandsListener = object : ChargerBookingCommandsListener {

        override fun onHandshakeInitiated(isSuccess: Boolean, reason: String) {
            if (isSuccess) {
                storeBleBookingEventInDb(
                    bookingObj.booking.id,
                    BleUnableToChargeLogType.HANDSHAKE_INITIATED,
                    "SUCCESS", reason, getCurrentTime()
                )
            } else {
                storeBleBookingEventInDb(
                    bookingObj.booking.id,
                    BleUnableToChargeLogType.HANDSHAKE_INITIATED,
                    "FAILURE", reason, getCurrentTime()
                )
            }
        }

        override fun onChargingCmdWrite(isSuccess: Boolean, reason: String) {
            if (isSuccess) {
                storeBleBookingEventInDb(
                    bookingObj.booking.id,
                    BleUnableToChargeLogType.START_CHARGING_CMD_WRITE,
                    "SUCCESS", reason, getCurrentTime()
                )
            } else {
                storeBleBookingEventInDb(
                    bookingObj.booking.id,
                    BleUnableToChargeLogType.START_CHARGING_CMD_WRITE,
                    "FAILURE", reason, getCurrentTime()
                )
            }
        }

        // Once the charger confirms it is charging: clear the dialog, restore the button as pause,
        // show charging views, report START_CHARGING to the server, mark the booking as having
        // charged, then log the event.
        override fun onCharging(isSuccess: Boolean, reason: String) {
            if (isSuccess) {
                dialogViewModel.clearDialogState()
                hideButtonProgressAndShowButton(binding.startPauseCharging, R.string.pause_text)
                showChargingProgressView()
                checkInternetAndMakeApiCall(ChargerEventType.START_CHARGING)
                updateDidBleStateChangeToCharging()
                storeBleBookingEventInDb(
                    bookingObj.booking.id,
                    BleUnableToChargeLogType.CHARGER_STATUS_CHANGE_TO_CHARGING,
                    "SUCCESS", reason, getCurrentTime()
                )
            } else {
                // On failure the button goes back to "start charging" so the user can retry; the
                // server is not told.
                hideButtonProgressAndShowButton(
                    binding.startPauseCharging,
                    R.string.start_charging
                )
                storeBleBookingEventInDb(
                    bookingObj.booking.id,
                    BleUnableToChargeLogType.CHARGER_STATUS_CHANGE_TO_CHARGING,
                    "FAILURE", reason, getCurrentTime()
                )
            }
        }

        // Write acknowledgements for pause are not acted on; only onChargingPaused updates the
        // screen and the server.
        override fun onChargingPausedCmdWrite(isSuccess: Boolean, reason: String) {
        }

        // A confirmed pause is reported to the server with the current energy; on failure the
        // button returns to "pause" because the charger is still on.
        override fun onChargingPaused(isSuccess: Boolean) {
            if (isSuccess) {
                dialogViewModel.clearDialogState()
                hideButtonProgressAndShowButton(binding.startPauseCharging, R.string.start_charging)
                checkInternetAndMakeApiCall(ChargerEventType.PAUSE_CHARGING)
                showChargingStoppedViews()
            } else {
                hideButtonProgressAndShowButton(binding.startPauseCharging, R.string.pause_text)
            }
        }

        // Error codes that accompany a charger-off state decide the warning card text and whether
        // start/pause stays usable.
        override fun onChargingPausedErrorCodes(errorCodesList: ArrayList<BoltBleManager.ErrorCodeChargerOffState>) {
            toggleErrorMessageBasedOnErrorCode(errorCodesList)
        }

        // Only success is handled: views switch to stopped and the end-booking REST call is made,
        // which closes the screen if the server reports the booking ended.
        override fun onBookingEnded(isSuccess: Boolean) {
            if (isSuccess) {
                showChargingStoppedViewsOnBookingEndedInDevice()
                checkInternetAndMakeApiCall(ChargerEventType.END_CHARGING)
            }
        }

        override fun onBookingEndedCmdWrite(isSuccess: Boolean, reason: String) {
        }

        // Shows the energy cut-off card and disables start/pause for the rest of the session.
        override fun onChargingEndedDueToEnergyCutOff() {
            showBookingEndedDueToEnergyCutOffViews()
        }

        // Write-level result of the booking-id command; only the confirmation in onBookingIdSet
        // sets isCurrentBookingIdSet.
        override fun onBookingIdSetCmdWrite(isSuccess: Boolean, reason: String) {
            if (isSuccess) {
                storeBleBookingEventInDb(
                    bookingObj.booking.id,
                    BleUnableToChargeLogType.BOOKING_ID_SET,
                    "SUCCESS", reason, getCurrentTime()
                )
            } else {
                storeBleBookingEventInDb(
                    bookingObj.booking.id,
                    BleUnableToChargeLogType.BOOKING_ID_SET,
                    "FAILURE", reason, getCurrentTime()
                )
            }
        }

        override fun onBookingIdSet(isSuccess: Boolean, reason: String) {
            if (isSuccess) {
                isCurrentBookingIdSet = true
                storeBleBookingEventInDb(
                    bookingObj.booking.id,
                    BleUnableToChargeLogType.BOOKING_ID_SET,
                    "SUCCESS", reason, getCurrentTime()
                )
            } else {
                storeBleBookingEventInDb(
                    bookingObj.booking.id,
                    BleUnableToChargeLogType.BOOKING_ID_SET,
                    "FAILURE", reason, getCurrentTime()
                )
            }
        }
    }
    /**
     * Subscribes on every CONNECTED emission, so a reconnect subscribes again; observing again
     * with the same observer and owner is ignored by LiveData.
     */
    private val mqttConnectionStatusObserver = Observer<MqttConnector.CONNECTION_STATUS> {
        if (it == MqttConnector.CONNECTION_STATUS.CONNECTED) {
            subscribeToUpdateChargerStatus()
        }
    }
    /**
     * Handles each MQTT status in order: store the state, act on it (which may end the booking),
     * update availability, then the disconnected card; since the disconnected toggle runs last,
     * the card ends hidden whenever isDisconnected is not true, even if isResponding was false.
     */
    private val internetConnectedChargerStatusObserver =
        Observer<ChargerStatus> { chargerStatus ->
            internetChargerStatus = chargerStatus.state
            readInternetChargerStatusAndTakeAction(chargerStatus.state)
            chargerStatus.isResponding?.apply {
                updateChargerStatusView(this)
            }
            isChargerDisconnected = chargerStatus.isDisconnected == true
            toggleChargerDisconnectedViews(isChargerDisconnected)
            // Energy only grows: stored 2.0 kWh and a report of 1800 Wh (1.8) is ignored, while
            // 2500 Wh raises it to 2.5 and saves it to prefs with the reported booking id.
            chargerStatus.energyConsumed?.apply {
                if (energyConsumed < this / 1000f) {
                    energyConsumed = this / 1000f
                    updateCurrentEnergyInPrefs(
                        this@LitePublicChargerControlActivity,
                        CurrentBookingEnergy(chargerStatus.bookingId, energyConsumed)
                    )
                }
            }
        }

    /**
     * Order matters: the binding must exist before the intent is read, the booking before
     * setupLocalVariables, and the view model and its collector before setupViews posts the first
     * dialog state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewChargerMonitorScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getBookingAndApiTokenFromIntent()
        // When the intent lacked data, finish() was already requested and bookingObj is unset, so
        // the rest of setup is skipped; when the charger was AVAILABLE, bookingObj is set and
        // setup continues.
        if (!::bookingObj.isInitialized) return
        setupLocalVariables()

        // Activity-scoped view model for the charger monitor dialog
        dialogViewModel = ViewModelProvider(this)[ChargerMonitorViewModel::class.java]
        // The collector is registered before setupViews sets ConnectingToCharger for BLE chargers.
        setupBookingEventsForDialogObserver()
        setupViews()
        // The timer starts with the delay and repeat values declared above: first after 100 ms,
        // then every 1000 ms. Each tick refreshes the booking and connects to the charger over BLE.
        progressJob = CoroutineScope(Dispatchers.IO).launch { runChargingProgressTimer(delayMillis, repeatMillis) }
    }

    /**
     * Set up collection for booking events flow to update UI accordingly.
     */
    private fun setupBookingEventsForDialogObserver() {
        // Collection is cancelled when the screen drops below STARTED and relaunched when it
        // starts again, so dialog fragments are not shown while stopped.
        lifecycleScope.launch {
            this@LitePublicChargerControlActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                dialogViewModel.dialogState.collect { state ->
                    handleDialogState(state)
                }
            }
        }
    }

    /**
     * Both intent keys are required; the booking arrives as JSON and is parsed with the shared
     * Gson instance, and any missing piece shows a toast and finishes.
     */
    private fun getBookingAndApiTokenFromIntent() {
        intent.extras?.let { bundle ->
            if (bundle.containsKey("bookingObjectArgKey")
                && bundle.containsKey("apiToken")
            ) {
                apiToken = bundle.getString("apiToken", null)
                bookingObj = BoltOkHttpClientBuilder.getGsonInstance().fromJson(
                    bundle.getString("bookingObjectArgKey"),
                    BookingData::class.java
                )
                // Converted by 1000 and kept for setBookingIdAndTypeBasedOnFirmwareVersion.
                estimateEnergy = bookingObj.booking.estimatedEnergyConsumption * 1000

                // An AVAILABLE charger is not held by this booking, so the screen shows a message
                // and closes.
                if (bookingObj.chargerDetails.charger.chargerStatus == "AVAILABLE") {
                    val msg = getString(R.string.charger_different_account)
                    showMessageAndFinishActivity(msg)
                }

            } else {
                // A missing booking key takes precedence over a missing token when choosing the
                // message.
                val msg = when {
                    !bundle.containsKey("bookingObjectArgKey") -> getString(R.string.unable_to_get_booking_details)
                    !bundle.containsKey("apiToken") -> getString(R.string.oops_something_went_wrong)
                    else -> ""
                }
                showMessageAndFinishActivity(msg)
            }
        } ?: run {
            showMessageAndFinishActivity(getString(R.string.oops_something_went_wrong))
        }
    }

    /**
     * finish() only schedules closing; callers must return on their own, which is why onCreate
     * checks bookingObj afterwards.
     */
    private fun showMessageAndFinishActivity(msg: String) {
        Toast.makeText(this@LitePublicChargerControlActivity, msg, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Binds both buttons to the progress-button helpers first, since later steps call showProgress
     * and hideProgress on them.
     */
    private fun setupViews() {
        bindProgressButton(binding.startPauseCharging)
        bindProgressButton(binding.endBooking)

        setupStartPauseButtonTagText()
        setupConnectorType()
        populateVehicleDetails()
        // The firmware row is hidden when the server has no firmware version for the charger.
        val fwVersion = bookingObj.chargerDetails.specification?.firmware
        if (!fwVersion.isNullOrEmpty()) {
            binding.firmwareVersionValue.text = fwVersion
        } else {
            binding.firmwareVersionLayout.visibility = View.GONE
        }
        binding.evModelName.text = bookingObj.booking.vehicleModel
        binding.hostName.text = bookingObj.chargerDetails.incharge.name

        // Wifi/SIM chargers show the state the server reported; BLE chargers show the connecting
        // dialog because their state is only known after a connection.
        if (isWifiOrSim(bookingObj.chargerDetails)) {
            setupChargingViewsBasedOnChargerStatusOnServer()
        } else {
            dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.ConnectingToCharger)
        }

        binding.contactSupportText.text = getString(R.string.for_enquiries_call_boltearth_support_colon)
        binding.contactSupportPhoneNumber.text = "012-345-67890"
        binding.contactSupportPhoneNumber.setOnClickListener {
            callCustomerSupportNumber("012-345-67890")
        }

        // Parses the booking start and end and draws the countdown; sendTurnOnChargerCommand and
        // the timer rely on bookingEndTimeISO being set here.
        populateBookingDuration()
        populateTotalAmount()
        populateCurrentBookingEnergy()
        updateBleBookingEnergyValueInDb()

        setupOnClickListeners()
    }

    /**
     * Shows or updates the single dialog fragment for a state, skipping repeats, and schedules a
     * 15 s auto-clear for eligible states.
     */
    private fun showChargerMonitorDialog(viewState: ChargerMonitorDialogViewState) {
        Timber.d("omega showChargerMonitorDialog called with viewState: $viewState - previousDialogState: $previousDialogState")

        // Check if the dialog state has actually changed
        if (previousDialogState == viewState) {
            Timber.d("omega Dialog state unchanged, skipping update: $viewState")
            return
        }
        previousDialogState = viewState

        val existingDialog = supportFragmentManager
            .findFragmentByTag("ChargingMonitorDialogFragment")

        // An existing fragment found by tag is updated in place, so the dialog does not flicker
        // between consecutive states.
        if (existingDialog is ChargingMonitorDialogFragment) {
            // Dialog is already showing - update it
            existingDialog.populateDialogViews(viewState)
        } else {
            // Create new dialog if doesn't exist
            val dialogFragment =
                ChargingMonitorDialogFragment.newInstance(ChargerMonitorUtils.getDialogType(viewState))
            // The callback is attached only to fragments created here.
            dialogFragment.setDialogCallback(dialogCallback)
            dialogFragment.show(supportFragmentManager, "ChargingMonitorDialogFragment")
        }

        // Handle auto-dismiss for eligible states
        if (ChargerMonitorUtils.isStateEligibleForAutoDismiss(viewState)) {
            // Cancel any pending dismiss request
            dialogDismissHandler?.removeCallbacksAndMessages(null)
            // Schedule a new dismiss with 15-second delay
            dialogDismissHandler = Handler(Looper.getMainLooper()).apply {
                postDelayed({
                    dialogViewModel.clearDialogState()
                }, 15000) // 15 seconds in milliseconds
            }
        }

    }

    /**
     * Dismisses the tagged fragment if present and resets the repeat guard so the next state, even
     * the same one, is shown again.
     */
    private fun dismissProcessDialogIfShown() {
        val chargingDialog = supportFragmentManager
            .findFragmentByTag("ChargingMonitorDialogFragment")
        if (chargingDialog is ChargingMonitorDialogFragment) {
            chargingDialog.dismiss()
        }
        // Reset previousDialogState when dismissing
        previousDialogState = ChargerMonitorDialogViewState.None
    }

    /**
     * Maps the collected view-model state to the dialog; None dismisses and every other state
     * shows its own dialog.
     */
    internal fun handleDialogState(state: ChargerMonitorDialogViewState) {
        when (state) {
            // Dismiss dialog for the initial/cleared state
            is ChargerMonitorDialogViewState.None -> dismissProcessDialogIfShown()

            // Dialog state changed, calling showChargerMonitorDialog which will check for duplicates
            is ChargerMonitorDialogViewState.ConnectingToCharger -> {
                // While the BLE check is bypassed, the connecting dialog is not shown, so it
                // cannot sit over the end-booking button.
                if (!bypassBleConnectionCheck) {
                    showChargerMonitorDialog(ChargerMonitorDialogViewState.ConnectingToCharger)
                }
            }

            is ChargerMonitorDialogViewState.GettingThingsReady
                -> showChargerMonitorDialog(ChargerMonitorDialogViewState.GettingThingsReady)

            is ChargerMonitorDialogViewState.SyncingChargerLogs
                -> showChargerMonitorDialog(ChargerMonitorDialogViewState.SyncingChargerLogs)

            is ChargerMonitorDialogViewState.StartingCharging
                -> showChargerMonitorDialog(ChargerMonitorDialogViewState.StartingCharging)

            is ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest
                -> showChargerMonitorDialog(ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest)

            is ChargerMonitorDialogViewState.PauseChargingRequest
                -> showChargerMonitorDialog(ChargerMonitorDialogViewState.PauseChargingRequest)

            is ChargerMonitorDialogViewState.PausingCharging
                -> showChargerMonitorDialog(ChargerMonitorDialogViewState.PausingCharging)

            is ChargerMonitorDialogViewState.ConnectToChargerToEndBooking
                -> showChargerMonitorDialog(ChargerMonitorDialogViewState.ConnectToChargerToEndBooking)

            is ChargerMonitorDialogViewState.EndBookingRequest
                -> showChargerMonitorDialog(ChargerMonitorDialogViewState.EndBookingRequest)

            is ChargerMonitorDialogViewState.EndingBooking
                -> showChargerMonitorDialog(ChargerMonitorDialogViewState.EndingBooking)
        }
    }

    /**
     * Sets the initial button tag that startOrPauseChargingOrConnectToCharger reads: Wifi/SIM
     * chargers get "pauseCharging" or "startCharging" from the server status, BLE chargers start
     * at "connecting".
     */
    private fun setupStartPauseButtonTagText() {
        if (isWifiOrSim(bookingObj.chargerDetails)) {
            if (isChargerStatusOnServerCharging(bookingObj.chargerDetails.charger.chargerStatus)) {
                binding.startPauseCharging.text = getString(R.string.pause_text)
                binding.startPauseCharging.tag = "pauseCharging"
            } else {
                binding.startPauseCharging.text = getString(R.string.start_charging)
                binding.startPauseCharging.tag = "startCharging"
            }
        } else {
            binding.startPauseCharging.tag = "connecting"
            binding.chargingStatusStaticText.text =
                getString(R.string.charger_control_connecting_to_charger)
        }
    }

    /**
     * While logs sync, start/pause shows a white spinner and is disabled; end-booking stays usable
     * only under the bypass. Afterwards both are enabled and the label comes from the charger's
     * BLE power state.
     */
    private fun toggleButtonsStateBasedOnLogsSyncProgress() {
        if (isLogsSyncInProgress) {
            binding.startPauseCharging.showProgress {
                progressColor = Color.parseColor("#FFFFFF")
            }
            binding.startPauseCharging.isClickable = false
            binding.startPauseCharging.isEnabled = false
            // When bypassBleConnectionCheck is true, allow End Booking button to be enabled even during logs sync
            if (bypassBleConnectionCheck) {
                binding.endBooking.isEnabled = true
                binding.endBooking.isClickable = true
            } else {
                binding.endBooking.isEnabled = false
                binding.endBooking.isClickable = false
            }
            binding.chargingStatusStaticText.text = getString(R.string.syncing_logs)
        } else {
            if (isChargerBleStateOn()) {
                binding.startPauseCharging.hideProgress(R.string.pause_text)
                binding.startPauseCharging.tag = "pauseCharging"
                binding.chargingStatusStaticText.text = getString(R.string.charging)
                // Records that the charger has charged, which also turns the bypass off.
                updateDidBleStateChangeToCharging()
            } else {
                binding.startPauseCharging.hideProgress(R.string.start_charging)
                binding.startPauseCharging.tag = "startCharging"
                // "Ready to charge" needs a BOOKED status and no energy yet; any energy or other
                // status shows "Paused". For example BOOKED with 0.0 kWh reads ready, BOOKED with
                // 0.4 kWh reads paused.
                if (isChargerStatusOnServerBooked(bookingObj.chargerDetails.charger.chargerStatus)
                    && energyConsumed <= 0.0F
                ) {
                    binding.chargingStatusStaticText.text = getString(R.string.ready_to_charge)
                } else {
                    binding.chargingStatusStaticText.text = getString(R.string.paused)
                }
            }
            binding.startPauseCharging.isEnabled = true
            binding.startPauseCharging.isClickable = true
            binding.endBooking.isEnabled = true
            binding.endBooking.isClickable = true
        }
    }

    /**
     * Switches the status text, button label and tag to the charging state and shows the charging
     * animation.
     */
    internal fun showChargingProgressView() {
        binding.chargingStatusStaticText.text = getString(R.string.charging)
        binding.startPauseCharging.text = getString(R.string.pause_text)
        binding.startPauseCharging.tag = "pauseCharging"

        // Show the charging lottie view
        binding.boltControlChargingLottieView.visibility = View.VISIBLE
        binding.boltControlDischargingLottieView.visibility = View.GONE
    }

    /**
     * Switches to the stopped state, using the same ready-versus-paused rule as the log-sync path.
     */
    internal fun showChargingStoppedViews() {
        if (isChargerStatusOnServerBooked(bookingObj.chargerDetails.charger.chargerStatus)
            && energyConsumed <= 0.0F
        ) {
            binding.chargingStatusStaticText.text =
                getString(R.string.ready_to_charge)
        } else {
            binding.chargingStatusStaticText.text = getString(R.string.paused)
        }
        binding.startPauseCharging.text = getString(R.string.start_charging)
        binding.startPauseCharging.tag = "startCharging"

        // Show the discharging lottie view
        binding.boltControlChargingLottieView.visibility = View.GONE
        binding.boltControlDischargingLottieView.visibility = View.VISIBLE
    }

    private fun setupChargingViewsBasedOnChargerStatusOnServer() {
        if (isChargerStatusOnServerCharging(bookingObj.chargerDetails.charger.chargerStatus)) {
            showChargingProgressView()
        } else {
            showChargingStoppedViews()
        }
    }

    /**
     * Adds the spinner only when one is not already running, so repeated scans do not stack
     * progress indicators.
     */
    private fun showConnectingToChargerViews() {
        if (!binding.startPauseCharging.isProgressActive()) {
            showButtonProgressAndDisableClick(binding.startPauseCharging, true)
        }
        binding.boltControlChargingLottieView.visibility = View.GONE
        binding.boltControlDischargingLottieView.visibility = View.VISIBLE
    }

    /**
     * Recomputes the remaining time from now to the booking end on each call. For 3,725,000 ms it
     * gives 1 h, 2 min, 5 s and shows "01" hr and "02" mins; below an hour it switches to minutes
     * and seconds.
     */
    private fun populateTimeRemainingCountdown() {
        val currentTimeISO = DateTime()
        bookingRemainingTimeInMillis = bookingEndTimeISO.millis - currentTimeISO.millis
        val seconds = (bookingRemainingTimeInMillis / 1000).toInt() % 60
        val minutes = (bookingRemainingTimeInMillis / (1000 * 60)).toInt() % 60
        val hours = ((bookingRemainingTimeInMillis / (1000 * 60 * 60))).toInt()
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
            // One hour uses the singular label, two or more the plural.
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
            // Minutes of 0 or 1 use the singular label.
            if (minutes > 1) {
                binding.minuteLabel.text = (getString(R.string.minutePlural))
            } else {
                binding.minuteLabel.text = (getString(R.string.minuteSingle))
            }
        } else {
            // Below one hour the hour fields are hidden and the seconds fields shown; each is
            // toggled only when its visibility needs to change.
            if (binding.hourValue.visibility == View.VISIBLE || binding.hourLabel.visibility == View.VISIBLE) {
                binding.hourLabel.visibility = View.GONE
                binding.hourValue.visibility = View.GONE
            }
            if (binding.secondsValue.visibility != View.VISIBLE && binding.secondsLabel.visibility != View.VISIBLE) {
                binding.secondsValue.visibility = View.VISIBLE
                binding.secondsLabel.visibility = View.VISIBLE
            }
            // Once time has passed, truncating division makes the values negative or zero: -3000
            // ms gives seconds -3 and minutes 0, both shown as "00".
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
        // end-of-booking paths run on the first tick after the end time.
        if (bookingRemainingTimeInMillis <= 0 && !isBookingTimeElapsedHandled) {
            checkCommTypeAndEndBooking()
        }
    }

    /**
     * Turns the remaining time into a fraction for the ring: 15 of 60 minutes left gives 25,
     * passed as 0.25.
     */
    private fun populateProgressCircleViews() {
        bookingTimeElapsedPercentage = (bookingRemainingTimeInMillis * 100.0F / totalTimeInMillis)
        binding.neonProgress.setProgressAnimated(bookingTimeElapsedPercentage / 100)
        // Only the first tick after the end time sets the flag and ends the booking; later ticks
        // skip this branch.
        if (bookingRemainingTimeInMillis <= 0 && !isBookingTimeElapsedHandled) {
            isBookingTimeElapsedHandled = true
            endBookingAndCloseScreenIfBookingTimeElapsed()
        }
    }

    /**
     * Announces the ended booking on the EventBus with the booking as JSON. A connected BLE
     * charger first has its logs pulled with a 10 s fallback close; any other case closes after
     * 500 ms.
     */
    fun postBookingEndedEventAndPrepareToCloseActivity() {
        EventBus.getDefault()
            .post(EventMessage("Booking Ended Successfully", BoltOkHttpClientBuilder.getGsonInstance().toJson(bookingObj)))
        if (!isWifiOrSim(bookingObj.chargerDetails) && isConnectedToChargerViaBle()) {
            fetchAllChargerLogsFromDeviceAfterBookingEnded()
            waitForLogsSyncAndFinishActivityAfterTimeout()
        } else {
            finishAndCloseChargerMonitorActivity()
        }
    }

    /**
     * Clears the dialog, shows "done" on the end button, and finishes half a second later so that
     * label is visible.
     */
    private fun finishAndCloseChargerMonitorActivity() {
        dialogViewModel.clearDialogState()
        binding.endBooking.hideProgress(R.string.done)
        Handler(Looper.getMainLooper()).postDelayed(
            {
                finish()
            },
            500
        )
    }

    /**
     * Closes the screen after 10 s whether or not the log sync has finished; onDetailSyncComplete
     * may close it sooner.
     */
    private fun waitForLogsSyncAndFinishActivityAfterTimeout() {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                finishAndCloseChargerMonitorActivity()
            }, 10_000)
    }

    /**
     * Run from onResume: refreshes the booking times and either closes the screen if the stored
     * booking status is final or asks the progress job to run. Any exception here, such as an
     * unparsable booking time, is swallowed.
     */
    private fun updateViews() {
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

    /**
     * The on-screen back button saves energy, asks the list to refresh, and finishes; system back
     * also runs cleanUp first, which stops the timer and scan and disconnects BLE.
     */
    private fun setupOnClickListeners() {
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

    /**
     * Dispatches on the button tag: "searchAgain" and "connecting" start a scan, "startCharging"
     * starts charging, and "pauseCharging" only opens the pause confirmation.
     */
    private fun startOrPauseChargingOrConnectToCharger() {
        val viewTag = binding.startPauseCharging.tag.toString()
        // An empty tag does nothing.
        if (!viewTag.isNullOrEmpty()) {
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
                // The loop runs on the IO dispatcher, so each view update switches to the main
                // thread.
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

    /**
     * Decides whether the end button may skip the BLE connection. Only after 60 s since the
     * booking time, with a database record saying the charger never charged and no energy from the
     * database or BLE, is the bypass turned on. For example, 90 s after booking, flag false and 0
     * kWh enables end-booking.
     */
    private fun toggleBypassBleConnectionCheck() {
        val currentTime = DateTime.now()
        val bookingStartTimeAndTimeDifference = currentTime.millis - DateTime(bookingObj.booking.bookingTime).millis
        if (bookingStartTimeAndTimeDifference > bypassBleCheckTimeoutDuration) {
            didBleStateChangeToCharging = runBlocking { boltManager.getIsBleChargerStateChangedToCharging(this@LitePublicChargerControlActivity, bookingObj.booking.id) }
            currentBookingEnergyFromDb = runBlocking { boltManager.getBleBookingEnergyConsumption(this@LitePublicChargerControlActivity, bookingObj.booking.id) }
            // Takes the larger energy value; a missing database value counts as 0.
            var energyConsumedFromDbOrBleSdk = if (energyConsumed > (currentBookingEnergyFromDb
                    ?: 0F)
            ) {
                energyConsumed
            } else currentBookingEnergyFromDb ?: 0F
            // A null flag (no record) or true never bypasses.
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

    /**
     * Refreshes the live values on each tick: for BLE chargers the energy is read from the
     * charger's info string only when its booking id matches this booking, then the bypass is
     * re-evaluated; the UI step on the main thread either updates energy and views or ends the
     * booking once time has run out.
     */
    suspend fun updateLiveBookingDetails() {
        populateBookingDuration()
        try {
            if (isWifiOrSim(bookingObj.chargerDetails) == false) {
                if (isConnectedToChargerViaBle()) {
                    val bookingIdOnCharger = getBookingIdFromInfoString(
                        boltBleManager!!.getCurrentBookingEnergyConsumptionString(),
                    )
                    currentBookingId = bookingIdOnCharger
                    // A charger still holding another booking's id is ignored, so its energy is
                    // never shown or saved for this booking.
                    if (currentBookingId.isNullOrEmpty().not() && currentBookingId == bookingObj.booking.id) {
                        energyConsumed =
                            getEnergyInKiloWattFromInfoString(
                                boltBleManager!!.getCurrentBookingEnergyConsumptionString(),
                            )
                        updateCurrentEnergyInPrefs(
                            this@LitePublicChargerControlActivity,
                            CurrentBookingEnergy(bookingObj.booking.id, energyConsumed),
                        )
                    }
                }
                this.toggleBypassBleConnectionCheck()
            }

            withContext(Dispatchers.Main) {
                if (bookingRemainingTimeInMillis > 0) {
                    populateCurrentBookingEnergy()
                    checkCommTypeAndToggleChargingViews()
                } else {
                    endBookingAndCloseScreenIfBookingTimeElapsed()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.d("C'mon: updateLiveBookingDetails()\nException: ${e.message}")
        }
    }

    /**
     * Wifi/SIM views change only after the first MQTT status has arrived; BLE views change only
     * while connected and authenticated to this charger.
     */
    private fun checkCommTypeAndToggleChargingViews() {
        // Wifi/SIM chargers report their state through the internet status
        if (isWifiOrSim(bookingObj.chargerDetails)) {
            internetChargerStatus?.let { charging ->
                if (charging != 1) {
                    showChargingStoppedViews()
                } else {
                    showChargingProgressView()
                }
            }
        }
        // For bluetooth chargers, check that the device is connected to the charger
        else if (isConnectedToChargerViaBle()) {
            if (isChargerBleStateOn()) {
                showChargingProgressView()
                updateDidBleStateChangeToCharging()
            } else {
                showChargingStoppedViews()
            }
        }
    }

    /**
     * BLE chargers go straight to the end confirmation when bypassed or connected, otherwise to a
     * prompt to reconnect; Wifi/SIM chargers need the charger not to be reported disconnected.
     */
    private fun checkConnectionAndShowInfoOrConfirmationDialog() {
        if (isWifiOrSim(bookingObj.chargerDetails).not()) {
            if (bypassBleConnectionCheck) {
                dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.EndBookingRequest)
            } else {
                if (isConnectedToChargerViaBle().not()) {
                    dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.ConnectToChargerToEndBooking)
                    isConnectToChargerToEndBleBookingPromptShown = true
                } else {
                    dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.EndBookingRequest)
                }
            }
        } else {
            if (isChargerDisconnected) {
                Toast.makeText(
                    this,
                    getString(R.string.charger_disconnected_while_ending_booking),
                    Toast.LENGTH_LONG,
                ).show()
            } else {
                dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.EndBookingRequest)
            }
        }
    }

    /**
     * Retry from a dialog repeats the action of the state it was shown for; progress states have
     * nothing to retry.
     */
    private fun retryActionBasedOnEventType(eventType: ChargerMonitorDialogViewState) {
        when (eventType) {
            ChargerMonitorDialogViewState.StartingCharging -> {
                checkCommTypeAndStartCharging()
            }

            ChargerMonitorDialogViewState.PauseChargingRequest -> {
                isPauseChargingConfirmationDialogShown = false
                checkCommTypeAndPauseCharging()
            }

            ChargerMonitorDialogViewState.ConnectToChargerToEndBooking -> {
                dismissProcessDialogIfShown()
                startBleDiscoveryService()
                isConnectToChargerToEndBleBookingPromptShown = false
            }

            ChargerMonitorDialogViewState.EndBookingRequest -> {
                checkCommTypeAndEndBooking()
            }

            ChargerMonitorDialogViewState.ConnectingToCharger,
            ChargerMonitorDialogViewState.PausingCharging,
            ChargerMonitorDialogViewState.EndingBooking,
            ChargerMonitorDialogViewState.SyncingChargerLogs,
            ChargerMonitorDialogViewState.GettingThingsReady,
            ChargerMonitorDialogViewState.None,
            ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest,
            -> Unit
        }
    }

    /**
     * Total time is end minus start: 10:00 to 11:00 gives 3,600,000 ms, or 3,602,000 for Wifi/SIM.
     * The countdown and ring are redrawn straight away.
     */
    private fun populateBookingDuration() {
        val dateTimeFormatter = ISODateTimeFormat.dateTimeParser()
        bookingStartTimeISO =
            dateTimeFormatter.parseDateTime(bookingObj.booking.bookingStart)
        bookingEndTimeISO = dateTimeFormatter.parseDateTime(bookingObj.booking.bookingEnd)
        totalTimeInMillis = bookingEndTimeISO.millis - bookingStartTimeISO.millis
        // Wifi/SIM chargers get two extra seconds
        if (isWifiOrSim(bookingObj.chargerDetails)) {
            totalTimeInMillis += 2000L
        }
        populateTimeRemainingCountdown()
        populateProgressCircleViews()
    }

    /**
     * Paid chargers show the estimate with two decimals, for example 12.5 becomes "12.50", and any
     * estimate below 1 shows "0.00"; String.format uses the default locale. Free chargers show the
     * free label and hide the unit.
     */
    private fun populateTotalAmount() {
        if (bookingObj.chargerDetails.isChargerPaid()) {
            val amount: String =
                if (bookingObj.booking.estimatedAmount < 1) "0.00" else String.format(
                    "%.2f",
                    bookingObj.booking.estimatedAmount,
                )
            binding.amountPaidValue.text = amount
        } else {
            binding.amountPaidValue.text = getString(R.string.free)
            binding.amountPaidUnit.visibility = View.INVISIBLE
        }
    }

    /**
     * Only the first connector is shown; an unknown type leaves the layout's default icon while
     * the generic and specific names still come from ChargerMonitorUtils.
     */
    private fun setupConnectorType() {
        if (!bookingObj.chargerDetails.charger.connectors.isNullOrEmpty()) {
            bookingObj.chargerDetails.charger.connectors!![0].type?.let {
                when (it) {
                    "TYPE_2_PLUG" -> {
                        binding.chargingConnectorIcon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_socket_ccs_type2,
                                null
                            )
                        )
                    }

                    "CCS2" -> {
                        binding.chargingConnectorIcon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_socket_ccs_male,
                                null
                            )
                        )
                    }

                    "CHAdeMO" -> {
                        binding.chargingConnectorIcon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_socket_chademo,
                                null
                            )
                        )
                    }

                    "TYPE_6" -> binding.chargingConnectorIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_socket_type6,
                            null
                        )
                    )

                    "TYPE_7" -> binding.chargingConnectorIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_socket_type7,
                            null
                        )
                    )

                    "GB_T" -> binding.chargingConnectorIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_socket_gb_t,
                            null
                        )
                    )

                    "TYPE_D" -> binding.chargingConnectorIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_socket_universal,
                            null
                        )
                    )

                    "Tesla" -> binding.chargingConnectorIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_tesla,
                            null
                        )
                    )

                    "AC001" -> binding.chargingConnectorIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_tesla,
                            null
                        )
                    )

                    "DC001" -> binding.chargingConnectorIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_tesla,
                            null
                        )
                    )

                    "CHOGORI" -> binding.chargingConnectorIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(resources,
                            R.drawable.ic_socket_chogori, null)
                    )

                    "Industrial_Socket" -> binding.chargingConnectorIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(resources,
                            R.drawable.ic_socket_universal, null)
                    )

                    else -> {

                    }
                }
            }
            binding.connectorGenericName.text =
                bookingObj.chargerDetails.charger.connectors!![0].type?.let { type ->
                    ChargerMonitorUtils.getConnectorGenericName(
                        this,
                        type
                    )
                }
            binding.connectorName.text = bookingObj.chargerDetails.charger.connectors!![0].type?.let { type ->
            ChargerMonitorUtils.getConnectorsName(
                this,
                type
            )
        }

        }

        binding.powerRatingValue.text = bookingObj.chargerDetails.chargerType?.powerRating?.value.toString()
        binding.powerRatingUnitValue.text = bookingObj.chargerDetails.chargerType?.powerRating?.unit.toString()
    }

    /**
     * An unknown vehicle type returns before any image load, so the icon keeps its layout default;
     * otherwise Coil loads the vehicle image into the icon, using the type drawable as fallback
     * when the URL is null.
     */
    private fun populateVehicleDetails() {
        binding.evModelName.text = bookingObj.booking.vehicleModel ?: ""
        binding.evRegistrationNumber.text = bookingObj.booking.vehicleRegistrationNumber ?: ""

        val fallbackRes = when (bookingObj.booking.vehicleType) {
            "THREE_WHEELER" -> R.drawable.ic_vehicle_3wheeler
            "FOUR_WHEELER" -> R.drawable.ic_vehicle_4wheeler
            "TWO_WHEELER" -> R.drawable.ic_vehicle_2wheeler
            else -> null
        } ?: return

        binding.evModelIcon.let { view ->
            val url = bookingObj.booking.vehicleImageUrl
            val loader = Coil.imageLoader(view.context)
            val request = ImageRequest.Builder(view.context)
                .data(url)
                .target(view)
                .fallback(fallbackRes)
                .build()
            loader.enqueue(request)
        }
    }

    /**
     * Does nothing without a number. Logs the call with the charger's availability, then opens the
     * dialer with the number filled in, which does not place the call itself.
     */
    private fun callChargerOwner(phoneNumber: String?) {
        if (phoneNumber.isNullOrEmpty())
            return
        chargerAvailability = if (isWifiOrSim(bookingObj.chargerDetails))
            chargerAvailability
        else
            bookingObj.chargerDetails.charger.chargerStatus
        RudderStackLogger.logCallChargerHost(
            bookingObj.chargerDetails.charger.chargerId,
            chargerAvailability,
            null,
            "monitor_screen"
        )
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)
    }

    /**
     * The MQTT connector is created only for Wifi/SIM chargers, and the topic subscription waits
     * for its CONNECTED status. The stored user token must exist, or the !! throws.
     */
    private fun setupLocalVariables() {
        if(isWifiOrSim(bookingObj.chargerDetails)){
            mqttConnector = MqttConnector(this@LitePublicChargerControlActivity)
            mqttConnector?.connectionStatusLiveData?.observe(this, mqttConnectionStatusObserver)
        }
        val sharedPreferences: SharedPreferences = this.getSharedPreferences("userPrefs", MODE_PRIVATE)

        bearerToken = sharedPreferences.getString("user_token_key", null)!!
        toggleBypassBleConnectionCheck()
    }

    /**
     * Builds the status topic from the BLE MAC without colons: "12:34:56:78:9A:BC" gives
     * "/topic/123456789ABC/toAPP". Then subscribes and starts observing status updates.
     */
    private fun subscribeToUpdateChargerStatus() {
        // Status topic of this charger, keyed by its BLE MAC without colons; empty when the MAC is unknown
        val chargerTopic = bookingObj.chargerDetails.specification?.bleMac?.let { bleMac ->
            "/topic/macAddress/toAPP".replace("macAddress", bleMac.replace(":", ""))
        } ?: ""
        topic = chargerTopic
        mqttConnector?.subscribe(chargerTopic, MqttConnector.SUBSCRIPTION_TYPE.WIFI_SIM_CHARGER_STATUS)

        mqttConnector?.chargerStatusLiveData?.observe(this, internetConnectedChargerStatusObserver)
    }

    /**
     * Wifi/SIM chargers are started through REST. BLE chargers get the on command only when
     * connected and not syncing logs, otherwise a scan starts; in that case the server is told
     * later, from onCharging.
     */
    private fun checkCommTypeAndStartCharging() {
        dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.StartingCharging)
        if (isWifiOrSim(bookingObj.chargerDetails)) {
            showButtonProgressAndDisableClick(binding.startPauseCharging, false)
            checkInternetAndMakeApiCall(ChargerEventType.START_CHARGING)
        } else {
            if (isConnectedToChargerViaBle() && !isLogsSyncInProgress) {
                showButtonProgressAndDisableClick(binding.startPauseCharging, false)
                sendTurnOnChargerCommand()
            } else {
                startBleDiscoveryService()
            }
        }
    }

    /**
     * The charger is asked to run until the booking end: 45 minutes left is 2,700,000 ms, sent as
     * 2700.
     */
    private fun sendTurnOnChargerCommand() {
        val currentDateTime = DateTime()
        val secondsDiff =
            (bookingEndTimeISO.millis - currentDateTime.millis)

        // Charge until the booking ends; the duration is passed in seconds
        boltBleManager?.turnChargerOn(
            bookingObj.booking.id,
            (secondsDiff / 1000).toInt(),
            chargerBookingCommandsListener
        )
    }

    /**
     * Posts the charger id to the start endpoint, applies the returned booking on the main thread,
     * and logs a "start" event that carries the returned status as a reason unless it is CHARGING;
     * any exception is logged as the reason.
     */
    private fun makeStartChargingApiCall() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val jsonObj = JsonObject()
                jsonObj.addProperty("chargerId", bookingObj.chargerDetails.charger.chargerId)
                val requestBody = jsonObj.toString().toRequestBody("application/json".toMediaTypeOrNull())

                val startChargingResponse = mainRepository.startCharging(bookingObj.booking.id, apiToken, bearerToken, requestBody)

                withContext(Dispatchers.Main) {
                    applyStartedBooking(startChargingResponse)
                }

                if (isChargerStatusOnServerCharging(startChargingResponse.chargerDetails.charger.chargerStatus)) {
                    RudderStackLogger.logStartPauseOrEndChargingEvents(startChargingResponse.chargerDetails.charger.chargerId,
                        bookingObj.booking.id,
                        "START".lowercase(),
                        getCurrentTime(),
                        bleName,
                        bleRssiStrength)
                }
                else {
                    RudderStackLogger.logStartPauseOrEndChargingEvents(
                        bookingObj.chargerDetails.charger.chargerId,
                        bookingObj.booking.id,
                        "START".lowercase(),
                        getCurrentTime(),
                        bleName,
                        bleRssiStrength,
                        "Charger status is " + startChargingResponse.chargerDetails.charger.chargerStatus)
                }
            } catch (e: Exception) {
                RudderStackLogger.logStartPauseOrEndChargingEvents(
                    bookingObj.chargerDetails.charger.chargerId,
                    bookingObj.booking.id,
                    "START".lowercase(),
                    getCurrentTime(),
                    bleName,
                    bleRssiStrength,
                    e.toString())
            }
        }
    }

    /**
     * Same dispatch as starting: REST for Wifi/SIM, the off command for a connected, non-syncing
     * BLE charger, otherwise a new scan.
     */
    private fun checkCommTypeAndPauseCharging() {
        dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.PausingCharging)

        if (isWifiOrSim(bookingObj.chargerDetails)) {
            showButtonProgressAndDisableClick(binding.startPauseCharging, false)
            checkInternetAndMakeApiCall(ChargerEventType.PAUSE_CHARGING)
        } else if (isConnectedToChargerViaBle() && !isLogsSyncInProgress) { //If connected
            showButtonProgressAndDisableClick(binding.startPauseCharging, false)
            sendPauseChargingCommand()
        } else {
            startBleDiscoveryService()
        }
    }

    private fun sendPauseChargingCommand() {
        boltBleManager?.turnChargerOff(bookingObj.booking.id, chargerBookingCommandsListener)
    }

    /**
     * Sends the current energy with the stop request; the "stop" analytics event carries the
     * returned status as a reason unless it is STOPPED.
     */
    private fun makePauseChargingApiCall() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val jsonObj = JsonObject()
                jsonObj.addProperty("energyConsumed", energyConsumed)
                val requestBody = jsonObj.toString().toRequestBody("application/json".toMediaTypeOrNull())

                val stopChargingResponseData =
                    mainRepository.stopCharging(
                        bookingObj.booking.id,
                        requestBody,
                        apiToken,
                        bearerToken
                    )

                withContext(Dispatchers.Main) {
                    applyPausedBooking(stopChargingResponseData)
                }

                if (isChargerStatusOnServerPaused(stopChargingResponseData.chargerDetails.charger.chargerStatus)) {
                    RudderStackLogger.logStartPauseOrEndChargingEvents(stopChargingResponseData.chargerDetails.charger.chargerId,
                        bookingObj.booking.id,
                        "STOP".lowercase(),
                        getCurrentTime(),
                        bleName,
                        bleRssiStrength)
                }
                else {
                    RudderStackLogger.logStartPauseOrEndChargingEvents(
                        bookingObj.chargerDetails.charger.chargerId,
                        bookingObj.booking.id,
                        "STOP".lowercase(),
                        getCurrentTime(),
                        bleName,
                        bleRssiStrength,
                        "charger status is " + stopChargingResponseData.chargerDetails.charger.chargerStatus)
                }
            } catch (e: Exception) {
                RudderStackLogger.logStartPauseOrEndChargingEvents(bookingObj.chargerDetails.charger.chargerId,
                    bookingObj.booking.id,
                    "STOP".lowercase(),
                    getCurrentTime(),
                    bleName,
                    bleRssiStrength,
                    e.toString())
            }
        }
    }

    /**
     * Ending needs internet for every charger type because the server must close the booking. The
     * dialog state is set on a coroutine launched on Main, so it is applied after this method
     * returns.
     */
    private fun checkCommTypeAndEndBooking() {
        if (isOnline(this)) {
            lifecycleScope.launch(Dispatchers.Main) {
                dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.EndingBooking)
                delay(20)
            }

            if (isWifiOrSim(bookingObj.chargerDetails)) {
                showButtonProgressAndDisableClick(binding.endBooking, false)
                checkInternetAndMakeApiCall(ChargerEventType.END_CHARGING)
                return
            }

            // With the bypass on, a BLE charger's booking is ended through REST alone, without a
            // BLE end command.
            if (bypassBleConnectionCheck) {
                showButtonProgressAndDisableClick(binding.endBooking, false)
                checkInternetAndMakeApiCall(ChargerEventType.END_CHARGING)
                return
            }

            // Connected BLE chargers are ended on the device first; the REST call follows in
            // onBookingEnded.
            if (isConnectedToChargerViaBle() && !isLogsSyncInProgress)  {
                showButtonProgressAndDisableClick(binding.endBooking, false)
                sendEndBookingCommand()
            } else {
                startBleDiscoveryService()
            }
        } else {
            Toast.makeText(
                this,
                getString(R.string.connect_to_internet_to_end_booking),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun sendEndBookingCommand() {
        boltBleManager?.sendEndBookingCommandToCharger(bookingObj.booking.id, chargerBookingCommandsListener)
    }

    // Uses the larger of the locally read energy and the energy stored in the BLE failure logs
    suspend fun populateBleUnableToChargeLogsRequestObj(bookingId: String): EndBookingRequestObj {
        val bleUnableToChargeLogsRequestObj = boltManager.getBleFailureEventLogsListByBookingId(bookingId)
        val energyConsumed = if (this.energyConsumed > (bleUnableToChargeLogsRequestObj?.energyConsumed ?: 0.0f)) {
            this.energyConsumed
        } else {
            bleUnableToChargeLogsRequestObj?.energyConsumed ?: 0.0f
        }
        // No stored log record counts as never having charged.
        val isBleChargerStateChangedToCharging =
            bleUnableToChargeLogsRequestObj?.isBleChargerStateChangedToCharging ?: false
        return EndBookingRequestObj(energyConsumed, isBleChargerStateChangedToCharging)
    }

    /**
     * Builds the end request from the larger energy value and the charged flag, ends the booking,
     * and replaces bookingObj with the response. A final status records the end time and uploads
     * failure logs for BLE chargers before the success step; any other status or an exception
     * resets the end button.
     */
    private fun makeEndBookingApiCall() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val endBookingRequestObj: EndBookingRequestObj = runBlocking {
                    populateBleUnableToChargeLogsRequestObj(bookingObj.booking.id)
                }
                val json = Gson().toJson(endBookingRequestObj)
                val requestBody = json.toRequestBody("application/json".toMediaTypeOrNull())
                bookingObj = mainRepository.endBooking(
                    bookingObj.booking.id,
                    apiToken,
                    bearerToken,
                    requestBody
                )
                if (hasBookingEndedOnServer(bookingObj.booking.bookingStatus)) {
                    if (bookingObj.chargerDetails.isBoltBleCharger()) {
                        mainRepository.updateBookingEndTime(
                            this@LitePublicChargerControlActivity,
                            bookingObj.booking.id,
                            getCurrentUTC()
                        )
                        startUploadBleBookingFailureLogs(this@LitePublicChargerControlActivity, apiToken)
                    }
                    withContext(Dispatchers.Main) {
                        onEndBookingSucceeded()
                    }
                    RudderStackLogger.logStartPauseOrEndChargingEvents(
                        bookingObj.chargerDetails.charger.chargerId, bookingObj.booking.id,
                        "END".lowercase(Locale.ROOT), getCurrentTime(), bleName,
                        bleRssiStrength
                    )
                } else {
                    withContext(Dispatchers.Main) {
                        resetEndBookingButtonAfterEnd()
                    }
                    RudderStackLogger.logStartPauseOrEndChargingEvents(
                        bookingObj.chargerDetails.charger.chargerId, bookingObj.booking.id,
                        "END".lowercase(Locale.ROOT), getCurrentTime(), bleName,
                        bleRssiStrength,
                        "Charger status is " + bookingObj.chargerDetails.charger.chargerStatus
                    )
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    resetEndBookingButtonAfterFailure()
                }
                RudderStackLogger.logStartPauseOrEndChargingEvents(
                    bookingObj.chargerDetails.charger.chargerId, bookingObj.booking.id,
                    "END".lowercase(Locale.ROOT), getCurrentTime(), bleName, bleRssiStrength,
                    e.message
                )
            }
        }
    }

    /**
     * Marks the cut-off so later error codes are ignored, shows the cut-off card, and greys out
     * start/pause.
     */
    private fun showBookingEndedDueToEnergyCutOffViews() {
        isBookingEndedDueEnergyCutOff = true
        binding.errorWarningCardView.visibility = View.VISIBLE
            if (!binding.errorCardContactSupportLayout.isVisible) {
                binding.errorCardContactSupportLayout.visibility = View.VISIBLE
            }
        binding.errorHeadingText.text =
            getString(R.string.charger_paused_automatically)
        binding.errorHeadingSubtext.text =
            getString(R.string.vehicle_has_already_consumed_the_requested_energy_please_book_another_session_to_continue)
        toggleButtonsClickableStateBasedOnErrorCode(true)
    }

    /**
     * Besides enabling or disabling start/pause, it also sets the button colour: grey when
     * disabled, the app colour when enabled.
     */
    private fun toggleButtonsClickableStateBasedOnErrorCode(disableStartPauseButton: Boolean) {
        if (disableStartPauseButton) {
                binding.startPauseCharging.isClickable = false
                binding.startPauseCharging.isEnabled = false
                binding.startPauseCharging.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.bolt_medium_grey
                    )
                )
            
        } else {
                binding.startPauseCharging.isClickable = true
                binding.startPauseCharging.isEnabled = true
                binding.startPauseCharging.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.app_color
                    )
                )
            
        }
    }

    /**
     * Ignored after an energy cut-off. Only the first code in the list sets the message, and an
     * empty or null list hides the card and re-enables start/pause.
     */
    private fun toggleErrorMessageBasedOnErrorCode(
        errorCodesList: ArrayList<ErrorCodeChargerOffState>?
    ) {

        if (!isBookingEndedDueEnergyCutOff) {
            if (!errorCodesList.isNullOrEmpty()) {
                binding.errorWarningCardView.visibility = View.VISIBLE
                if (!binding.errorCardContactSupportLayout.isVisible) {
                    binding.errorCardContactSupportLayout.visibility = View.VISIBLE
                }
                errorCodesList[0].let { setErrorCodeMessageAndToggleButtonsIfRequired(it) }
            } else {
                binding.errorWarningCardView.visibility = View.GONE
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }
        }
    }

    /**
     * Each listed fault shows "paused automatically" with its own reason and leaves start/pause
     * enabled; any other code switches to stopped views.
     */
    private fun setErrorCodeMessageAndToggleButtonsIfRequired(errorCodeChargerOffState: ErrorCodeChargerOffState) {
        when (errorCodeChargerOffState) {
            ErrorCodeChargerOffState.INPUT_POWER_FAILURE -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.mains_power_is_not_available)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.UNDER_VOLTAGE_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.under_voltage_fault)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.OVER_VOLTAGE_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.over_voltage_fault)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.UNDER_FREQUENCY_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.under_frequency_fault)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.OVER_FREQUENCY_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.over_frequency_fault)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.LOW_TEMPERATURE_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.low_temperature_detected)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.HIGH_TEMPERATURE_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.high_temperature_detected)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.NO_LOAD_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.no_load_detected_by_the_charger)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.OVER_CURRENT_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.over_current_detected)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.SHORT_CIRCUIT_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.short_circuit_fault)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.RCD_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.rcd_fault)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.EMERGENCY_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.emergency_fault)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.OUTPUT_CONTACTOR_FAILURE -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.output_contractor_failure)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.EARTH_PRESENCE_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.earth_fault_detected)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.ENERGY_METER_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.energy_meter_fault)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            else -> {
                showChargingStoppedViews()
                binding.errorHeadingText.clearComposingText()
                binding.errorHeadingSubtext.clearComposingText()
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }
        }

    }

    /**
     * Clears the bypass and stores that this booking has charged, so later bypass checks read true
     * and never bypass again.
     */
    private fun updateDidBleStateChangeToCharging() {
        bypassBleConnectionCheck = false
        boltManager.updateIsBleChargerStateChangedToCharging(
            this@LitePublicChargerControlActivity, bookingObj.booking.id,
            true
        )
    }

    /**
     * When offline, no call is made and nothing is queued for later.
     */
    private fun checkInternetAndMakeApiCall(eventType: ChargerEventType) {
        if (isOnline(this@LitePublicChargerControlActivity)) {
            when (eventType) {
                ChargerEventType.START_CHARGING -> {
                    makeStartChargingApiCall()
                }

                ChargerEventType.PAUSE_CHARGING -> {
                    makePauseChargingApiCall()
                }

                ChargerEventType.END_CHARGING -> {
                    makeEndBookingApiCall()
                }
            }
        }
    }

    /**
     * Connected means authenticated, connected per the manager, and linked to a device whose MAC
     * matches the booking's charger, compared without regard to case.
     */
    fun isConnectedToChargerViaBle(): Boolean {
        return isBleConnectionAuthenticated && boltBleManager?.isConnected == true && boltBleManager?.bluetoothDevice != null && boltBleManager?.bluetoothDevice?.address?.uppercase() == bookingObj.chargerDetails.specification?.bleMac?.uppercase()
    }

    /**
     * Clears the authenticated flag once the connection no longer holds, so a later connection
     * must authenticate again before commands are sent.
     */
    fun toggleBleConnectionAuthenticatedFlag() {
        if (!isConnectedToChargerViaBle()) {
            isBleConnectionAuthenticated = false
        }
    }

    /**
     * Start/pause gets a white spinner. End-booking gets a green spinner, hides start/pause and
     * drops its click listener so it cannot be tapped twice. For a BLE command on start/pause, a 3
     * s check restores the label from the charger's power state if the spinner is still running.
     */
    private fun showButtonProgressAndDisableClick(
        button: MaterialButton,
        isBleConnectionInProgress: Boolean
    ) {
        if (button == binding.startPauseCharging) {
            button.showProgress {
                progressColor = Color.parseColor("#FFFFFF")
            }
        } else {
            button.showProgress {
                progressColor = Color.parseColor("#62d16a")
            }
            binding.startPauseCharging.visibility = View.INVISIBLE
            binding.endBooking.setOnClickListener(null)
            binding.endBooking.isEnabled = false
        }
        toggleButtonsClickableState(false)
        if (button == binding.startPauseCharging && !isWifiOrSim(bookingObj.chargerDetails) && !isBleConnectionInProgress) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (button.isProgressActive()) {
                    hideButtonProgressAndShowButton(
                        button,
                        if (isChargerBleStateOn()) R.string.pause_text else R.string.start_charging
                    )
                }
            }, 3000)
        }
    }

    /**
     * Restores the end-booking listener removed when its spinner was shown, then re-enables both
     * buttons.
     */
    fun hideButtonProgressAndShowButton(button: MaterialButton, buttonText: Int) {
        button.hideProgress(buttonText)
        if (button == binding.endBooking) {
            binding.endBooking.setOnClickListener {
                checkConnectionAndShowInfoOrConfirmationDialog()
            }
        }
        toggleButtonsClickableState(true)
    }

    /**
     * Disabling leaves end-booking usable while the bypass is on; start/pause always follows the
     * given flag.
     */
    private fun toggleButtonsClickableState(isButtonClickable: Boolean) {
        if (bypassBleConnectionCheck && !isButtonClickable) {
            binding.endBooking.isEnabled = true
            binding.endBooking.isClickable = true
            // End booking stays usable while the connection check is bypassed
        } else {
            binding.endBooking.isEnabled = isButtonClickable
            binding.endBooking.isClickable = isButtonClickable
        }
        binding.startPauseCharging.isEnabled = isButtonClickable
        binding.startPauseCharging.isClickable = isButtonClickable
    }

    fun showChargingStoppedViewsOnBookingEndedInDevice() {
        binding.chargingStatusStaticText.text = getString(R.string.paused)
        binding.boltControlChargingLottieView.visibility = View.GONE
        binding.boltControlDischargingLottieView.visibility = View.VISIBLE
    }

    /**
     * Resets the attempt counter so the next search gets a full set of retries.
     */
    private fun showSearchChargerAgainOption() {
        binding.startPauseCharging.isEnabled = true
        binding.startPauseCharging.isClickable = true
        binding.startPauseCharging.text = getString(R.string.search_again)
        binding.startPauseCharging.tag = "searchAgain"
        binding.chargingStatusStaticText.text = getString(R.string.search_again)
        reconnectAttempts = 0
    }

    /**
     * Only updates the button and status for a pending reconnect; it does not start a scan itself.
     */
    private fun showSearchingForCharger() {
        showButtonProgressAndDisableClick(binding.startPauseCharging, true)
        binding.chargingStatusStaticText.text =
            getString(R.string.charger_control_connecting_to_charger)
        binding.startPauseCharging.tag = "connecting"
    }

    /**
     * Uses the energy saved in prefs only when it belongs to this booking, scaled by the charger's
     * energy factor: 1.5 kWh with factor 1.0 shows "1.500", and the value is also written into
     * bookingObj.
     */
    private fun populateCurrentBookingEnergy() {
        val getCurrentBookingEnergyFromDevice =
            getCurrentEnergyFromPrefs(this)
        if (getCurrentBookingEnergyFromDevice?.bookingId == bookingObj.booking.id) {
            val currentEnergyConsumedValue =
                (getCurrentEnergyFromPrefs(this)?.energyValue?.toDouble()
                    ?.times(bookingObj.chargerDetails.charger.energyFactor) ?: 0.0)
            bookingObj.booking.energyConsumption.value = currentEnergyConsumedValue.toFloat()

            binding.energyConsumedValue.text =
                String.format("%.3f", currentEnergyConsumedValue.toFloat())
        }
    }

    /**
     * Unavailable disables start/pause and shows the internet-lost card; available hides the card
     * and enables the button again.
     */
    private fun updateChargerStatusView(isAvailable: Boolean) {
        if (isAvailable) {
            binding.errorWarningCardView.visibility = View.GONE
            binding.startPauseCharging.isEnabled = true
        } else {
            binding.errorWarningCardView.visibility = View.VISIBLE
            binding.errorHeadingText.text = getString(R.string.internet_connection_lost)
            binding.errorHeadingSubtext.text = getString(R.string.charger_unavailable)
            binding.startPauseCharging.isEnabled = false
        }
    }

    /**
     * State 1 refreshes the charging views, states 0 and 9 start ending the booking, and any other
     * value also refreshes the views.
     */
    private fun readInternetChargerStatusAndTakeAction(internetChargerStatus: Int?) {
        when (internetChargerStatus) {
            1 -> {
                checkCommTypeAndToggleChargingViews()
            }

            9 -> {
                checkCommTypeAndEndBooking()
            }

            0 -> {
                checkCommTypeAndEndBooking()
            }

            else -> {
                checkCommTypeAndToggleChargingViews()
            }
        }
    }

    /**
     * A missing charger type counts as BLE.
     */
    fun isWifiOrSim(charger: ChargersModel.ChargerData): Boolean {
        return charger.chargerType?.mode == "WIFI" || charger.chargerType?.mode == "SIM"
    }

    private fun isBookingEnded(bookingStatus: String): Boolean {
        return bookingStatus == "ENDED"
    }

    private fun isBookingTerminated(bookingStatus: String): Boolean {
        return bookingStatus == "TERMINATED"
    }

    private fun isBookingCanceled(bookingStatus: String): Boolean {
        return bookingStatus == "CANCELLED"
    }

    private fun isBookingClosed(bookingStatus: String): Boolean {
        return bookingStatus == "CLOSED"
    }

    /**
     * Any of ENDED, TERMINATED, CANCELLED or CLOSED counts as ended.
     */
    private fun hasBookingEndedOnServer(bookingStatus: String): Boolean {
        return isBookingEnded(bookingStatus) || isBookingTerminated(bookingStatus)
                || isBookingCanceled(bookingStatus) || isBookingClosed(bookingStatus)
    }

    /**
     * The newer of the two readings wins: heartbeat at 100 and command write at 120 use the write
     * state, while equal timestamps use the heartbeat.
     */
    private fun compareTimeStampAndReturnChargerOnStateBoolean(
        chargerPowerState: ChargerPowerState
    ): Boolean {
        return if (
            chargerPowerState.heartbeatPktChargerPowerStateTimestamp
            < chargerPowerState.cmdWriteChargerPowerStateTimestamp
        ) {
            chargerPowerState.cmdWriteChargerPowerState == BoltBleManager.ChargerWriteCommandResponsePowerState.CHARGER_ON.ordinal
        } else {
            chargerPowerState.heartbeatPktChargerPowerState == BoltBleManager
                .HeartBeatPktChargerPowerState.CHARGING_IN_PROGRESS.ordinal
        }
    }

    /**
     * False whenever the phone is not connected and authenticated to this charger.
     */
    private fun isChargerBleStateOn(): Boolean {
        if (isConnectedToChargerViaBle()) {
            val chargerPowerState = boltBleManager!!.getChargerPowerState()
            if (compareTimeStampAndReturnChargerOnStateBoolean(chargerPowerState)) {
                return true
            }
        }

        return false
    }

    internal fun isChargerStatusOnServerCharging(chargerStatus: String?): Boolean {
        return chargerStatus == "CHARGING"
    }

    internal fun isChargerStatusOnServerPaused(chargerStatus: String?): Boolean {
        return chargerStatus == "STOPPED"
    }

    private fun isChargerStatusOnServerBooked(chargerStatus: String?): Boolean {
        return chargerStatus == "BOOKED"
    }

    /**
     * Asks for Bluetooth only when an adapter exists and is off; any exception is ignored.
     */
    internal fun turnOnBluetoothIfOff() {
        try {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            if (bluetoothAdapter != null) {
                if (!bluetoothAdapter!!.isEnabled) {
                    checkBluetoothStatus()
                }
            }
        } catch (e: Exception) {
            // Errors are ignored
        }
    }

    /**
     * Starts one scan at a time. It creates the discovery service and BLE manager once, posts the
     * connecting state, logs the attempt, shows the spinner, and arms the 30 s timeout.
     * onScanResult dereferences the manager with !!, so it must exist by then.
     */
    internal fun startBleDiscoveryService() {
        if (!isScanning) {
            if (bleDiscoveryService == null) {
                bleDiscoveryService = BleDiscoveryService(
                    this,
                    this,
                    null,
                    apiToken
                )
            }

            deviceFound = false
            bleDiscoveryService?.startScan()
            isScanning = true
            dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.ConnectingToCharger)
            showConnectingToChargerViews()
            val reason = "Re-attempt count: ${reconnectAttempts}"
            storeBleBookingEventInDb(
                bookingObj.booking.id,
                BleUnableToChargeLogType.BLE_SCAN_STARTED,
                "SUCCESS",
                reason,
                getCurrentTime()
            )
            boltBleManager = boltBleManager ?: BoltBleManager(this, this)
            showButtonProgressAndDisableClick(binding.startPauseCharging, true)
            binding.startPauseCharging.tag = "connecting"
            binding.chargingStatusStaticText.text = getString(
                R.string.charger_control_connecting_to_charger
            )
            stopBleDiscoveryServiceAfterTimeout()
        }
    }

    /**
     * After the timeout, the scan is stopped and the flag cleared. If nothing matched, the user
     * gets a toast and a "search again" button.
     */
    private fun stopBleDiscoveryServiceAfterTimeout() {
        handlerMainLooper = Handler(Looper.getMainLooper())
        handlerMainLooper?.postDelayed({
            bleDiscoveryService?.stopScan()
            isScanning = false
            if (!deviceFound) {
                Toast.makeText(
                    this,
                    getString(R.string.unable_to_locate_charger),
                    Toast.LENGTH_LONG
                ).show()
                binding.chargingStatusStaticText.text = getString(R.string.search_again)
                hideButtonProgressAndShowButton(
                    binding.startPauseCharging,
                    R.string.search_again
                )
                binding.startPauseCharging.tag = "searchAgain"
            }
        }, bleScanTimeoutDuration)
    }

    /**
     * Reports the device firmware to the server only when the UID, version and activation state
     * are all known and the version differs from the server's.
     */
    private fun extractChargerDetailsFirmCharacteristics() {
        val chargerUID = boltBleManager?.chargerUID
        val chargerFirmwareVersion = boltBleManager?.chargerFirmwareVersion
        val chargerActivationState = boltBleManager?.chargerActivationState

        if (chargerUID != null) {
            if (
                chargerFirmwareVersion != null
                && chargerActivationState != null
                && isMismatchInFirmwareVersionOnServerAndDevice(chargerFirmwareVersion)
            ) {
                pingFirmwareVersionOnServer(
                    chargerUID,
                    chargerFirmwareVersion,
                    chargerActivationState
                )
            }
        }
    }

    private fun isMismatchInFirmwareVersionOnServerAndDevice(
        bleDeviceFirmwareVersion: String
    ): Boolean {
        val serverChargerSpecFirmwareVersion = bookingObj.chargerDetails.specification?.firmware

        // A missing server version also counts as a mismatch.
        if (serverChargerSpecFirmwareVersion != bleDeviceFirmwareVersion) {
            return true
        }

        return false
    }

    /**
     * Sends the booking id to a connected charger that has not yet confirmed it.
     */
    internal fun updateCurrentBookingIdInChargerIfRequired() {
        if (isConnectedToChargerViaBle() && !isCurrentBookingIdSet) {
            setBookingIdAndTypeBasedOnFirmwareVersion()
        }
    }

    /**
     * The inner call passes the activation state second, so it resolves to another function with
     * that parameter order, not to this one; it runs on the IO dispatcher.
     */
    private fun pingFirmwareVersionOnServer(
        chargerId: String,
        firmwareVersion: String,
        activationState: Int
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            pingFirmwareVersionOnServer(
                chargerId,
                activationState,
                firmwareVersion
            )
        }
    }

    /**
     * True only when a manager exists and its state is none of connected, connecting or
     * disconnecting; without a manager it returns false, so onScanResult does not connect.
     */
    private fun isDeviceDisconnectedAndNotConnecting(): Boolean {
        return if (boltBleManager != null) {
            if (
                boltBleManager?.getConnectionState() != BluetoothProfile.STATE_CONNECTED
                && boltBleManager?.getConnectionState() != BluetoothProfile.STATE_CONNECTING
                && boltBleManager?.getConnectionState() != BluetoothProfile.STATE_DISCONNECTING
            ) {
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Removes the saved energy entry when it belongs to another booking or is missing, so energy
     * from an earlier session is not shown.
     */
    private fun clearCurrentEnergyPrefsIfRequired() {
        val bookingId = bookingObj.booking.id
        val currentEnergyObj = getCurrentEnergyFromPrefs(this)

        if (bookingId != currentEnergyObj?.bookingId) {
            val sharedPreferences = getSharedPreferences(
                "bookingSharedPrefs",
                MODE_PRIVATE
            )
            val editor = sharedPreferences.edit()
            editor.remove("currentEnergyObj")
            editor.apply()
        }
    }

    /**
     * Sets the ended flag before syncing so onSummarySyncComplete takes the post-end chain; unlike
     * fetchChargerSummaryLogsFromDevice it shows no sync dialog.
     */
    private fun fetchAllChargerLogsFromDeviceAfterBookingEnded() {
        isBleBookingEndedOnServer = true
        try {
            if (isConnectedToChargerViaBle()) {
                isLogsSyncInProgress = true
                toggleButtonsStateBasedOnLogsSyncProgress()
                boltBleManager?.startChargingSummarySync(this)
            }
        } catch (e: Exception) {
            // Errors are ignored
        }
    }

    /**
     * Run 200 ms after authentication: shows the syncing dialog, locks the buttons, and starts the
     * summary step of the log chain.
     */
    private fun fetchChargerSummaryLogsFromDevice() {
        try {
            if (isConnectedToChargerViaBle()) {
                isLogsSyncInProgress = true
                dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.SyncingChargerLogs)
                toggleButtonsStateBasedOnLogsSyncProgress()
                boltBleManager?.startChargingSummarySync(this)
            }
        } catch (e: Exception) {
            // Errors are ignored
        }
    }

    /**
     * Asks the server for the booking's energy for this charger and applies it on the main thread;
     * failures are ignored.
     */
    private fun getRemoteChargerEnergyConsumption() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val jsonObj = JsonObject().apply {
                    addProperty("chargerId", bookingObj.chargerDetails.charger.chargerId)
                    addProperty("bookingId", bookingObj.booking.id)
                }
                val requestBody = jsonObj.toString().toRequestBody(
                    "application/json".toMediaTypeOrNull()
                )
                val response = mainRepository.getRemoteChargerEnergyConsumption(
                    apiToken,
                    bearerToken,
                    requestBody
                )
                withContext(Dispatchers.Main) {
                    updateRemoteEnergyConsumption(
                        response
                    )
                }
            } catch (e: Exception) {
                // Errors are ignored
            }
        }
    }

    /**
     * No charger data from the server shows the disconnected card; a failed request is only
     * logged.
     */
    private fun getRemoteChargerStatus() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val chargerData: RemoteChargerStatusResponse.ChargerData? = mainRepository.getRemoteChargerStatus(
                    apiToken,
                    bearerToken,
                    bookingObj.chargerDetails.charger.chargerId
                )
                withContext(Dispatchers.Main) {
                    toggleChargerDisconnectedViews(chargerData == null)
                }
            } catch (e: Exception) {
                RudderStackLogger.logChargerStatusFailure(bookingObj.chargerDetails.charger.chargerId, e.toString())
            }
        }
    }

    /**
     * The card stays in its disconnected state until onAuthenticationSuccessful clears it.
     */
    override fun onDeviceConnected(device: BluetoothDevice?) {
        BoltLog.addBluetoothLog(className, "Device connected " + device?.name)
        val extraData: String = "onDeviceConnected: " + "reconnectAttempts: " + reconnectAttempts
        storeBleBookingEventInDb(
            bookingId = bookingObj.booking.id,
            eventType = BleUnableToChargeLogType.BLE_CONNECTED,
            eventStatus = "SUCCESS",
            reason = extraData,
            timestamp = getCurrentTime()
        )
        toggleChargerDisconnectedViews(true)
    }

    /**
     * Logs the drop, shows the disconnected card, then either counts a retry or, past five, offers
     * "search again".
     */
    override fun onDeviceDisconnected(device: BluetoothDevice?, status: Boolean?) {
        BoltLog.addBluetoothLog(className, "Device disconnected " + device?.name)

        val extraData: String = "onDeviceDisconnected: " + "reconnectAttempts: " + reconnectAttempts
        storeBleBookingEventInDb(
            bookingObj.booking.id,
            BleUnableToChargeLogType.BLE_CONNECTED,
            "FAILURE",
            extraData,
            getCurrentTime()
        )

        toggleChargerDisconnectedViews(true)

        if (reconnectAttempts > noOfReconnectAttempts) {
            showSearchChargerAgainOption()
        } else {
            reconnectAttempts++
            showSearchingForCharger()
        }
    }

    override fun onDeviceConnecting(device: BluetoothDevice?) {
        BoltLog.addBluetoothLog(className, "Device connecting " + device?.name)
    }

    override fun onDeviceConnectionLost() {
        BoltLog.addBluetoothLog(className, "Device connection lost")
        toggleChargerDisconnectedViews(true)
    }

    /**
     * After the handshake: reset retries, clear the card, show "getting ready", then log, mark the
     * connection authenticated, check firmware, send the booking id, and refresh views. Log sync
     * starts 200 ms later.
     */
    override fun onAuthenticationSuccessful() {
        reconnectAttempts = 0
        toggleChargerDisconnectedViews(false)
        dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.GettingThingsReady)
        BoltLog.addBluetoothLog(className,"Device Authenticated -- ${bookingObj.chargerDetails.specification?.bleName?.uppercase(Locale.ROOT)}")
        val extraData = "Re-attempt count: ${reconnectAttempts}"
        storeBleBookingEventInDb(bookingId = bookingObj.booking.id, eventType = BleUnableToChargeLogType.HANDSHAKE_AUTH, eventStatus = "SUCCESS", reason = extraData, timestamp =  getCurrentTime())
        isBleConnectionAuthenticated = true
        binding.chargingStatusStaticText.text = getString(R.string.connected)
        extractChargerDetailsFirmCharacteristics()
        setBookingIdAndTypeBasedOnFirmwareVersion()
        checkCommTypeAndToggleChargingViews()

        Handler(mainLooper).postDelayed({
            fetchChargerSummaryLogsFromDevice()
        }, 200L)
    }

    /**
     * Counted like a disconnect: retries up to the limit, then "search again".
     */
    override fun onAuthenticationFailed(device: BluetoothDevice?) {
        BoltLog.addBluetoothLog(className, "Device authentication failed for " + device?.name)
        val extraData: String = "auth failed: " + "reconnectAttempts: " + reconnectAttempts
        storeBleBookingEventInDb(bookingId = bookingObj.booking.id, eventType = BleUnableToChargeLogType.HANDSHAKE_AUTH, eventStatus = "FAILURE", reason = extraData, timestamp =  getCurrentTime())
        if (reconnectAttempts > noOfReconnectAttempts) {
            showSearchChargerAgainOption()
        } else {
            reconnectAttempts++
            showSearchingForCharger()
        }

    }

    /**
     * The card text depends on the transport; for BLE the contact-support row is hidden. Clearing
     * the state only hides the card.
     */
    internal fun toggleChargerDisconnectedViews(isChargerDisconnected: Boolean) {
        if (isChargerDisconnected) {
            if (binding.errorWarningCardView.visibility != View.VISIBLE) {
                binding.errorWarningCardView.visibility = View.VISIBLE
            }
            if (isWifiOrSim(bookingObj.chargerDetails)) {
                binding.errorHeadingText.text = getString(R.string.internet_connection_lost)
                binding.errorHeadingSubtext.text = getString(R.string.charger_unavailable)
            } else {
                binding.errorHeadingText.text = getString(R.string.bluetooth_connection_lost)
                binding.errorHeadingSubtext.text = getString(R.string.ble_error_message)
                binding.errorCardContactSupportLayout.visibility = View.GONE
            }
        } else {
            binding.errorWarningCardView.visibility = View.GONE
            binding.errorHeadingText.clearComposingText()
            binding.errorHeadingSubtext.clearComposingText()
        }
    }

    /**
     * Only a result whose MAC matches the booked charger, compared without regard to case, is
     * handled: the scan stops, and a connection with the charger's key is attempted only when the
     * manager is idle.
     */
    override fun onScanResult(callbackType: Int, result: ScanResult, boltUser: BoltUser?) {
        if (bookingObj.chargerDetails.specification?.bleMac?.uppercase(Locale.ROOT) == result.device.address.uppercase(Locale.ROOT)) {

            BoltLog.addBluetoothLog(className, "BLE scan result, device found -- ${result.device.name?.uppercase(Locale.ROOT)}, device to be found -- ${bookingObj.chargerDetails.specification?.bleName?.uppercase(Locale.ROOT)}, -- bluetooth status is ${boltBleManager?.connectionState}")

            val reAttemptValue: String = "Re-attempt count: ${reconnectAttempts}"
            storeBleBookingEventInDb(bookingId = bookingObj.booking.id, eventType = BleUnableToChargeLogType.BLE_DEVICE_FOUND, eventStatus = "SUCCESS", reason = reAttemptValue, timestamp =  getCurrentTime())

            bleDiscoveryService?.stopScan()
            isScanning = false

            Timber.d("C\'mon: In onScanResult()\nBLE MAC matched with intended device\nisScanning: $isScanning\nScan Stopped\n")

            if (this.isDeviceDisconnectedAndNotConnecting()) {
                deviceFound = true
                bleName = bookingObj.chargerDetails.specification?.bleName
                bleRssiStrength = result.rssi
                boltBleManager!!.connectToDevice(
                    bookingObj.chargerDetails.specification?.bleMac,
                    bookingObj.chargerDetails.specification?.key,
                    chargerBookingCommandsListener
                )
                Timber.d("C\'mon: In onScanResult() connectToDevice() called")
                storeBleBookingEventInDb(bookingId = bookingObj.booking.id, eventType = BleUnableToChargeLogType.BLE_CONNECT_ATTEMPT, eventStatus = "SUCCESS", reason = reAttemptValue, timestamp =  getCurrentTime())
            }
        }
    }

    // Firmware with optimised log sync takes a time-and-energy booking, older firmware only the booking id
    private fun setBookingIdAndTypeBasedOnFirmwareVersion() {
        boltBleManager?.let {
            val supportsSummaryLogs = it.doesFirmwareSupportErrorCodesAndOptimisedLogSync()
            if (supportsSummaryLogs) {
                it.setCurrentBookingIdWithBookingTypeAndEnergy(
                    bookingObj.booking.id,
                    "TIME_AND_ENERGY_BASED",
                    estimateEnergy.toLong(),
                    chargerBookingCommandsListener
                )
            } else {
                it.setCurrentBookingId(bookingObj.booking.id, chargerBookingCommandsListener)
            }
        }
    }

    /**
     * Stores any summary logs, then picks the next step 200 ms later. After the booking has ended,
     * firmware below 5.0.0 goes straight to detail sync and newer firmware to event sync. Before
     * then, only firmware with optimised sync continues to event sync, and other firmware finishes
     * the sync here.
     */
    override fun onSummarySyncComplete(successful: Boolean, message: String) {
        if (!boltBleManager!!.chargingSummaryHashMap.isNullOrEmpty()) {
            boltManager.storeChargerLogs(
                bookingObj.chargerDetails.charger.chargerId,
                boltBleManager?.chargerFirmwareVersion,
                boltBleManager!!.chargingSummaryHashMap,
                ChargerLogType.SUMMARY
            )
        }

        if (isBleBookingEndedOnServer) {
            if (Version(boltBleManager!!.chargerFirmwareVersion) < Version("5.0.0")) {
                Handler(Looper.getMainLooper()).postDelayed({
                    boltBleManager!!.startChargingDetailSync(this@LitePublicChargerControlActivity)
                }, 200)
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    boltBleManager!!.startChargingEventPacketSync(this@LitePublicChargerControlActivity)
                }, 200)
            }
        } else {
            if (boltBleManager!!.doesFirmwareSupportErrorCodesAndOptimisedLogSync()) {
                Handler(Looper.getMainLooper()).postDelayed({
                    boltBleManager!!.startChargingEventPacketSync(this@LitePublicChargerControlActivity)
                }, 200)
            } else {
                isLogsSyncInProgress = false
                dialogViewModel.clearDialogState()
                toggleButtonsStateBasedOnLogsSyncProgress()
                storeBleBookingEventInDb(
                    bookingObj.booking.id,
                    BleUnableToChargeLogType.CHARGER_LOG_SYNC,
                    "SUCCESS",
                    "onSummarySyncComplete: on connecting with charger",
                    getCurrentTime()
                )
            }
        }
    }

    /**
     * Stores event logs and moves on to power packets 200 ms later.
     */
    override fun onEventSyncComplete(successful: Boolean, message: String) {
        if(!boltBleManager!!.chargingEventPacketHashMap.isNullOrEmpty()) {
            boltManager.storeChargerLogs(
                bookingObj.chargerDetails.charger.chargerId,
                boltBleManager?.chargerFirmwareVersion,
                boltBleManager!!.chargingEventPacketHashMap,
                ChargerLogType.EVENT
            )
        }
        Handler(Looper.getMainLooper()).postDelayed({
            boltBleManager!!.startChargingPowerPacketSync(this@LitePublicChargerControlActivity)
        }, 200)
    }

    /**
     * Stores power logs and moves on to the detail step 200 ms later.
     */
    override fun onPowerSyncComplete(successful: Boolean, message: String) {
        if(!boltBleManager!!.chargerPowerPacketHashMap.isNullOrEmpty()){
            boltManager.storeChargerLogs(bookingObj.chargerDetails.charger.chargerId,
                boltBleManager?.chargerFirmwareVersion,
                boltBleManager!!.chargerPowerPacketHashMap,
                ChargerLogType.POWER)
        }

        Handler(Looper.getMainLooper()).postDelayed({
            boltBleManager!!.startChargingDetailSync(this@LitePublicChargerControlActivity)
        }, 200)
    }

    /**
     * The last step of the chain: stores detail logs, starts the upload worker, unlocks the
     * buttons, and closes the screen if the booking has already ended.
     */
    override fun onDetailSyncComplete(successful: Boolean, message: String) {
        if(!boltBleManager!!.chargingDetailHashMap.isNullOrEmpty()){
            boltManager.storeChargerLogs(bookingObj.chargerDetails.charger.chargerId,
                boltBleManager?.chargerFirmwareVersion,
                boltBleManager!!.chargingDetailHashMap,
                ChargerLogType.DETAIL)
        }

        startUploadLogsWorker(this@LitePublicChargerControlActivity, apiToken)
        isLogsSyncInProgress = false
        dialogViewModel.clearDialogState()
        toggleButtonsStateBasedOnLogsSyncProgress()
        storeBleBookingEventInDb(
            bookingObj.booking.id,
            BleUnableToChargeLogType.CHARGER_LOG_SYNC,
            "SUCCESS",
            "onDetailSyncComplete: on connecting with charger. Firm supports optimised charger logs sync",
            getCurrentTime()
        )

        if (isBleBookingEndedOnServer) {
            finishAndCloseChargerMonitorActivity()
        }
    }

    /**
     * Any sync error ends the sync state and unlocks the buttons; the screen stays open even after
     * the booking has ended.
     */
    override fun onSyncLogsError(message: String) {
        isLogsSyncInProgress = false
        dialogViewModel.clearDialogState()
        toggleButtonsStateBasedOnLogsSyncProgress()
        storeBleBookingEventInDb(
            bookingObj.booking.id,
            BleUnableToChargeLogType.CHARGER_LOG_SYNC,
            "FAILURE",
            "onSyncLogsError: message: $message",
            getCurrentTime()
        )
    }

    private fun endBookingAndCloseScreenIfBookingTimeElapsed() {
        postBookingEndedEventAndPrepareToCloseActivity()
    }

    /**
     * With the OR below, an event is stored unless both energy values are positive: 1.2 kWh in
     * memory with no database value is still stored, while 1.2 kWh in memory and 0.8 in the
     * database is skipped.
     */
    private fun storeBleBookingEventInDb(
        bookingId: String,
        eventType: BleUnableToChargeLogType,
        eventStatus: String,
        reason: String,
        timestamp: String?
    ) {
        // Events are stored only while no energy is recorded for the booking
        if (energyConsumed <= 0 || currentBookingEnergyFromDb == null || currentBookingEnergyFromDb!! <= 0) {
            boltManager.storeBleBookingEventLogs(bookingId, eventType.name, eventStatus, reason, timestamp)
        }
    }

    /**
     * Only BLE chargers with some energy are saved; zero is never written.
     */
    private fun updateBleBookingEnergyValueInDb() {
        if (bookingObj.chargerDetails.isBoltBleCharger() && energyConsumed > 0) {
            boltManager.updateEnergyConsumption(
                this@LitePublicChargerControlActivity,
                bookingObj.booking.id,
                energyConsumed
            )
        }
    }

    /**
     * The number is cleaned by ChargerMonitorUtils before the dialer opens.
     */
    private fun callCustomerSupportNumber(customerSupportNumber: String) {
        val sanitizedPhoneNumber =
            ChargerMonitorUtils.sanitizePhoneNumber(customerSupportNumber)
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$sanitizedPhoneNumber")
        startActivity(intent)
    }
    /**
     * For Wifi/SIM chargers it refreshes energy and status from the server and subscribes to the
     * stored topic again. For every charger it clears stale energy and refreshes the views.
     */
    override fun onResume() {
        super.onResume()
        if (isWifiOrSim(bookingObj.chargerDetails)) {
            getRemoteChargerEnergyConsumption()
            getRemoteChargerStatus()
            val type = MqttConnector.SUBSCRIPTION_TYPE.WIFI_SIM_CHARGER_STATUS
            mqttConnector?.subscribe(topic, type)
        }
        clearCurrentEnergyPrefsIfRequired()
        updateViews()
    }

    /**
     * Unsubscribes from the topic and disconnects MQTT whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        mqttConnector?.unsubscribe(topic)
        mqttConnector?.disconnect()

    }

    override fun onStop() {
        super.onStop()
        updateBleBookingEnergyValueInDb()
    }

    /**
     * An activity that finished inside onCreate skips onStart and onResume, so bookingObj may be
     * unset here and is checked first.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::bookingObj.isInitialized) updateBleBookingEnergyValueInDb()
        cleanUp()
    }

    private fun startProgressJob() {
        progressJob.apply { if (this != null){ if(!this.isActive) this.start() } }
    }

    private fun stopActiveJob() {
        progressJob.apply { if (this != null){ if(this.isActive) this.cancel() } }
    }

    /**
     * Stops the timer and the scan, releases the discovery service, and disconnects BLE with
     * callbacks that do nothing.
     */
    private fun cleanUp() {
        stopActiveJob()
        bleDiscoveryService?.stopScan()
        bleDiscoveryService?.cleanUp()
        boltBleManager?.disconnectFromDevice({}, {_,_-> })
    }
}
