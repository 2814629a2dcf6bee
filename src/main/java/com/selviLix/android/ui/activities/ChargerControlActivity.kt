/*
 * Monitors one active charging booking and drives its start, pause and end actions. onCreate
 * rebuilds the booking from the intent's JSON extra, and setupViews picks behaviour by charger
 * kind: OCPP and OCPI from the model id, and Wi-Fi/SIM from the charger type's mode. On an MQTT
 * CONNECTED status, subscribeToUpdateChargerStatus listens on a per-kind topic whose updates raise
 * energyConsumed, store it in shared preferences and redraw it. A coroutine loop runs run() about
 * once a second and ends the screen once the booking time, plus a 5 s margin for those kinds, has
 * run out. Actions set states on dialogViewModel, handleDialogState renders each state into one
 * dialog fragment, and the fragment's button callbacks start the server calls. Ending goes through
 * a server end request, an OCPI end followed by polling of the active bookings, or locally queued
 * events when offline, and finishActivity closes the screen about 6 s later.
 */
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
import com.mirivo.common.logging.RudderStackLogger
import com.selviLix.android.utilities.getCurrentEnergyFromPrefs
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import coil.load
import com.selviLix.android.eventbus.EventMessage
import com.github.razir.progressbutton.bindProgressButton
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import com.selviLix.android.utilities.isOnline
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import kotlinx.coroutines.delay
import com.selviLix.android.utilities.getCurrentTime
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.selviLix.android.data.OcpiBookingResult
import com.selviLix.android.exception.BoltException
import com.selviLix.android.api.v3.data.ChargersModel.ChargerData
import com.selviLix.android.api.v3.data.isChargerPaid
import com.selviLix.android.data.BookingInternal
import com.selviLix.android.mq.MqttConnector.SUBSCRIPTION_TYPE
import com.selviLix.android.utilities.getUserTokenFromPrefs
import com.selviLix.android.data.Booking
import com.selviLix.android.storage.database.data.ChargerBookingEvents
import com.selviLix.android.utilities.ChargerMonitorUtils
import com.selviLix.android.utilities.currentTime
import com.selviLix.android.utilities.startEndBookingsWorker

/**
 * The observers nest lambdas that each use it, as in chargerObserver where the isResponding let
 * shadows the ChargerStatus it; the suppression silences that warning.
 */
@Suppress("NAME_SHADOWING")
class ChargerControlActivity : AppCompatActivity() {
    /**
     * Carries the charger-monitor dialog state; updateDialogState and clearDialogState are how
     * this screen asks for a dialog, and handleDialogState renders each state. It is created in
     * onCreate before setupViews, because setupViews can reach clearDialogState through
     * populateCurrentBookingEnergy and hideOcppProgressViewsIfVisible.
     */
    lateinit var dialogViewModel: ChargerMonitorViewModel
    //Variable to store the chargerData and booking data
    lateinit var bookingObj: BookingData

    /**
     * Read from the "apiToken" extra in onCreate and sent, together with bearerToken, on every
     * repository call on this screen.
     */
    private lateinit var apiToken: String
    /**
     * The "user_token_key" entry of the userPrefs shared preferences; onCreate throws through !!
     * when it is absent.
     */
    private lateinit var bearerToken: String
    lateinit var binding: NewChargerMonitorScreenBinding
    private var mHandler: Handler? = null
    private var mqttConnector: MqttConnector? = null
    /**
     * Highest energy reading seen for this booking, in the unit the charger reports. Observers
     * only ever raise it, so an older or smaller reading never lowers the display. It is also the
     * raw value sent with stop and end requests, before any energyFactor is applied.
     */
    var energyConsumed: Float = 0f
    /**
     * Polling timer created by bookingStatusTimer; it is cancelled in cleanUp, when a new timer
     * replaces it and when the booking leaves the active list.
     */
    internal var ocpiBookingStatusTimer: CountDownTimer? = null
    private var isEndBookingRequested: Boolean = false
    internal var isPauseChargingRequested: Boolean = false
    internal var isBookingEndedStatusReceived: Boolean = false
    //Indicates whether OCPP based vehicle start charging request is sent
    private var isOCPPStartChargingRequested = false
    internal var chargerAvailability: String? = null
    private var bottomSheetDialog: BottomSheetTimeoutDialog? = null
    /**
     * Main-thread handler holding the pending 15 s auto-clear of the dialog; it is replaced on
     * every eligible dialog state so only the latest clear is pending, and emptied in cleanUp.
     */
    private var dialogDismissHandler: Handler? = null
    /**
     * The booking-time loop from startCoroutineTimerForChargingProgress. It runs in its own
     * CoroutineScope on Dispatchers.IO, not in lifecycleScope, so only stopActiveJob ends it.
     */
    private var progressJob: Job? = null
    /**
     * Collector of the OCPI status flow; it is cancelled before each new subscription so repeated
     * CONNECTED events never leave two collectors running.
     */
    private var ocpiStatusJob: Job? = null
    /**
     * Wait before the loop's first run; with repeatMillis the loop runs at about 0.1 s, 1.1 s, 2.1
     * s and so on, each step also taking run()'s own time.
     */
    private var delayMillis: Long = 100
    private var repeatMillis: Long = 1000
    //Variable to check whether the end booking is in progress or has it been completed
    private var isEndBookingInProgress: Boolean = false

    /**
     * Repository created per activity instance; every network, database and offline-cache call on
     * this screen goes through it.
     */
    val mainRepository: BoltRepositoryV3 = BoltRepositoryV3()

    /**
     * Last state passed to showChargerMonitorDialog, used to skip a repeat of the same state;
     * dismissProcessDialogIfShown resets it to None so the next state, even the same one, is shown
     * again.
     */
    private var previousDialogState: ChargerMonitorDialogViewState = ChargerMonitorDialogViewState.None

    /**
     * Shared booking manager from the SDK; getActiveBookings asks it to refresh, and
     * observeViewStates collects its userBookingViewStateFlow.
     */
    internal val bookingManager: BookingManager = BoltSdk.bookingManager

    /**
     * Length of the OCPI polling timer in milliseconds, 420 s; with the 10 s tick interval that
     * allows roughly 42 active-booking checks before the timer stops.
     */
    private val ocpiBookingTimeOut: Long = 420000

    /**
     * Builds the screen for one booking. Both extras are required. bookingObj, mqttConnector and
     * dialogViewModel are all set before setupViews, because setupViews reads the booking,
     * observes the connector's connection status and may clear the dialog state. The progress loop
     * is started last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewChargerMonitorScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val extras = intent.extras
        // Without both extras the activity finishes at once and none of the lateinit fields are
        // set.
        if (extras != null && extras.containsKey("bookingObjectArgKey") && extras.containsKey("apiToken")) {
            apiToken = extras.getString("apiToken", null)
            // The booking JSON is parsed with the shared Gson instance into the BookingData that
            // every later step reads.
            bookingObj = BoltOkHttpClientBuilder.getGsonInstance().fromJson(extras.getString("bookingObjectArgKey"), BookingData::class.java)
            mqttConnector = MqttConnector(this)

            // fetch user token key
            val userPrefs = getSharedPreferences("userPrefs", MODE_PRIVATE)
            bearerToken = userPrefs.getString("user_token_key", null)!!

            dialogViewModel = ViewModelProvider(this).get(ChargerMonitorViewModel::class.java)
            setupBookingEventsForDialogObserver()
            setupViews()
            observeViewStates()

            // Runs run() first after 100 ms and then about once a second; the returned Job is kept
            // so stopActiveJob can cancel it.
            progressJob = startCoroutineTimerForChargingProgress(delayMillis, repeatMillis)
        } else {
            finish()
        }
    }

    /**
     * Collects the dialog state only while the activity is at least STARTED; the collection is
     * cancelled on stop and relaunched on every start, so dialog fragments are only shown while
     * the screen is visible.
     */
    private fun setupBookingEventsForDialogObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeDialogState()
            }
        }
    }

    // Receive MQTT messages using lifecycles

    private val connectionStatusObserver = Observer { it: MqttConnector.CONNECTION_STATUS ->
        if (it == MqttConnector.CONNECTION_STATUS.CONNECTED) {
            // Subscribes on every CONNECTED status and ignores all others; it is registered in
            // setupViews for OCPI, Wi-Fi/SIM and OCPP chargers, so the topic is rebuilt after each
            // reconnect.
            subscribeToUpdateChargerStatus()
        }
    }

    /**
     * Current MQTT topic, set by subscribeToUpdateChargerStatus and reused by onResume to
     * subscribe and by onPause to unsubscribe; it is empty until the first CONNECTED status. OCPP
     * charger C1 on connector 2 gives "/topic/charger/C1/2", OCPI booking uid U gives
     * "/topic/ocpi/U", and bleMac AA:BB gives "/topic/AABB/toAPP".
     */
    var topic = ""

    /**
     * Handles Wi-Fi/SIM charger status. A state of 1 shows the charging views and any other value
     * the stopped ones, and isResponding, when present, toggles the offline warning. Energy
     * arrives divided by 1000 here, so 2500 becomes 2.5, and is kept only when larger than the
     * current value. Unlike the OCPP observer, messages are not checked against the booking id.
     */
    private val chargerObserver = Observer { it: ChargerStatus ->
        if (it.state == 1) {
            showChargingProgressView()
        } else {
            showChargingStoppedViews()
        }

        it.isResponding?.let { updateChargerStatusView(it) }

        it.energyConsumed?.let { charger ->
            if (energyConsumed < (charger / 1000f)) {
                energyConsumed = (charger / 1000f)

                val currentBookingEnergy = CurrentBookingEnergy(
                    it.bookingId,
                    energyConsumed,
                    getString(R.string.kwh)
                )
                // Stored under the message's bookingId, so populateCurrentBookingEnergy only shows
                // it when that id equals this booking's id.
                updateCurrentEnergyInPrefs(currentBookingEnergy)
                populateCurrentBookingEnergy()

                Timber.d("ocpp energy consumed: %s", energyConsumed.toString())
            }
        }
    }

    /**
     * Handles OCPP status for this booking only: messages for another booking or without a
     * consumption value are dropped before anything changes. The connector status toggles the
     * views first, then a larger consumption value replaces energyConsumed.
     */
    private val ocppChargerObserver = Observer { it: OcppChargerStatus ->
        if (bookingObj.booking.id != it.bookingId) return@Observer
        if (it.consumption?.value == null) return@Observer

        it.status?.status?.let { toggleOcppChargingViews(it) }

        if (energyConsumed < it.consumption?.value!!) {
            energyConsumed = it.consumption?.value!!
            // Prefs are written only when a unit is present; otherwise they keep their previous
            // entry, and populateCurrentBookingEnergy shows that stored value when it is above 0.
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

    //On click listener to start/stop charging
    private var startStopChargingCallback = View.OnClickListener {
        // Shared by setupViews and showChargingProgressView; every tap goes to startStopCharging,
        // which chooses start or pause from the charger kind and status.
        startStopCharging()
    }

    // Callbacks to dialog fragment
    private var dialogCallback = object : ChargingMonitorDialogFragment.ConfirmDialogListener {
        override fun onLeftButtonClick(
            eventType: ChargerMonitorDialogViewState
        ) {
            // Cancelling clears both request flags. Only the two request states close the dialog
            // through clearDialogState, while progress states keep it open.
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
            // Confirming a pause switches the dialog to PausingCharging before the stop request
            // starts; confirming an end runs endBookingAfterDelay in a main-thread coroutine. All
            // other states ignore the right button.
            when (eventType) {
                ChargerMonitorDialogViewState.PauseChargingRequest -> {
                    dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.PausingCharging)
                    pauseCharging()
                }
                ChargerMonitorDialogViewState.EndingBooking -> {}
                ChargerMonitorDialogViewState.PausingCharging -> {}
                ChargerMonitorDialogViewState.ConnectingToCharger -> {}
                ChargerMonitorDialogViewState.StartingCharging -> {}
                ChargerMonitorDialogViewState.EndBookingRequest -> {
                    lifecycleScope.launch(Dispatchers.Main) {
                        endBookingAfterDelay()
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
            // Closes the dialog without changing the view-model state; previousDialogState goes
            // back to None.
            dismissProcessDialogIfShown()
        }

        override fun onRetryButtonClick(eventType: ChargerMonitorDialogViewState) {
            retryActionBasedOnEventType(eventType)
        }
    }

    /**
     * Chooses topic and listener by charger kind, checking OCPP before OCPI and using the
     * Wi-Fi/SIM topic for every other charger. It is called on each CONNECTED status. LiveData
     * ignores a second observe of the same observer with the same owner, so repeated calls add no
     * observers.
     */
    private fun subscribeToUpdateChargerStatus() {
        if (isChargerOcpp(bookingObj.chargerDetails)) {
            topic = "/topic/charger/" + bookingObj.chargerDetails.charger.chargerId
            topic += "/" + bookingObj.booking.connectorId
            topic?.let {
                mqttConnector?.subscribe(
                    it,
                    MqttConnector.SUBSCRIPTION_TYPE.OCPP_CHARGER_STATUS
                )
            }

            // Observed with this activity as owner, so updates reach ocppChargerObserver only
            // while the activity is started and stop when it is destroyed.
            mqttConnector?.ocppChargerStatusLiveData?.observe(this, ocppChargerObserver)
        } else if (isChargerOcpi(bookingObj.chargerDetails)) {
            topic = "/topic/ocpi/" + bookingObj.booking.uid
            topic?.let {
                mqttConnector?.subscribe(
                    it,
                    MqttConnector.SUBSCRIPTION_TYPE.OCPI_CHARGER_STATUS
                )
            }
            // OCPI updates arrive through a shared flow instead of LiveData
            ocpiStatusJob?.cancel()
            // OCPI updates are collected on Dispatchers.IO for as long as lifecycleScope lives,
            // not only while started; each item goes to a new ChargerStatusCollector for this
            // activity.
            ocpiStatusJob = lifecycleScope.launch(Dispatchers.IO) {
                mqttConnector?.ocpiChargerInfoFlow?.collect { chargerInfo ->
                    ChargerStatusCollector(this@ChargerControlActivity).emit(chargerInfo)
                }
            }
        } else {
            // Colons are removed from the MAC before it replaces the "macAddress" placeholder;
            // without a bleMac the topic is the empty string.
            topic =
                bookingObj.chargerDetails.specification?.bleMac?.let { bleMac ->
                    "/topic/macAddress/toAPP".replace("macAddress", bleMac.replace(":", ""))
                } ?: ""

            topic?.let {
                mqttConnector?.subscribe(
                    it,
                    MqttConnector.SUBSCRIPTION_TYPE.WIFI_SIM_CHARGER_STATUS
                )
            }
            mqttConnector?.chargerStatusLiveData?.observe(this, chargerObserver)
        }
    }

    /**
     * Requests the current meter values of this booking's connector, showing the initialising
     * state first while no energy has arrived. For charger C1 on connector 2 the body is
     * {"action":"currentMeterValues","chargerId":"C1-2"}. The result reaches
     * updateEnergyConsumption on the main thread only when it has a value.
     */
    internal fun getOcppEnergyConsumption() {

        if (energyConsumed <= 0)
            showOcppProgressViews()

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val chargerKey =
                    bookingObj.chargerDetails.charger.chargerId + "-" + bookingObj.booking.connectorId
                val jsonObject = JsonObject()
                jsonObject.addProperty("action", "currentMeterValues")
                jsonObject.addProperty("chargerId", chargerKey)
                val gsonString = jsonObject.toString()
                val requestBody = gsonString.toRequestBody("application/json".toMediaTypeOrNull())
                val ocppEnergyObj = mainRepository.getOcppEnergyData(apiToken, bearerToken, requestBody)
                if(ocppEnergyObj?.value != null){
                    withContext(Dispatchers.Main){
                        updateEnergyConsumption(ocppEnergyObj)
                    }
                }
            } catch (ex: Exception) {
                // A failed energy request leaves the current values unchanged
            }
        }
    }

    /**
     * Reads the OCPP status of chargerId-connectorId on resume and hands it to
     * updateOcppChargerStatus on the main thread. A missing connectorId throws at !! and, like any
     * request error, is only logged with the charger id and message.
     */
    private fun getOcppChargerStatus(){
        lifecycleScope.launch(Dispatchers.IO) {
            try{
                val connectorId = bookingObj.booking.connectorId!!.toString()
                val chargerKey =
                    bookingObj.chargerDetails.charger.chargerId + "-" + connectorId
                val ocppChargerStatus = mainRepository.getOcppChargerStatus(apiToken, bearerToken, chargerKey)
                withContext(Dispatchers.Main){
                    updateOcppChargerStatus(ocppChargerStatus)
                }
            }catch (ex:Exception){
                RudderStackLogger.logChargerStatusFailure(bookingObj.chargerDetails.charger.chargerId, ex.message)
            }
        }
    }

    /**
     * Drops stored energy that belongs to another booking, so a previous booking's reading is
     * never shown here. With nothing stored the ids also differ and the remove changes nothing.
     * commit() writes synchronously before returning.
     */
    private fun clearCurrentEnergyPrefsIfRequired() {
        val bookingId = bookingObj.booking.id
        val currentEnergy = getCurrentEnergyFromPrefs(this)
        if (bookingId != currentEnergy?.bookingId) {
            val bookingLocallySharedPrefs = getSharedPreferences("bookingSharedPrefs", MODE_PRIVATE)
            bookingLocallySharedPrefs.edit().remove("currentEnergyObj").commit()
        }
    }

    /**
     * Keeps a single "currentEnergyObj" entry as Gson JSON, so a new booking's value overwrites
     * the old one. apply() updates the in-memory preferences at once, so the
     * populateCurrentBookingEnergy calls right after it read the new value while the disk write
     * finishes in the background.
     */
    internal fun updateCurrentEnergyInPrefs(currentBookingEnergy: CurrentBookingEnergy) {
        val bookingLocallySharedPrefs =
            getSharedPreferences("bookingSharedPrefs", MODE_PRIVATE)
        bookingLocallySharedPrefs.edit().putString("currentEnergyObj", BoltOkHttpClientBuilder.getGsonInstance().toJson(currentBookingEnergy)).apply()

    }

    /**
     * Shows the stored energy for this booking: the stored value when above 0, 0 when none is
     * stored, and energyConsumed otherwise. Non-OCPI chargers multiply it by energyFactor, so 2.5
     * with a factor of 1.1 shows "2.750". Nothing changes when the stored entry is missing or
     * belongs to another booking.
     */
    fun populateCurrentBookingEnergy() {
        val currentEnergyObj = getCurrentEnergyFromPrefs(this)
        // Update only if Energy is retrieved for this Booking ID
        if (currentEnergyObj?.bookingId == bookingObj.booking.id) {
            val storedEnergyVal = getCurrentEnergyFromPrefs(this)?.energyValue
            val currentEnergyUnit = getCurrentEnergyFromPrefs(this)?.energyUnit
                ?: getString(com.selviLix.android.R.string.kwh)
            val currentEnergyVal: Float = when {
                storedEnergyVal == null -> 0f
                storedEnergyVal > 0 -> storedEnergyVal
                else -> energyConsumed
            }

            // The energy factor is applied to non-OCPI chargers only
            val displayedEnergyVal = if (isChargerOcpi(bookingObj.chargerDetails))
                currentEnergyVal
            else
                (currentEnergyVal.toDouble() * bookingObj.chargerDetails.charger.energyFactor).toFloat()

            // bookingObj carries the shown, factor-adjusted value and unit, and the end-of-booking
            // event later serialises it; requests send the raw energyConsumed instead.
            bookingObj.booking.energyConsumption.value = displayedEnergyVal
            bookingObj.booking.energyConsumption.unit = currentEnergyUnit
            binding.energyConsumedValue.text = String.format("%.3f", displayedEnergyVal)
            if (isChargerOcpp(bookingObj.chargerDetails) || isChargerOcpi(bookingObj.chargerDetails)) {
                // For OCPP and OCPI, the first positive reading switches the text to charging and,
                // unless an end is in progress, clears the dialog.
                if (currentEnergyVal > 0) {
                    hideOcppProgressViewsIfVisible()
                    binding.chargingStatusStaticText.text =
                        getString(com.selviLix.android.R.string.charging)
                }
                // State of charge is shown only for OCPP level 3, the OCPP_2WFC models and OCPI,
                // and only when above 0; 57.8 is shown truncated as "57".
                if (isChargerOcppLevel3(bookingObj.chargerDetails) ||
                    isChargerBlazeDC(bookingObj.chargerDetails.charger.modelId) ||
                    isChargerOcpi(bookingObj.chargerDetails)
                ) {
                    val currentEnergySOC = getCurrentEnergyFromPrefs(this)?.soc
                    if (currentEnergySOC != null && currentEnergySOC > 0f) {
                        binding.socLabel.visibility = View.VISIBLE
                        binding.socValue.visibility = View.VISIBLE
                        binding.socPercent.visibility = View.VISIBLE
                        binding.socValue.text = currentEnergySOC.toInt().toString()
                    } else {
                        binding.socLabel.visibility = View.GONE
                        binding.socValue.visibility = View.GONE
                        binding.socPercent.visibility = View.GONE
                        binding.socValue.clearComposingText()
                    }
                }
            }
        }
    }

    /**
     * Wires the controls once from the booking and the charger kind, then fills the static fields
     * and the remaining-time ring. The start/pause button is enabled and wired for OCPP, postpaid
     * bookings and Wi-Fi/SIM. The connection observer is registered only for OCPI, Wi-Fi/SIM and
     * OCPP, so no other charger subscribes to MQTT here.
     */
    private fun setupViews() {
        // Main-thread handler used for the delayed OCPI status polling; cleanUp removes everything
        // posted to it.
        mHandler = Handler(mainLooper)
        with(binding) {
            this@ChargerControlActivity.bindProgressButton(startPauseCharging)
            this@ChargerControlActivity.bindProgressButton(endBooking)

            // Populate Latest Booking Current Energy value
            populateCurrentBookingEnergy()
            firmwareVersionLayout.visibility = View.GONE
            when {
                isChargerOcpp(bookingObj.chargerDetails) || isPostpaidBooking(bookingObj) -> {
                    if (isChargerOcpp(bookingObj.chargerDetails)) {
                        startPauseCharging.text =
                            getString(com.selviLix.android.R.string.start_charging)
                        socLabel.visibility = View.GONE
                        socValue.visibility = View.GONE
                    }
                    startPauseCharging.isEnabled = true
                    startPauseCharging.setOnClickListener(startStopChargingCallback)
                }
            }

            // OCPI chargers start in the charging state with the start/pause button hidden, so
            // OCPI charging is never started or paused from this screen.
            if (isChargerOcpi(bookingObj.chargerDetails)) {
                mqttConnector?.connectionStatusLiveData?.observe(
                    this@ChargerControlActivity,
                    connectionStatusObserver
                )
                socLabel.visibility = View.GONE
                socValue.visibility = View.GONE
                startPauseCharging.visibility = View.GONE
                showChargingProgressView()
            }

            // The first views follow the chargerStatus from the booking JSON, before any MQTT
            // update arrives.
            if (isWifiOrSim(bookingObj.chargerDetails) || isChargerOcpp(bookingObj.chargerDetails)) {
                mqttConnector?.connectionStatusLiveData?.observe(
                    this@ChargerControlActivity,
                    connectionStatusObserver
                )
                when (bookingObj.chargerDetails.charger.chargerStatus) {
                    "CHARGING" -> {
                        showChargingProgressView()
                    }
                    else -> {
                        showChargingStoppedViews()
                    }
                }
                startPauseCharging.text =
                    getString(com.selviLix.android.R.string.start_charging)
                startPauseCharging.isEnabled = true
                startPauseCharging.setOnClickListener(startStopChargingCallback)
            }

            // Only raises the EndBookingRequest state; the end itself starts from the dialog's
            // confirm button.
            endBooking.setOnClickListener {
                dialogViewModel.updateDialogState(
                    ChargerMonitorDialogViewState.EndBookingRequest
                )
                showEndBookingConfirmation()
            }

            // Asks listeners to refresh their charger lists before leaving, as onBackPressed also
            // does.
            chargerMonitorBackButtonLayout.setOnClickListener {
                EventBus.getDefault().post(EventMessage("Refresh Chargers", "refresh"))
                finish()
            }

            val dateParser = ISODateTimeFormat.dateTimeParser()
            // Both booking times must parse as ISO date-times; a missing or malformed value throws
            // here.
            val startDate: DateTime = dateParser.parseDateTime(bookingObj.booking.bookingStart)
            val endDate: DateTime = dateParser.parseDateTime(bookingObj.booking.bookingEnd)
            val bookingDuration =
                endDate.millis - startDate.millis // Booking duration in milliseconds
            populateTotalAmount()

            contactSupportText.text =
                getString(com.selviLix.android.R.string.for_enquiries_call_boltearth_support_colon)
            contactSupportPhoneNumber.text = "012-345-67890"
            contactSupportPhoneNumber.setOnClickListener {
                callCustomerSupportNumber("012-345-67890")
            }

            hostName.text = bookingObj.chargerDetails.incharge.name
            callHostIcon.setOnClickListener {
                callChargerOwner(bookingObj.chargerDetails.incharge.phoneNumber)
            }

            populateTimeRemainingCountdown()
            populateVehicleDetails()
            populatePowerRatingValueAndUnit()
            populateConnectorTypeIcons()
            val currentTime = DateTime()
            val remainingDuration =
                endDate.millis - currentTime.millis // Remaining duration in milliseconds

            // Progress is the remaining share of the booking duration
            val totalDurationFactor = remainingDuration * 100f
            // For a 60 min booking with 15 min left: 15 × 100 / 60 = 25, drawn as 0.25 of the
            // ring.
            val progress = totalDurationFactor / bookingDuration
            neonProgress.setProgressAnimated(progress / 100)
        }
    }

    private fun populateVehicleDetails() {
        with(binding) {
            // A missing model or registration number shows as empty text.
            evModelName.text = bookingObj.booking.vehicleModel ?: ""
            evRegistrationNumber.text = bookingObj.booking.vehicleRegistrationNumber ?: ""

            // Coil shows the fallback drawable when the image URL is null; vehicle types other
            // than these three load no image at all.
            when (bookingObj.booking.vehicleType) {
                "TWO_WHEELER" -> {
                    evModelIcon.load(bookingObj.booking.vehicleImageUrl) {
                        fallback(com.selviLix.android.R.drawable.ic_vehicle_2wheeler)
                    }
                }
                "FOUR_WHEELER" -> {
                    evModelIcon.load(bookingObj.booking.vehicleImageUrl) {
                        fallback(com.selviLix.android.R.drawable.ic_vehicle_4wheeler)
                    }
                }
                "THREE_WHEELER" -> {
                    evModelIcon.load(bookingObj.booking.vehicleImageUrl) {
                        fallback(com.selviLix.android.R.drawable.ic_vehicle_3wheeler)
                    }
                }
            }
        }
    }

    /**
     * The amount paid for a paid charger (two decimals, 0.00 below 1), otherwise "free".
     */
    private fun populateTotalAmount() {
        if (bookingObj.chargerDetails.isChargerPaid()) {
            // 0.5 shows "0.00" and 12.5 shows "12.50"; any amount below 1 is shown as zero.
            binding.amountPaidValue.text = if (bookingObj.booking.estimatedAmount < 1) "0.00"
            else String.format("%.2f", bookingObj.booking.estimatedAmount)
        } else {
            binding.amountPaidValue.text = getString(R.string.free)
            // INVISIBLE keeps the unit's space in the layout, unlike GONE.
            binding.amountPaidUnit.visibility = View.INVISIBLE
        }
    }

    /**
     * Time left until bookingEnd: hours and minutes while an hour or more is left, otherwise
     * minutes and seconds. Once the end has passed the values read 00.
     */
    internal fun populateTimeRemainingCountdown() {
        val remainingMillis = ISODateTimeFormat.dateTimeParser()
            .parseDateTime(bookingObj.booking.bookingEnd).millis - DateTime().millis
        // For 2 h 5 min 30 s left (7,530,000 ms): hours 2, minutes 5 and seconds 30, so hours are
        // shown and seconds hidden. With 45 s left, hours are 0 and seconds show instead. Integer
        // division truncates, so 59 min 59 s still reads as 0 h.
        val hours = (remainingMillis / 3_600_000).toInt()
        val minutes = maxOf((remainingMillis / 60_000 % 60).toInt(), 0)
        val seconds = maxOf((remainingMillis / 1000 % 60).toInt(), 0)
        val hoursVisibility = if (hours > 0) View.VISIBLE else View.GONE
        binding.hourValue.visibility = hoursVisibility
        binding.hourLabel.visibility = hoursVisibility
        binding.secondsValue.visibility = if (hours > 0) View.GONE else View.VISIBLE
        binding.secondsLabel.visibility = binding.secondsValue.visibility
        binding.hourValue.text = String.format("%02d", maxOf(hours, 0))
        // Only values above 1 take the plural label, so 0 and 1 both use the singular.
        binding.hourLabel.text = getString(if (hours > 1) R.string.hrsPlural else R.string.hrSingle)
        binding.minuteValue.text = String.format("%02d", minutes)
        binding.minuteLabel.text = getString(if (minutes > 1) R.string.minutePlural else R.string.minuteSingle)
        binding.secondsValue.text = String.format("%02d", seconds)
        binding.secondsLabel.text = getString(if (seconds > 1) R.string.secondPlural else R.string.secondSingle)
    }

    /**
     * Icon and names of the booked connector: for OCPI chargers the connector with the booked id,
     * otherwise the charger's first connector. An unknown type keeps the layout's icon.
     */
    private fun populateConnectorTypeIcons() {
        val connectors = bookingObj.chargerDetails.charger.connectors
        // OCPI bookings carry the connector id, so the icon follows the booked connector; other
        // chargers show their first connector.
        val connector = if (isChargerOcpi(bookingObj.chargerDetails)) {
            connectors?.firstOrNull { it.id == bookingObj.booking.connectorId }
        } else connectors?.firstOrNull()
        // With no connector or no type, the icon and both names stay as the layout set them.
        val type = connector?.type ?: return
        val icon = when (type) {
            "TYPE_2_PLUG" -> R.drawable.ic_socket_ccs_type2
            "CCS2" -> R.drawable.ic_socket_ccs_male
            "CHAdeMO" -> R.drawable.ic_socket_chademo
            "TYPE_6" -> R.drawable.ic_socket_type6
            "TYPE_7" -> R.drawable.ic_socket_type7
            "GB_T" -> R.drawable.ic_socket_gb_t
            "TYPE_D", "Industrial_Socket" -> R.drawable.ic_socket_universal
            "Tesla", "AC001", "DC001" -> R.drawable.ic_tesla
            "CHOGORI" -> R.drawable.ic_socket_chogori
            else -> null
        }
        icon?.let { binding.chargingConnectorIcon.setImageResource(it) }
        // Names are set even for types that have no matching icon.
        binding.connectorGenericName.text = ChargerMonitorUtils.getConnectorGenericName(this, type)
        binding.connectorName.text = ChargerMonitorUtils.getConnectorsName(this, type)
    }

    private fun populatePowerRatingValueAndUnit() {
        if (isChargerOcpi(bookingObj.chargerDetails)) {
            // Only connectors with the booked id count; when none match, both power fields keep
            // their layout text.
            val connectors = bookingObj.chargerDetails.charger.connectors?.filter { connector ->
                connector.id == bookingObj.booking.connectorId
            }

            if (!connectors.isNullOrEmpty()) {
                // Convert Power Rating from W to kW for Display
                binding.powerRatingValue.text =
                    connectors[0].powerRating?.let { (it / 1000).toString() } ?: "0"
                binding.powerRatingUnitValue.text = getString(com.selviLix.android.R.string.kilo_watt)
            }
        } else {
            // Other chargers show the charger type's rating value and unit exactly as the booking
            // carries them, with no conversion.
            binding.powerRatingValue.text =
                bookingObj.chargerDetails.chargerType?.powerRating?.value.toString()
            binding.powerRatingUnitValue.text =
                bookingObj.chargerDetails.chargerType?.powerRating?.unit.toString()
        }
    }

    /**
     * Stopped state for OCPP. PREPARING reads ready-to-charge; AVAILABLE reads ready-to-charge on
     * level 2 and paused on other OCPP models. Both keep the current text while an end is in
     * progress. Every other status, such as SUSPENDEDEV or FINISHING, always reads paused.
     */
    private fun showOcppChargingStoppedViews(status: String) {
        binding.boltControlChargingLottieView.visibility = View.GONE
        binding.boltControlDischargingLottieView.visibility = View.VISIBLE
        when {
            status == "PREPARING" -> {
                if(!isEndBookingInProgress) binding.chargingStatusStaticText.text = getString(R.string.ready_to_charge)
            }
            status == "AVAILABLE" -> {
                if(!isEndBookingInProgress) {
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

    /**
     * OCPP connector status pushed over MQTT or read from the server: CHARGING shows the charging
     * views, every other status the stopped ones.
     */
    internal fun toggleOcppChargingViews(status: String) {
        if (isOcppInChargingState(status)) {
            binding.boltControlChargingLottieView.visibility = View.VISIBLE
            binding.boltControlDischargingLottieView.visibility = View.GONE
            // Text and dialog depend on energyConsumed: initialising until a reading above 0
            // arrives, charging after that.
            showOcppProgressViews()
        } else {
            showOcppChargingStoppedViews(status)
        }
    }

    /**
     * OCPI charger status from the session updates: CHARGING shows the charging views, every other
     * status the stopped ones.
     */
    internal fun toggleOcpiChargingViews(status: String) {
        if (isOcppInChargingState(status)) showChargingProgressView() else showChargingStoppedViews()
    }

    /**
     * These checks compare the exact, case-sensitive string, and a null status gives false.
     */
    private fun isOcppInPreparingState(chargerStatus: String?): Boolean {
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
        // With repeatMillis 0 the body runs once after the delay. Otherwise it loops until the job
        // is cancelled, which includes run() cancelling it when the booking has ended.
        delay(delayMillis)
        if (repeatMillis > 0) {
            while (true) {
                this@ChargerControlActivity.run()
                delay(repeatMillis)
            }
        } else {
            this@ChargerControlActivity.run()
        }
    }

    /**
     * Called from the loop off the main thread. It measures the time left until bookingEnd against
     * the booking's length and ends the screen on the main thread once nothing is left. Any
     * exception inside the main-thread block is swallowed, so the loop keeps going.
     */
    internal suspend fun run() {

        var total: Long = 0
        var duration: Long = 0
        if(bookingObj.booking == null) return

        val formatter = ISODateTimeFormat.dateTimeParser()
        val bStart = formatter.parseDateTime(bookingObj.booking.bookingStart).millis
        val bEnd = formatter.parseDateTime(bookingObj.booking.bookingEnd).millis
        val currentTime = DateTime().millis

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
        // With the margin, duration is still 5000 at bookingEnd, so for those three kinds the end
        // fires about 5 s after bookingEnd, and for other chargers at bookingEnd itself. For a 1 h
        // booking with 30 min left: (1,800,000 + 5000) × 100 / 3,605,000 ≈ 50.07.
        val progress = duration * 100.0f / total
        try {
            withContext(Dispatchers.Main) {
                when {
                    // This matches once duration reaches 0 ms or goes negative after the end.
                    // The timer is stopped so the end is handled only once.
                    progress <= 0.0f -> {
                        //Abrupt end of booking due to timer running off
                        stopActiveJob()
                        // stopActiveJob cancels the job running this code. These calls still run
                        // because nothing suspends before them, and the loop stops at its next
                        // delay. finishActivity then closes the screen about 6 s later.
                        dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.EndingBooking)
                        finishActivity()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Driven by the isResponding flag of Wi-Fi/SIM status. False shows the connection-lost warning
     * and disables the start/pause button; true hides the warning and enables the button again.
     */
    private fun updateChargerStatusView(isAvailable: Boolean) {
        if(!isAvailable) {
            binding.errorWarningCardView.visibility = View.VISIBLE
            binding.errorHeadingText.text = getString(R.string.internet_connection_lost)
            binding.errorHeadingSubtext.text = getString(R.string.charger_unavailable)
            binding.startPauseCharging.isEnabled = false
        } else {
            //If the charger is available again then hide the error warning card view
            binding.errorWarningCardView.visibility = View.GONE
            binding.startPauseCharging.isEnabled = true
        }
    }

    /**
     * Runs on each resume to bring the screen up to date. A booking past its end zeroes the ring
     * and finishes. A booking whose status is ENDED, TERMINATED, CANCELLED or CLOSED shows the
     * ending dialog and finishes. Otherwise the progress loop is asked to run and the ring and
     * countdown are refreshed. Any exception here is swallowed.
     */
    private fun updateViews() {
        try {
            if (bookingObj.booking == null) return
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
                val bEnd = formatter.parseDateTime(bookingObj.booking.bookingEnd).millis
                val currentTime = DateTime().millis

                val total = (bEnd - bStart).toFloat()
                val duration = (bEnd - currentTime).toFloat()

                // Unlike run(), this adds no 5000 ms margin: a 60 min booking with 45 min left
                // gives 75, drawn as 0.75. A negative value leaves the ring untouched.
                val progress = (duration) * 100 / (total)
                if (progress >= 0.0f) {
                    binding.neonProgress.setProgressAnimated(progress / 100f)
                    populateTimeRemainingCountdown()
                }
            }

        } catch (e: Exception) {

        }
    }

    /**
     * Charging state: the button becomes an enabled pause button with its progress indicator
     * removed, and is rewired to startStopCharging.
     */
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

    /**
     * Leaves the button's enabled state and listener as they are.
     */
    internal fun showChargingStoppedViews() {
        binding.startPauseCharging.hideProgress(R.string.start_charging)
        binding.startPauseCharging.text = getString(R.string.start_charging)
        binding.boltControlChargingLottieView.visibility = View.GONE
        binding.boltControlDischargingLottieView.visibility = View.VISIBLE
        binding.chargingStatusStaticText.text = getString(R.string.paused)
    }

    /**
     * For OCPP chargers before any energy reading, shows initialising and, after a start request
     * from this screen, the vehicle compatibility dialog. The first reading above 0 clears the
     * start flag, closes the dialog and sets the text to charging.
     */
    internal fun showOcppProgressViews() {
        if(energyConsumed <= 0f) {
            binding.chargingStatusStaticText.text = getString(R.string.initialising)
            if(isOCPPStartChargingRequested) dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest)
        } else {
            isOCPPStartChargingRequested = false
            dialogViewModel.clearDialogState()
            binding.chargingStatusStaticText.text = getString(R.string.charging)
        }
    }

    /**
     * While an end is in progress the ending dialog must stay open, so nothing is cleared.
     */
    internal fun hideOcppProgressViewsIfVisible() {
        if(isEndBookingInProgress) return
        dialogViewModel.clearDialogState()
    }

    /**
     * Start or stop the charging as per the current action
     */
    private fun startStopCharging() {
        // OCPP charging is started from here only when online; offline taps do nothing. The button
        // is hidden, and while energyConsumed is still 0, showOcppProgressViews raises the
        // compatibility dialog until the first reading.
        if (isChargerOcpp(bookingObj.chargerDetails)) {
            if (isOnline(this)) {
                //hide the pause button
                binding.startPauseCharging.visibility = View.GONE
                binding.chargingStatusStaticText.text = getString(R.string.initialising)
                isOCPPStartChargingRequested = true
                showOcppProgressViews()
                makeStartChargingApiCall()
            }
        } else {
            // Other chargers (BLE) are started over BLE, which this screen does not do, so the tap
            // makes no request and shows no progress.
            if (isWifiOrSim(bookingObj.chargerDetails)) {
                binding.startPauseCharging.showProgress {
                }
                // The choice uses the chargerStatus held in bookingObj, not the latest MQTT state.
                // CHARGING asks to confirm a pause; anything else starts charging at once.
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

    /**
     * Sends the start request for this booking on Dispatchers.IO. The charger id is "C1-2" for
     * OCPP charger C1 on connector 2, and plain "C1" otherwise. The response goes to
     * applyStartChargingBooking on the main thread before logging: CHARGING is logged as a
     * success, anything else with its status. A null response makes the !! throw, so it ends in
     * the catch like any request error, which logs and resets the views.
     */
    private fun makeStartChargingApiCall() {
        lifecycleScope.launch(Dispatchers.IO) {
            var chargerId = ""
            try {
                chargerId = bookingObj.chargerDetails.charger.chargerId
                // OCPP chargers are addressed per connector
                if (isChargerOcpp(bookingObj.chargerDetails)) chargerId += "-" + bookingObj.booking.connectorId

                val requestData = JsonObject().apply {
                    addProperty("chargerId", chargerId)
                }

                val stringObj = requestData.toString()
                val requestBody =
                    stringObj.toRequestBody("application/json".toMediaTypeOrNull())

                val startChargingResponse =
                    mainRepository.startCharging(
                        bookingObj.booking.id,
                        apiToken,
                        bearerToken,
                        requestBody
                    )

                withContext(Dispatchers.Main) {
                    applyStartChargingBooking(startChargingResponse)
                }

                if (startChargingResponse?.chargerDetails?.charger?.chargerStatus == "CHARGING") {
                    //successful start charging call
                    RudderStackLogger.logStartPauseOrEndChargingEvents(
                        startChargingResponse.chargerDetails.charger.chargerId,
                        bookingObj.booking.id,
                        "start",
                        getCurrentTime(),
                        null,
                        null,
                    )
                } else {
                    RudderStackLogger.logStartPauseOrEndChargingEvents(
                        bookingObj.chargerDetails.charger.chargerId,
                        bookingObj.booking.id,
                        "start",
                        getCurrentTime(),
                        null,
                        null,
                        "charger status is ${startChargingResponse!!.chargerDetails.charger.chargerStatus}"
                    )
                }
            } catch (e: Exception) {
                RudderStackLogger.logStartPauseOrEndChargingEvents(
                    bookingObj.chargerDetails.charger.chargerId,
                    bookingObj.booking.id,
                    "start",
                    getCurrentTime(),
                    null,
                    null,
                    e.toString()
                )
                withContext(Dispatchers.Main) {
                    updateStartChargingStoppedViews()
                }
            }
        }
    }

    /**
     * Sends the stop (pause) request with the raw energyConsumed, e.g. {"energyConsumed":2.5}. The
     * response goes to applyChargingStoppedBooking on the main thread. A STOPPED status clears the
     * dialog and is logged as a success; any other status is logged with its value. A null
     * response reaches the catch through !!, which logs and restores the views.
     */
    private fun makeChargingStoppedApiCall() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val requestData = JsonObject().apply {
                    addProperty("energyConsumed", energyConsumed)
                }

                val stringObj = requestData.toString()
                val requestBody =
                    stringObj.toRequestBody("application/json".toMediaTypeOrNull())
                val stopChargingResponse =
                    mainRepository.stopCharging(
                        bookingObj.booking.id,
                        requestBody,
                        apiToken,
                        bearerToken
                    )

                withContext(Dispatchers.Main) {
                    applyChargingStoppedBooking(
                        stopChargingResponse
                    )
                }

                if (stopChargingResponse!!.chargerDetails.charger.chargerStatus == "STOPPED") {
                    dialogViewModel.clearDialogState()

                    RudderStackLogger.logStartPauseOrEndChargingEvents(
                        stopChargingResponse.chargerDetails.charger.chargerId,
                        bookingObj.booking.id,
                        "stop",
                        getCurrentTime(),
                        null,
                        null,
                    )
                } else {
                    RudderStackLogger.logStartPauseOrEndChargingEvents(
                        bookingObj.chargerDetails.charger.chargerId,
                        bookingObj.booking.id,
                        "stop",
                        getCurrentTime(),
                        null,
                        null,
                        "charger status is ${stopChargingResponse.chargerDetails.charger.chargerStatus}"
                    )
                }
            } catch (e: Exception) {
                RudderStackLogger.logStartPauseOrEndChargingEvents(
                    bookingObj.chargerDetails.charger.chargerId,
                    bookingObj.booking.id,
                    "stop",
                    getCurrentTime(),
                    null,
                    null,
                    e.toString()
                )

                withContext(Dispatchers.Main) {
                    updateChargingStoppedViews()
                }
            }
        }
    }

    /**
     * Only sets the flag; the confirmation itself comes from the EndBookingRequest dialog state
     * that the caller sets first.
     */
    fun showEndBookingConfirmation() {
        isEndBookingRequested = true
    }

    /**
     * Retry for a failed dialog step: a pause is sent again and a start reruns startStopCharging.
     * An end switches to EndingBooking, suspends the main-thread coroutine for 20 ms, then calls
     * endBooking. Every other state does nothing.
     */
    private fun retryActionBasedOnEventType(eventType: ChargerMonitorDialogViewState) {
        when(eventType){
            ChargerMonitorDialogViewState.PauseChargingRequest -> {
                dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.PausingCharging)
                pauseCharging()
            }
            ChargerMonitorDialogViewState.None
            -> {}
            ChargerMonitorDialogViewState.PausingCharging -> {}
            ChargerMonitorDialogViewState.EndingBooking -> {}
            ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest -> {}
            ChargerMonitorDialogViewState.StartingCharging -> {
                dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.StartingCharging)
                // For Wi-Fi/SIM, startStopCharging sets StartingCharging again, and
                // showChargerMonitorDialog ignores that repeat.
                startStopCharging()
            }
            ChargerMonitorDialogViewState.ConnectingToCharger -> {}
            ChargerMonitorDialogViewState.SyncingChargerLogs -> {}
            ChargerMonitorDialogViewState.ConnectToChargerToEndBooking -> {}
            ChargerMonitorDialogViewState.GettingThingsReady -> {}
            ChargerMonitorDialogViewState.EndBookingRequest -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.EndingBooking)
                    delay(20)
                    endBooking()
                }
            }
        }
    }

    private fun pauseCharging() {
        makeChargingStoppedApiCall()
    }

    /**
     * Starts ending the booking only once: a second call while one is running returns at once.
     * OCPI chargers schedule status polling after 90 s and send the end request unless the booking
     * time has already passed, in which case only the polling runs. OCPP and Wi-Fi/SIM chargers
     * end on the server when online, or queue the end locally when offline, with payment pending
     * for host chargers.
     */
    fun endBooking() {

        if (isEndBookingInProgress) return

        isEndBookingInProgress = true
        binding.endBooking.showProgress {}
        binding.endBooking.isEnabled = false

        if (isChargerOcpi(bookingObj.chargerDetails)) {
            // mHandler runs on the main looper, so bookingStatusTimer starts there after 90 s even
            // when the end request is skipped.
            mHandler?.postDelayed({
                bookingStatusTimer()
            }, 90000)

            if (!isBookingTimeElapsed()) endOcpiBooking()
        } else if (isChargerOcpp(bookingObj.chargerDetails) || isWifiOrSim(bookingObj.chargerDetails)) {
            if (isOnline(this)) {
                makePostPaidEndBookingApi()
            } else if (bookingObj.chargerDetails.charger.isHost) {
                endBookingOffline(true)
            } else endBookingOffline(false)
        }
    }

    /**
     * Sends the OCPI end request with the raw energyConsumed. An ACCEPTED result schedules another
     * poll after 90 s; bookingStatusTimer cancels any running timer first, so only one polling
     * timer runs at a time. Any other result or error clears the in-progress flag and enables the
     * end button again.
     */
    private fun endOcpiBooking() {
        binding.endBooking.showProgress {}
        binding.endBooking.isEnabled = false

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val requestObject = JsonObject()
                requestObject.addProperty("energyConsumed", energyConsumed)
                val body = requestObject.toString()
                    .toRequestBody("application/json".toMediaTypeOrNull())
                val response = mainRepository.endOcpiBooking(
                    apiToken, bearerToken, bookingObj.booking.id, body
                )
                if (response.result == OcpiBookingResult.ACCEPTED) {
                    // Poll the booking status until the OCPI session is closed
                    mHandler?.postDelayed({
                        bookingStatusTimer()
                    }, 90000)
                } else {
                    isEndBookingInProgress = false
                    withContext(Dispatchers.Main) {
                        binding.endBooking.isEnabled = true
                    }
                }
            } catch (e: Exception) {
                isEndBookingInProgress = false
                withContext(Dispatchers.Main) {
                    binding.endBooking.isEnabled = true
                }
            }
        }
    }

    /**
     * Polls every 10 s for up to ocpiBookingTimeOut, cancelling any previous timer first. It is
     * built and started from mHandler's posts on the main looper, so its ticks also arrive on the
     * main thread, and each tick starts a getBookingStatus request.
     */
    private fun bookingStatusTimer() {
        ocpiBookingStatusTimer?.cancel()
        ocpiBookingStatusTimer = object : CountDownTimer(ocpiBookingTimeOut, 10000) {

            override fun onTick(millisUntilFinished: Long) {
                // call api to check status
                getBookingStatus(bookingObj.booking.id)
            }

            override fun onFinish() {

            }
        }

        ocpiBookingStatusTimer?.start()
    }

    /**
     * The booking counts as finished once its id is missing from the user's active bookings; the
     * timer is then cancelled and the screen closes on the main thread.
     */
    private fun getBookingStatus(bookingId: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val result = mainRepository.getUserActiveBookings(apiToken, bearerToken)
                val userActiveBookingList =
                    result.filter { booking -> booking.booking.id == bookingId }
                // The booking is no longer active once it disappears from the list
                if (userActiveBookingList.isEmpty()) {
                    withContext(Dispatchers.Main) {
                        ocpiBookingStatusTimer?.cancel()
                        finish()
                    }
                }
            } catch (e: BoltException) {
                e.printStackTrace()
            }
        }
    }
    internal fun startProgressJob() {
        if (progressJob != null) {
            if (!progressJob!!.isActive) progressJob?.start()
        }
    }

    /**
     * Used when run() sees the booking end and from cleanUp; only an active job is cancelled.
     */
    private fun stopActiveJob() {
        if (progressJob != null) {
            if (progressJob!!.isActive) progressJob?.cancel()
        }
    }

    /**
     * Opens the dialer for the host and does nothing for a null or empty number. Chargers that are
     * neither OCPP nor Wi-Fi/SIM first take chargerAvailability from the booking's chargerStatus,
     * while the other kinds keep the field's current value. That value goes into the call-host log
     * with the charger id.
     */
    private fun callChargerOwner(hostPNumber: String?) {
        if (hostPNumber.isNullOrEmpty()) return
        if (!isChargerOcpp(bookingObj.chargerDetails)) {
            chargerAvailability = if (!isWifiOrSim(bookingObj.chargerDetails)) {
                bookingObj.chargerDetails.charger.chargerStatus
            } else chargerAvailability
        } else chargerAvailability = chargerAvailability
        RudderStackLogger.logCallChargerHost(
            chargerId = bookingObj.chargerDetails.charger.chargerId,
            chargerAvailability = chargerAvailability,
            distance = null,
            screen = "monitor_screen"
        )
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$hostPNumber")
        startActivity(intent)
    }

    /**
     * Ends the booking on the server with {"energyConsumed": x, "amount": 0}. A returned status
     * other than ENDED, TERMINATED, CANCELLED or CLOSED counts as a failure: the flag is cleared,
     * the button is reset and the failure is logged. An ended status is logged, and the screen
     * announces the end and closes. A request error resets the button for retry and logs the
     * message.
     */
    private fun makePostPaidEndBookingApi() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Post paid booking
                val updateBooking = JsonObject()
                updateBooking.addProperty("energyConsumed", energyConsumed)
                updateBooking.addProperty("amount", 0)
                updateBooking.let {
                    // bookingObj is replaced by the server's copy, so the status checks and logs
                    // below read the returned booking.
                    bookingObj = mainRepository.endBooking(
                        bookingId = bookingObj.booking.id,
                        apiToken = apiToken,
                        bearerToken = bearerToken,
                        requestBody = it.toString().toRequestBody("application/json".toMediaTypeOrNull())
                    )
                }

                if (!isBookingEnded(bookingObj.booking) && !isBookingTerminated(bookingObj.booking)
                    && !isBookingCanceled(bookingObj.booking) && !isBookingClosed(bookingObj.booking)
                ) {
                    isEndBookingInProgress = false
                    withContext(Dispatchers.Main) {
                        resetEndBookingButton()
                    }
                    RudderStackLogger.logStartPauseOrEndChargingEvents(
                        bookingObj.chargerDetails.charger.chargerId,
                        bookingObj.booking.id,
                        "end",
                        getCurrentTime(),
                        null,
                        null,
                        "failed to end booking"
                    )
                } else {
                    RudderStackLogger.logStartPauseOrEndChargingEvents(
                        bookingObj.chargerDetails.charger.chargerId,
                        bookingObj.booking.id,
                        "end",
                        getCurrentTime(),
                        null,
                        null
                    )
                    cleanupAndFinishActivity()
                }
            } catch (e: Exception) {
                isEndBookingInProgress = false
                withContext(Dispatchers.Main) {
                    resetEndBookingButtonRetry()
                }
                RudderStackLogger.logStartPauseOrEndChargingEvents(
                    bookingObj.chargerDetails.charger.chargerId,
                    bookingObj.booking.id,
                    "end",
                    getCurrentTime(),
                    null,
                    null,
                    e.message
                )
            }
        }
    }

    /**
     * The OCPI session was ended by the network: the ended booking is announced and the screen
     * closes, as after a successful end request.
     */
    internal fun ocpiBookingEnded() {
        cleanupAndFinishActivity()
    }

    /**
     * Must run on the main thread; the ending dialog stays up while finishActivity waits about 6
     * s.
     */
    private fun showEndedBookingOnMain() {
        dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.EndingBooking)
        finishActivity()
    }

    /**
     * Posts "Booking Ended Successfully" on EventBus with bookingObj as JSON, including the energy
     * value that populateCurrentBookingEnergy wrote into it, then shows the ending state on the
     * main thread.
     */
    private fun cleanupAndFinishActivity() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                EventBus.getDefault().post(
                    EventMessage(
                        "Booking Ended Successfully",
                        message = BoltOkHttpClientBuilder.getGsonInstance().toJson(bookingObj)
                    )
                )
                withContext(Dispatchers.Main) {
                    showEndedBookingOnMain()
                }
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }

    /**
     * OCPP covers the three level model ids and any model id starting with "OCPP_2WFC".
     */
    internal fun isChargerOcpp(charger: ChargerData) =
        charger.charger.modelId == "OCPP_LEVEL_1" || charger.charger.modelId == "OCPP_LEVEL_2" ||
                charger.charger.modelId == "OCPP_LEVEL_3" || isChargerBlazeDC(charger.charger.modelId)

    internal fun isChargerOcpi(charger: ChargerData) =
        charger.charger.modelId == "OCPI"

    private fun isChargerOcppLevel3(charger: ChargerData) =
        charger.charger.modelId == "OCPP_LEVEL_3"

    private fun isChargerOcppLevel2(charger: ChargerData) =
        charger.charger.modelId == "OCPP_LEVEL_2"

    /**
     * Depends on the charger type's mode, not the model id, so it can overlap the model checks:
     * subscribeToUpdateChargerStatus tests OCPP and OCPI first, while onResume tests Wi-Fi/SIM
     * first. A missing charger type gives false.
     */
    internal fun isWifiOrSim(charger: ChargerData) = when (charger.chargerType?.mode) {
        "WIFI", "SIM" -> true
        else -> false
    }

    private fun isChargerBlazeDC(modelId: String) =
        modelId.startsWith("OCPP_2WFC")

    /**
     * Only INSTANT_POSTPAID bookings count; setupViews enables the start/pause button for them
     * whatever the charger kind.
     */
    private fun isPostpaidBooking(booking: BookingData) = booking.booking.bookingType == "INSTANT_POSTPAID"

    private fun isStatusCharging(chargerObj: ChargerData.Charger) = chargerObj.chargerStatus == "CHARGING"

    private fun isStatusChargingStopped(chargerObj: ChargerData.Charger) = chargerObj.chargerStatus == "STOPPED"

    private fun isBookingEnded(booking: BookingInternal) = booking.bookingStatus == "ENDED"

    private fun isBookingTerminated(booking: BookingInternal) = booking.bookingStatus == "TERMINATED"

    private fun isBookingCanceled(booking: BookingInternal) = booking.bookingStatus == "CANCELLED"

    private fun isBookingClosed(booking: BookingInternal) = booking.bookingStatus == "CLOSED"

    /**
     * True for PAYMENT_COMPLETE and PAYMENT_BLOCKED only; null gives false.
     */
    fun isPaymentCompleted(paymentStatus: String?) = if (paymentStatus == "PAYMENT_COMPLETE" || paymentStatus == "PAYMENT_BLOCKED") {
        true
    } else {
        false
    }

    /**
     * Strictly before now, so a booking whose end equals the current millisecond still counts as
     * running.
     */
    private fun isBookingTimeElapsed(): Boolean {
        val dateTimeParser = ISODateTimeFormat.dateTimeParser()
        val bookingEndTime = dateTimeParser.parseDateTime(bookingObj.booking.bookingEnd)
        val currentTime = DateTime()
        return bookingEndTime.millis < currentTime.millis
    }

    /**
     * Cleans up and leaves, then asks listeners to refresh chargers; the event is posted after
     * super.onBackPressed has started finishing the activity.
     */
    override fun onBackPressed() {
        bottomSheetDialog?.dismiss()
        cleanUp()
        super.onBackPressed()
        EventBus.getDefault().post(EventMessage("Refresh Chargers", "refresh"))
    }

    /**
     * Drops the MQTT subscription and the connection on every pause; onResume subscribes to the
     * stored topic again.
     */
    override fun onPause() {
        super.onPause()
        mqttConnector?.unsubscribe(topic)
        mqttConnector?.disconnect()
    }

    /**
     * Stops the booking loop, the OCPI timer, every post on mHandler including pending 90 s polls,
     * and the dialog auto-clear. It is called from onBackPressed and onDestroy, and a second run
     * only repeats cancellations that have no further effect. The handlers made in finishActivity
     * are not covered here.
     */
    private fun cleanUp() {
            stopActiveJob()
            ocpiBookingStatusTimer?.cancel()
            mHandler?.removeCallbacksAndMessages(null)
            dialogDismissHandler?.removeCallbacksAndMessages(null)
            if (bottomSheetDialog?.isShowing == true)
                bottomSheetDialog?.dismiss()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        cleanUp()
    }

    /**
     * On each resume: refresh the active bookings, read the OCPP status, resubscribe, drop another
     * booking's stored energy, then recheck time and status in updateViews. The subscription type
     * checks Wi-Fi/SIM first, then OCPI, and uses OCPP for every other charger. On the first
     * resume the topic is still empty, because it is set only after a CONNECTED status.
     */
    override fun onResume() {
        super.onResume()
        getActiveBookings()
        if (isChargerOcpp(bookingObj.chargerDetails)) {
            getOcppChargerStatus()
        }
        val subscriptionType = when {
            // Wifi Sim Charger
            isWifiOrSim(bookingObj.chargerDetails) -> SUBSCRIPTION_TYPE.WIFI_SIM_CHARGER_STATUS

            // Ocpi / OCPP Charger
            else -> {
                if (isChargerOcpi(bookingObj.chargerDetails))
                    SUBSCRIPTION_TYPE.OCPI_CHARGER_STATUS
                else
                    SUBSCRIPTION_TYPE.OCPP_CHARGER_STATUS
            }
        }

            // subscribe is given the topic as stored, even while it is still empty.
            mqttConnector?.subscribe(topic, subscriptionType)
        // Runs before updateViews and any later energy redraw, so another booking's value is never
        // shown.
        clearCurrentEnergyPrefsIfRequired()
        updateViews()
    }

    /**
     * Refreshes the active bookings, clears the dialog after 5 s and turns the end button into
     * "done", then finishes 1 s later, about 6 s in all. These handlers are local, so cleanUp does
     * not cancel them.
     */
    fun finishActivity() {
        getActiveBookings()

            val handler = Handler(Looper.getMainLooper())

        // Delay the execution of the following block by 5 seconds (5000 milliseconds)
        handler.postDelayed({
            // Clear the dialog state
            dialogViewModel.clearDialogState()

            // Hide progress on the main thread (UI thread)
                binding.endBooking.hideProgress(R.string.done)

            val delayHandler = Handler(Looper.getMainLooper())

            // Delay finishing the activity after hiding the progress
            delayHandler.postDelayed({
                finish()
            }, 1000)

        }, 5000)
    }

    /**
     * The user token stored in prefs is required; !! throws without one.
     */
    private fun getActiveBookings() {
        bookingManager.getUserActiveBookings(getUserTokenFromPrefs(this)!!,"YOUR_API_KEY")
    }

    // region Offline Booking Events

    private fun chargerEventOffline(eventType:String){
        // Starts the end-bookings worker with the api token, then runs chargerEventOfflineWork for
        // the event type on Dispatchers.IO.
        startEndBookingsWorker(this,apiToken)
        lifecycleScope.launch(Dispatchers.IO){
            chargerEventOfflineWork(eventType)
        }
    }

    /**
     * Offline end for OCPP and Wi-Fi/SIM chargers. It starts the end-bookings worker, shows the
     * ending state on the button and animation, and records events in the local store on
     * Dispatchers.IO. A charging charger first gets a StopCharging event and its local status set
     * to STOPPED. Exactly one EndBooking event is then stored, with "amount": 0 added when payment
     * is pending. The booking is removed from the cached active list before endBookingOffline()
     * runs on the main thread. Errors are only printed.
     */
    private fun endBookingOffline(paymentPending: Boolean) {
        try{
            startEndBookingsWorker(this,apiToken)
            binding.endBooking.showProgress {  }
            binding.endBooking.isEnabled = false
            binding.boltControlChargingLottieView.visibility = View.GONE
            binding.boltControlDischargingLottieView.visibility = View.VISIBLE

            //setting inactive booking
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // The StopCharging event is stored with insertOrUpdate, while the EndBooking
                    // events below use insert.
                    if (isStatusCharging(bookingObj.chargerDetails.charger)) {
                        val jsonObject = JsonObject()
                        bookingObj.chargerDetails.charger.chargerStatus = "STOPPED"
                        jsonObject.addProperty("energyConsumed", energyConsumed)
                        jsonObject.addProperty(
                            "chargingEnd", currentTime
                        )
                        jsonObject.addProperty("chargerStatus", "STOPPED")
                        val chargerBookingEvents = ChargerBookingEvents()
                        chargerBookingEvents.bookingId = bookingObj.booking.id
                        chargerBookingEvents.request = jsonObject.toString()
                        chargerBookingEvents.evenType = "StopCharging"
                        chargerBookingEvents.timeStamp = currentTime
                        mainRepository.insertOrUpdateEventBookingEvents(this@ChargerControlActivity, chargerBookingEvents)
                    }
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("energyConsumed", energyConsumed)

                    if(paymentPending){
                        jsonObject.addProperty("amount", 0)
                        val chargerBookingEvents = ChargerBookingEvents()
                        chargerBookingEvents.bookingId = bookingObj.booking.id
                        chargerBookingEvents.request = jsonObject.toString()
                        chargerBookingEvents.evenType = "EndBooking"
                        chargerBookingEvents.timeStamp = currentTime
                        mainRepository.insertChargerBookingEvents(this@ChargerControlActivity, chargerBookingEvents)

                    }
                    else{

                        // A charger that was CHARGING has just been set to STOPPED, so it always
                        // takes this branch; the other two branches cover every other status.
                        if (isStatusChargingStopped(bookingObj.chargerDetails.charger)) {
                            val chargerBookingEvents = ChargerBookingEvents()
                            chargerBookingEvents.bookingId = bookingObj.booking.id
                            chargerBookingEvents.request = jsonObject.toString()
                            chargerBookingEvents.evenType = "EndBooking"
                            chargerBookingEvents.timeStamp = currentTime
                            mainRepository.insertChargerBookingEvents(this@ChargerControlActivity, chargerBookingEvents)
                        }else {
                            // With energy above 0, chargerEventOffline("StopCharging") also starts
                            // before the EndBooking event is stored.
                            if (energyConsumed > 0.0) {
                                chargerEventOffline("StopCharging")
                                val chargerBookingEvents = ChargerBookingEvents()
                                chargerBookingEvents.bookingId = bookingObj.booking.id
                                chargerBookingEvents.request = jsonObject.toString()
                                chargerBookingEvents.evenType = "EndBooking"
                                chargerBookingEvents.timeStamp = currentTime
                                mainRepository.insertChargerBookingEvents(this@ChargerControlActivity, chargerBookingEvents)

                            } else {
                                val chargerBookingEvents = ChargerBookingEvents()
                                chargerBookingEvents.bookingId = bookingObj.booking.id
                                chargerBookingEvents.request = jsonObject.toString()
                                chargerBookingEvents.evenType = "EndBooking"
                                chargerBookingEvents.timeStamp = currentTime
                                mainRepository.insertChargerBookingEvents(this@ChargerControlActivity, chargerBookingEvents)

                            }
                        }
                    }
                    // The booking is removed by id and the rest is written back, so the offline
                    // cache no longer lists it as active.
                    val cachedActiveBookings=mainRepository.getActiveBookingsOffline(this@ChargerControlActivity) as ArrayList<Booking>
                    // Drop this booking from the cached active bookings
                    cachedActiveBookings.removeAll { booking -> booking.id == bookingObj.booking.id }
                    mainRepository.saveActiveBookingList(this@ChargerControlActivity, cachedActiveBookings)
                    withContext(Dispatchers.Main) {
                        endBookingOffline()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    // endregion

    // region View State Observers

    private fun observeViewStates() {
        // Collected for as long as lifecycleScope lives, even while stopped, unlike the dialog
        // state; each booking view state goes to a new ActiveBookingsCollector for this activity.
        lifecycleScope.launch {
            bookingManager.userBookingViewStateFlow.collect { state ->
                ActiveBookingsCollector(this@ChargerControlActivity).emit(state)
            }
        }
    }

    // endregion

    // region Charger Monitor Dialog

    internal fun handleDialogState(state: ChargerMonitorDialogViewState) {
        // None closes the dialog; every other state is passed unchanged to
        // showChargerMonitorDialog.
        when (state) {
            is ChargerMonitorDialogViewState.None -> {
                dismissProcessDialogIfShown()
            }
            is ChargerMonitorDialogViewState.ConnectingToCharger -> {
                showChargerMonitorDialog(ChargerMonitorDialogViewState.ConnectingToCharger)
            }
            is ChargerMonitorDialogViewState.GettingThingsReady -> {
                showChargerMonitorDialog(ChargerMonitorDialogViewState.GettingThingsReady)
            }

            is ChargerMonitorDialogViewState.SyncingChargerLogs -> {
                showChargerMonitorDialog(ChargerMonitorDialogViewState.SyncingChargerLogs)
            }

            is ChargerMonitorDialogViewState.StartingCharging -> {
                showChargerMonitorDialog(ChargerMonitorDialogViewState.StartingCharging)
            }

            is ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest -> {
                showChargerMonitorDialog(ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest)
            }

            is ChargerMonitorDialogViewState.PauseChargingRequest -> {
                showChargerMonitorDialog(ChargerMonitorDialogViewState.PauseChargingRequest)
            }

            is ChargerMonitorDialogViewState.PausingCharging -> {
                showChargerMonitorDialog(ChargerMonitorDialogViewState.PausingCharging)
            }

            is ChargerMonitorDialogViewState.ConnectToChargerToEndBooking -> {
                showChargerMonitorDialog(ChargerMonitorDialogViewState.ConnectToChargerToEndBooking)

            }

            is ChargerMonitorDialogViewState.EndBookingRequest -> {
                showChargerMonitorDialog(ChargerMonitorDialogViewState.EndBookingRequest)
            }
            is ChargerMonitorDialogViewState.EndingBooking -> {
                showChargerMonitorDialog(ChargerMonitorDialogViewState.EndingBooking)
            }
        }
    }

    /**
     * Shows one dialog fragment under a fixed tag. A repeat of the last state is ignored. An
     * existing fragment is refreshed in place; otherwise a new one is created for the state's
     * dialog type, with the callback set before show. For states that ChargerMonitorUtils marks
     * for auto-dismiss, the state is cleared 15 s later, which closes the dialog through None. A
     * newer eligible state restarts that wait.
     */
    private fun showChargerMonitorDialog(viewState : ChargerMonitorDialogViewState) {
        Timber.d("omega showChargerMonitorDialog called with viewState: $viewState - previousDialogState: $previousDialogState")

        // Check if this is the same state as previous
        if (previousDialogState == viewState) {
            Timber.d("omega Dialog state unchanged, skipping update: $viewState")
            return
        }

        // Update previous state
        previousDialogState = viewState

        val tag = "ChargingMonitorDialogFragment"

        val existing: ChargingMonitorDialogFragment? =
            supportFragmentManager.findFragmentByTag(tag) as? ChargingMonitorDialogFragment

        if (existing != null) {
            existing.populateDialogViews(viewState)
        } else {
            ChargingMonitorDialogFragment
                .newInstance(ChargerMonitorUtils.getDialogType(viewState))
                .apply {
                    // The listener is handed over before show().
                    setDialogCallback(this@ChargerControlActivity.dialogCallback)
                }
                .show(supportFragmentManager, tag)
        }

        // Schedule auto-clear for eligible states
        if (ChargerMonitorUtils.isStateEligibleForAutoDismiss(viewState)) {
            dialogDismissHandler?.removeCallbacksAndMessages(null)
            dialogDismissHandler = android.os.Handler(android.os.Looper.getMainLooper()).apply {
                postDelayed({
                    dialogViewModel.clearDialogState()
                }, 15000L)
            }
        }
    }

    /**
     * Removes the dialog if present and resets previousDialogState, so the next state is shown
     * again even when it matches the last one.
     */
    private fun dismissProcessDialogIfShown() {
        val tag = "ChargingMonitorDialogFragment"
        val existingFragment = supportFragmentManager.findFragmentByTag(tag) as? ChargingMonitorDialogFragment
        existingFragment?.dismiss()
        // Reset the previous state when dismissing dialog
        previousDialogState = ChargerMonitorDialogViewState.None
    }

    private fun callCustomerSupportNumber(phoneNumber: String) {
        // The number passes through sanitizePhoneNumber before it goes into the tel: URI;
        // ACTION_DIAL only opens the dialer.
        val formattedNumber = ChargerMonitorUtils.sanitizePhoneNumber(phoneNumber)
        val dialIntent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$formattedNumber")
        }
        startActivity(dialIntent)
    }
}
