/*
 * Monitors and controls one charger during a private booking. Wi-Fi and SIM models are driven over
 * MQTT and REST calls, and every other model is driven over BLE. onCreate decodes the charger from
 * the intent extras, builds the views and starts a repeating IO coroutine. For BLE chargers each
 * tick enables Bluetooth, scans or connects, and pings the firmware; every tick then refreshes the
 * energy text and charging views. A BLE scan match leads to connection and then authentication,
 * which sets chargerReady; the start and end commands depend on that flag. Dialogs follow a
 * ViewModel state collected while the activity is STARTED. Ending a BLE booking chains the
 * summary, event, power and detail log syncs through the LogsSyncCallbacks methods before the
 * activity finishes.
 */
package com.selviLix.android.ui.activities

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.mirivo.common.logging.RudderStackLogger
import com.mirivo.log.BoltLog
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.R
import com.selviLix.android.api.BoltOkHttpClientBuilder
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.ble.BleDiscoveryService
import com.selviLix.android.ble.BoltBleManager
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.ChargerBookingCommandsListener
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.data.ChargerMonitorDialogViewState
import com.selviLix.android.data.ChargerMonitorViewModel
import com.selviLix.android.databinding.NewChargerMonitorScreenBinding
import com.selviLix.android.eventbus.EventMessage
import com.selviLix.android.managers.BoltManager
import com.selviLix.android.mq.MqttConnector
import com.selviLix.android.mq.data.ChargerStatus
import com.selviLix.android.network.checkBluetoothStatus
import com.selviLix.android.repository.BoltRepositoryV3
import com.selviLix.android.storage.database.dao.ChargerLogType
import com.selviLix.android.ui.fragments.charger_details.ChargingMonitorDialogFragment
import com.selviLix.android.utilities.ChargerMonitorUtils
import com.selviLix.android.utilities.Version
import com.selviLix.android.utilities.isOnline
import com.selviLix.android.utilities.startUploadLogsWorker
import com.selviLix.android.worker.PingFirmwareVersionWorker
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.gson.JsonObject

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import no.nordicsemi.android.support.v18.scanner.ScanResult

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

import timber.log.Timber

class BoltLitePrivateBookingChargerControlActivity : AppCompatActivity(), BoltScanCallback,
    BleManagerCallback, LogsSyncCallbacks {

    /**
     * How long a BLE scan may run before stopBleDiscoveryServiceAfterTimeout stops it and, if the
     * charger was not matched, offers a new search (30 s).
     */
    private val SCAN_TIMEOUT = 30_000L
    /**
     * Initial delay before the first tick of the progress coroutine; repeatMillis below is the
     * pause between ticks, so ticks come roughly every second plus the time each tick takes.
     */
    private var delayMillis = 100L
    private var repeatMillis = 1_000L

    lateinit var binding: NewChargerMonitorScreenBinding

    /**
     * Assigned only in onCreate from the Gson-decoded extra; every later path reads it without a
     * check.
     */
    internal lateinit var chargerObj: BoltCharger
    /**
     * Created only for Wi-Fi and SIM models, so BLE chargers leave it null and every use goes
     * through a safe call.
     */
    private var mqttConnector: MqttConnector? = null
    internal var apiToken : String? = null
    internal var bearerToken: String? = null
    /**
     * Set to true only in onAuthenticationSuccessful and never set back to false here.
     * isChargerOn, sendTurnOnChargerCommand and sendEndBookingCommand all read it.
     */
    private var chargerReady = false
    /**
     * Written together with startChargingRequested when the user taps start charging;
     * chargerObserver reads it only while that flag is true, which keeps the lateinit read from
     * happening before the write.
     */
    private lateinit var startChargingRequestEpoch: DateTime
    internal lateinit var dialogViewModel: ChargerMonitorViewModel
    internal val mainRepository = BoltRepositoryV3()
    /**
     * Prevents a second concurrent scan. It is set when a scan starts and cleared on any scan
     * result, on disconnect and on authentication failure, so the next timer tick may scan again.
     */
    internal var isScanning = false
    private var bleDiscoveryService: BleDiscoveryService? = null
    /**
     * Set when a scan result matches the charger's MAC; the scan timeout reads it to decide
     * whether to show the "unable to locate" toast.
     */
    private var deviceFound = false
    private var startChargingRequested = false
    /**
     * Last charger state received over MQTT; isChargerStatusCharging compares it with 1.
     */
    private var internetChargerStatus: Int? = null
    /**
     * Wall-clock millis of the last firmware-version ping; starting at 0 makes the first 60 s
     * check in pingChargerIfRequired pass at once.
     */
    private var mChargerPingedTimeStamp: Long = 0
    internal var boltBleManager: BoltBleManager? = null
    private var topic = ""
    internal var mBtAdapter: BluetoothAdapter? = null
    /**
     * Counts authentication failures for the whole life of the activity and is never reset, so
     * only the third failure raises the end-booking dialog.
     */
    private var chargerAuthenticationFailedCounter = 0
    /**
     * The repeating progress coroutine; stopActiveJob cancels it so that run() stops rewriting the
     * views while a booking ends.
     */
    private var progressJob: Job? = null
    private val className = BoltLitePrivateBookingChargerControlActivity::class.java.name
    /**
     * Holds the pending 15 s auto-clear so that a newer auto-dismissable dialog state can cancel
     * the older timer first.
     */
    private var dialogDismissHandler: Handler? = null
    /**
     * Set by the end-booking button and cleared when the confirm dialog's left button is pressed.
     * onSummarySyncComplete continues into the longer log sync chain only while it is true.
     */
    internal var isEndBookingRequested = false
    /**
     * Energy in kWh: MQTT updates arrive in Wh and are divided by 1000, and BLE ticks replace it
     * with the parsed info string.
     */
    internal var energyConsumed = 0f

    /**
     * Main-looper handler created in setupViews and used to post the delayed summary sync after
     * authentication.
     */
    private var mHandler: Handler? = null
    /**
     * Main-looper handler created only in stopBleDiscoveryServiceAfterTimeout; the log-sync
     * callbacks post to it through handler!!, so they rely on a scan having been started first.
     */
    private var handler: Handler? = null
    private val boltManager: BoltManager = BoltSdk.boltManager

    /**
     * Consecutive disconnects or authentication failures are counted in reconnectAttempts. Only
     * when the count already exceeds 5 does an event show "search again" and reset it: events one
     * to six increment it to 6, and the seventh resets it. A successful authentication also resets
     * it to 0.
     */
    private var noOfReconnectAttempts = 5
    private var reconnectAttempts = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = NewChargerMonitorScreenBinding.inflate(this.layoutInflater)
        val view = binding.root
        setContentView(view)

        val intent = intent.extras
        // Both extras must be present; without them the activity finishes immediately and nothing
        // else in this block runs.
        if (intent != null && intent.containsKey("chargerObjectArgKey") &&
            intent.containsKey("apiToken")
        ) {
            apiToken = intent.getString("apiToken", null)

            val jsonString = intent.getString("chargerObjectArgKey")
            // The charger arrives as a JSON string and is decoded with the shared Gson instance.
            chargerObj = BoltOkHttpClientBuilder.getGsonInstance().fromJson(
                jsonString,
                BoltCharger::class.java
            )

            if (isWifiOrSim(chargerObj)) {
                // Only Wi-Fi and SIM models talk over MQTT, so only they get a connector.
                mqttConnector = MqttConnector(this)
            }

            val sharedPreferences = getSharedPreferences("userPrefs", MODE_PRIVATE)
            // The !! throws if no user token is stored under this key; the REST start and end
            // calls send this value as the bearer token.
            bearerToken = sharedPreferences.getString("user_token_key", null)!!

            dialogViewModel =
                ViewModelProvider(this)[ChargerMonitorViewModel::class.java]

            // Starts collecting dialog states before setupViews can push ConnectingToCharger;
            // repeatOnLifecycle only delivers them while the activity is at least STARTED.
            setupBookingEventsForDialogObserver()

            setupViews()
            // Queues an upload of stored charger logs; the elvis throws if the apiToken extra was
            // present but null.
            startUploadLogsWorker(this, apiToken ?: throw UninitializedPropertyAccessException("apiToken"))

            // Starts the 1 s housekeeping loop after 100 ms; the loop keeps running until
            // stopActiveJob or cleanUp cancels it.
            progressJob = startCoroutineTimerForChargingProgress(delayMillis, repeatMillis)

        } else {
            finish()
        }

    }

    private fun setupBookingEventsForDialogObserver() {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection on STOP and restarts it on START, so dialog
            // fragments are never shown while the activity is in the background.
            this@BoltLitePrivateBookingChargerControlActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                dialogViewModel.dialogState.collect { state ->
                    handleDialogState(state)
                }
            }
        }
    }

    private fun subscribeToUpdateChargerStatus() {
        // Builds the per-charger topic from the MAC with colons removed, e.g. AA:BB:CC:DD:EE:FF
        // gives /topic/AABBCCDDEEFF/toAPP; the !! throws when the specification has no MAC.
        topic = "/topic/macAddress/toAPP".replace("macAddress", chargerObj.specification?.bleMac?.replace(":", "")!!)
        mqttConnector?.subscribe(
            topic, MqttConnector.SUBSCRIPTION_TYPE.WIFI_SIM_CHARGER_STATUS)
        // This runs on every CONNECTED event. LiveData ignores a second observe of the same
        // observer with the same owner, so reconnects do not add duplicate observers.
        mqttConnector?.chargerStatusLiveData?.observe(this, chargerObserver)
    }

    private val chargerObserver = Observer<ChargerStatus> {

        // 1 = charging, 9 = ended from soft button, 0 = paused
        when (it.state) {
            1 -> {
                showChargingProgressView()
            }

            9 -> {
                endBooking()
            }

            0 -> {
                // A pause after some energy has been recorded is treated as the end of the
                // session; a pause before any energy only shows the ready-to-charge views.
                if (energyConsumed > 0f) {
                    endBooking()
                } else {
                    energyConsumed = 0f
                    showChargingStoppedViews()
                }
            }

            else -> {
                showChargingStoppedViews()
            }
        }

        // Stored after the view switch so that isChargerStatusCharging reflects the latest update
        // for the next start tap.
        internetChargerStatus = it.state
        Timber.d("getRemoteChargerStatus: %s", internetChargerStatus)
        // isResponding is optional in an update; when it is present it toggles the error card and
        // both buttons.
        it.isResponding?.let { it1 -> updateChargerStatusView(it1) }

        if (startChargingRequested) {
            if (internetChargerStatus != 1) {
                // Watchdog for a start request that did not take effect: if the tap was at
                // 10:00:00 and an update with state 0 arrives at 10:00:21, then tap + 20 s is
                // earlier than now and the end-booking dialog appears. It keeps firing on later
                // updates until the start API call returns true.
                if (startChargingRequestEpoch.plus(20000).compareTo(DateTime()) < 0) {
                    dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.EndBookingRequest)
                }
            }
        }

        it.energyConsumed?.let { energyConsumedLocal ->
            if (energyConsumed < (energyConsumedLocal / 1e3F)) {
                energyConsumed = (energyConsumedLocal / 1e3F)
                val factor = chargerObj.charger?.energyFactor
                binding.energyConsumedValue.text =
                    String.format("%.3f", energyConsumed * factor!!)
            }
        }


    }


    private val connectionStatusObserver = Observer<MqttConnector.CONNECTION_STATUS> {
        // Subscription happens on every CONNECTED status, so a reconnect of the broker subscribes
        // to the charger topic again.
        if (it == MqttConnector.CONNECTION_STATUS.CONNECTED) {
            subscribeToUpdateChargerStatus()
        }
    }

    internal fun turnOnBluetoothIfRequired() {
        try {
            // Runs every timer tick for BLE chargers. It defers to checkBluetoothStatus only when
            // an adapter exists and is off, and any exception is logged and dropped.
            mBtAdapter = BluetoothAdapter.getDefaultAdapter()
            if (mBtAdapter != null) {
                run {
                    if (mBtAdapter?.isEnabled != true) {
                        checkBluetoothStatus()
                    }
                }
            }
        } catch (e: Exception) {
            Timber.d(e.message)
        }
    }

    private fun setupViews() {
        // mHandler is created here, so the delayed summary sync in onAuthenticationSuccessful
        // depends on setupViews having run.
        mHandler = Handler(mainLooper)
        bindProgressButton(binding.startPauseCharging)
        binding.remainingTimeLayout.visibility = View.GONE

        //Firmware Version
        if (chargerObj.specification?.firmware.isNullOrEmpty()) {
            binding.firmwareVersionLayout.visibility = View.GONE
        } else {
            binding.firmwareVersionLayout.visibility = View.VISIBLE
            binding.firmwareVersionValue.text = chargerObj.specification?.firmware
        }
        binding.evModelDetailsCard.visibility = View.GONE
        // A private booking is shown as free, and the amount unit is hidden but keeps its space.
        binding.amountPaidValue.text = getString(R.string.free)
        binding.amountPaidUnit.visibility = View.INVISIBLE
        binding.hostName.text = chargerObj.incharge?.name ?: ""
        binding.callHostIcon.setOnClickListener {
            // callChargerOwner returns without doing anything when the host has no phone number.
            callChargerOwner(
                chargerObj.incharge?.phoneNumber
            )
        }

        if (isWifiOrSim(chargerObj)) {

            // For internet chargers the first view comes from the REST chargerStatus; live MQTT
            // updates take over once the connection-status observer subscribes.
            if (chargerObj.charger?.chargerStatus == "CHARGING") {
                showChargingProgressView()
            } else {
                showChargingStoppedViews()
            }

            binding.startPauseCharging.isEnabled = true
            binding.startPauseCharging.text = getString(R.string.start_charging)
            binding.startPauseCharging.tag = "startCharging"

            mqttConnector?.connectionStatusLiveData?.observe(
                this,
                connectionStatusObserver
            )
        } else {
            // BLE chargers start with the connecting dialog; the progress timer performs the
            // actual discovery on its next tick.
            dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.ConnectingToCharger)
        }

        // The error card wording depends on the transport; the support line is hidden in both
        // cases.
        if (isWifiOrSim(chargerObj)) {
            binding.errorHeadingText.text = getString(R.string.internet_connection_lost)
            binding.errorHeadingSubtext.text = getString(R.string.charger_unavailable)
            binding.contactSupportText.visibility = View.GONE
        } else {
            binding.errorHeadingText.text = getString(R.string.bluetooth_connection_lost)
            binding.errorHeadingSubtext.text = getString(R.string.ble_error_message)
            binding.contactSupportText.visibility = View.GONE
        }

        binding.contactSupportText.text = getString(R.string.for_enquiries_call_boltearth_support_colon)
        binding.contactSupportPhoneNumber.text = "000-000-00000"
        binding.contactSupportPhoneNumber.setOnClickListener {
            callCustomerSupportNumber("000-000-00000")
        }

        // The back control posts the refresh event and finishes; onDestroy then runs cleanUp.
        binding.chargerMonitorBackButtonLayout.setOnClickListener {
            EventBus.getDefault().post(EventMessage("Refresh Chargers", "refresh"))

            finish()
        }

        binding.startPauseCharging.setOnClickListener {
            // The action depends on the button's current tag, which the view and connection
            // callbacks keep updating.
            startChargingOrConnectToCharger()

        }
        binding.endBooking.setOnClickListener {
            // This only asks for confirmation; the booking ends when the dialog's right or retry
            // button reaches endBooking.
            isEndBookingRequested = true
            dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.EndBookingRequest)
        }

        populateConnectorViews()
    }

    private fun populateConnectorViews() {
        //Power Rating
        binding.powerRatingValue.text = chargerObj.chargerType?.powerRating?.value.toString()
        binding.powerRatingUnitValue.text = chargerObj.chargerType?.powerRating?.unit
        setupConnectorType()
    }

    private fun setupConnectorType() {
        // Only the first connector is used. An unknown type leaves the icon unchanged, but the
        // names are still filled in from ChargerMonitorUtils.
        if (chargerObj.charger?.connectors?.isNotEmpty() == true) {

            val type = chargerObj.charger?.connectors!![0]?.type
            when (type) {
                "CCS2" -> binding.chargingConnectorIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.ic_socket_ccs_male, null
                    )
                )
                "Tesla" -> {
                    binding.chargingConnectorIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_tesla,
                            null
                        )
                    )
                }
                "CHAdeMO" -> binding.chargingConnectorIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.ic_socket_chademo, null
                    )
                )
                "CHOGORI" -> binding.chargingConnectorIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.ic_socket_chogori, null
                    )
                )
                "GB_T" -> binding.chargingConnectorIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.ic_socket_gb_t, null
                    )
                )
                "TYPE_D" ->  binding.chargingConnectorIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.ic_socket_universal, null
                    )
                )
                "TYPE_6" -> binding.chargingConnectorIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.ic_socket_type6, null
                    )
                )

                "TYPE_7" -> binding.chargingConnectorIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.ic_socket_type7, null
                    )
                )

                "TYPE_2_PLUG" -> binding.chargingConnectorIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.ic_socket_ccs_type2, null
                    )
                )
                "Industrial_Socket" -> binding.chargingConnectorIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.ic_socket_universal, null
                    )
                )
                "AC001" -> binding.chargingConnectorIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.ic_tesla, null
                    )
                )
                "DC001" -> binding.chargingConnectorIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.ic_tesla, null
                    )
                )
            }

            binding.connectorGenericName.text =
                type?.let {
                    ChargerMonitorUtils.getConnectorGenericName(
                        this,
                        it
                    )
                }
            binding.connectorName.text =
                type?.let {
                    ChargerMonitorUtils.getConnectorsName(
                        this,
                        it
                    )
                }
        }
    }

    internal fun connectToDeviceIfRequired() {
        // Called every tick. An existing connection returns early, whether or not its address
        // matches the charger's MAC.
        if (boltBleManager?.isConnected == true && boltBleManager?.getBluetoothDevice() != null && boltBleManager?.getBluetoothDevice()?.address?.uppercase() == chargerObj.specification?.bleMac?.uppercase()) {
            return
        }

        if (boltBleManager?.isConnected == true) {
            return
        }

        // Both objects exist only after startBleDiscoveryService has run once; after that, a
        // dropped connection restarts scanning on the same service instead of building a new one.
        if (bleDiscoveryService != null && boltBleManager != null) {
            try {
                if (!isScanning) {
                    dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.ConnectingToCharger)
                    isScanning = true
                    bleDiscoveryService?.startScan()
                }
            } catch (error: Exception) {
                error.printStackTrace()
            }

        } else startBleDiscoveryService()
    }

    internal fun pingChargerIfRequired() {
        // The !! assumes discovery has already created the manager; before that the exception is
        // caught in the timer loop.
        if (boltBleManager!!.isConnected) {
            if (boltBleManager!!.getBluetoothDevice() != null) {
                val delay = System.currentTimeMillis() - mChargerPingedTimeStamp
                // Pings at most once per 60 s, measured from mChargerPingedTimeStamp, which only
                // pingFirmwareVersionOnServer updates.
                if (delay >= 60000) {
                    val bleDeviceName: String? = boltBleManager?.getBluetoothDevice()?.name
                    if (!bleDeviceName.isNullOrEmpty()) {
                        val bleArray = bleDeviceName.split("_").toTypedArray()
                        // The device name must be exactly "BOLT" and a 12-character part joined by
                        // one underscore. For example, BOLT_A1B2C3D4E5F6 passes, while BOLT_X or
                        // BOLT_A_B does not.
                        if (bleArray.size == 2 && bleArray[0] == "BOLT" && bleArray[1].length == 12) {
                            pingCharger(bleDeviceName)
                        }
                    }
                }
            }
        }
    }

    private fun pingCharger(chargerId: String) {
        // The work waits for any network connection; the device does not need to be charging.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresCharging(false)
            .build()

        // The worker receives the BLE device name as chargerId, plus the API token and the
        // firmware version reported by the BLE manager.
        val data = workDataOf("chargerId" to chargerId, "apiToken" to (apiToken ?: throw UninitializedPropertyAccessException("apiToken")), "firmwareVersion" to boltBleManager?.chargerFirmwareVersion)

        val pingWorkRequest = OneTimeWorkRequestBuilder<PingFirmwareVersionWorker>()
            .setInputData(data)
            .setConstraints(constraints)
            .build()

        val workManager = WorkManager.getInstance(this)
        // Each call enqueues a new one-time request; nothing here replaces or de-duplicates
        // earlier ones.
        workManager.beginWith(pingWorkRequest).enqueue()
    }

    internal fun getEnergyInKiloWattFromInfoString(energyConsumedInfoString:String):Float{
        // the second comma-separated field carries the energy reading
        var energyConsumedPkt = 0f
        try{
            // The field is read as hundredths of Wh and converted to kWh, e.g. "x,153400,y" gives
            // 153400 / 100 / 1000 = 1.534. A missing or non-numeric field leaves 0, and run() then
            // writes that 0 into energyConsumed.
            energyConsumedPkt = (energyConsumedInfoString.split(",")[1]).toLong() / 100f / 1000
        }catch (e: Exception) {
            //no-op
        }
        return energyConsumedPkt
    }

    fun isChargerReady() : Boolean {
        return chargerReady
    }

    fun isChargerOn() :Boolean{
        // Returns false until authentication has set chargerReady; after that it compares the
        // heartbeat power state with the CHARGING_IN_PROGRESS ordinal.
        if(isChargerReady()){
            if (boltBleManager!!.chargerPowerState.heartbeatPktChargerPowerState == BoltBleManager.HeartBeatPktChargerPowerState.CHARGING_IN_PROGRESS.ordinal) {
                return true
            }
        }
        return false
    }

    fun isChargerBookingEndedFromSoftButton()  : Boolean{
        // Unlike isChargerOn, this checks the live connection rather than readiness.
        if(boltBleManager!!.isConnected){
            if (boltBleManager!!.chargerPowerState.heartbeatPktChargerPowerState == BoltBleManager.HeartBeatPktChargerPowerState.ENDED_FROM_SOFT_BUTTON.ordinal) {
                return true
            }
        }
        return false
    }

    private fun startBleDiscoveryService() {

        // Each call that is not blocked by isScanning builds a new discovery service and a new BLE
        // manager, replacing the previous ones, and arms a new 30 s timeout.
        if (!isScanning) {
            dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.ConnectingToCharger)
            bleDiscoveryService = BleDiscoveryService(
                this,
                this,
                null,
                apiToken ?: throw UninitializedPropertyAccessException("apiToken")
            )
            isScanning = true
            deviceFound = false
            bleDiscoveryService!!.startScan()
            // The manager exists before any scan result arrives, so onScanResult can check its
            // connection state.
            boltBleManager = BoltBleManager(this, this@BoltLitePrivateBookingChargerControlActivity)
            binding.startPauseCharging.text = getString(R.string.searching_for_charger)
            binding.startPauseCharging.tag = "searchingForCharger"
            binding.startPauseCharging.isEnabled = false
            stopBleDiscoveryServiceAfterTimeout()
        }

    }

    private fun stopBleDiscoveryServiceAfterTimeout() {
        // A new handler replaces the field on every call; the log-sync callbacks later post to
        // whichever handler was created last.
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed({
            bleDiscoveryService?.stopScan()

            // When the charger was matched, the timeout only stops the scan; otherwise the button
            // becomes "search again" and the error card appears.
            if (!deviceFound) {
                Toast.makeText(
                    this@BoltLitePrivateBookingChargerControlActivity,
                    getString(R.string.unable_to_locate_charger),
                    Toast.LENGTH_LONG
                ).show()
                binding.startPauseCharging.text = getString(R.string.search_again)
                binding.startPauseCharging.tag = "searchAgain"
                binding.startPauseCharging.isEnabled = true
                binding.errorWarningCardView.visibility = View.VISIBLE
            }

        }, SCAN_TIMEOUT)
    }

    override fun onScanResult(
        callbackType: Int,
        result: ScanResult,
        boltUser: BoltUser?
    ) {
        // Any result clears the flag, even one for another device, so the next timer tick may
        // start scanning again.
        isScanning = false
        if (chargerObj.charger == null) return

        Timber.d("device found: %s", result.device.address.uppercase(Locale.ROOT))
        Timber.d("device to be found: %s", chargerObj.specification?.bleMac?.uppercase(Locale.ROOT))

        // MACs are compared case-insensitively in the root locale.
        if (chargerObj.specification?.bleMac?.uppercase(Locale.ROOT) == result.device.address.uppercase(
                Locale.ROOT
            )
        ) {

            BoltLog.addBluetoothLog(
                className,
                "BLE scan result, device found -- " + result.device.name?.uppercase(Locale.ROOT) + ", device to be found --" + chargerObj.specification?.bleName?.uppercase(
                    Locale.ROOT
                ) + ", -- bluetooth status is " + boltBleManager?.connectionState
            )
            // Connects only while the manager reports disconnected, so repeated results for the
            // same device during a connection attempt do not start another one.
            if (boltBleManager != null && boltBleManager?.connectionState == BluetoothProfile.STATE_DISCONNECTED) {
                deviceFound = true
                RudderStackLogger.logBoltLitePrivateChargerConnected(
                    chargerObj.charger?.chargerId,
                    result.device.name,
                    result.rssi
                )
                boltBleManager!!.connectToDevice(
                    chargerObj.specification?.bleMac,
                    chargerObj.specification?.key,
                    null
                )
            }
        }
    }

    override fun onAuthenticationSuccessful() {

        // A successful authentication ends the current run of failures, so the reconnect counter
        // starts again from 0.
        reconnectAttempts = 0
        BoltLog.addBluetoothLog(
            className, "Device Authenticated -- " + chargerObj.specification?.bleName?.uppercase(
                Locale.ROOT
            )
        )
        dialogViewModel.clearDialogState()

        // Every authenticated charger is marked ready and given the booking id; one already
        // charging skips the start-up steps. isChargerOn and the BLE commands depend on
        // chargerReady.
        if (boltBleManager != null) {
            if (boltBleManager?.chargerPowerState?.heartbeatPktChargerPowerState != BoltBleManager.HeartBeatPktChargerPowerState.CHARGING_IN_PROGRESS.ordinal) {
                dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.GettingThingsReady)
                chargerReady = true

                // Each !! throws if the manager has not read the UID or the firmware version yet.
                pingFirmwareVersionOnServer(boltBleManager?.getChargerUID()!!, boltBleManager?.chargerFirmwareVersion!!, boltBleManager!!.chargerActivationState)
                binding.startPauseCharging.isEnabled = true
                binding.startPauseCharging.text = getString(R.string.start_charging)
                binding.startPauseCharging.tag = "startCharging"

                // The charger answers through chargerBookingCommandsListener, whose onBookingIdSet
                // clears the GettingThingsReady dialog.
                boltBleManager!!.setCurrentBookingId(
                    "62c80608c218920013772998",
                    chargerBookingCommandsListener
                )

                if(isChargerOn()){
                    Timber.e("onAuthenticationSuccessful:   1" )
                    showChargingProgressView()
                } else {
                    Timber.e("onAuthenticationSuccessful:   2" )
                    showChargingStoppedViews()
                }

                // Summary sync is posted only for firmware newer than 2.0.0, 200 ms later. For
                // example, 2.0.1 syncs, while 2.0.0 or an empty version does not.
                if (
                    (boltBleManager?.chargerFirmwareVersion.isNullOrEmpty().not()) &&
                    (Version(boltBleManager!!.chargerFirmwareVersion).compareTo(Version("2.0.0")) > 0)
                ) {
                    mHandler?.postDelayed({
                        boltBleManager!!.startChargingSummarySync(this)
                    }, 200)
                }
            } else {
                // A charger that is already charging skips the firmware ping, the button reset and
                // the summary sync.
                chargerReady = true
                boltBleManager!!.setCurrentBookingId(
                    "62c80608c218920013772998",
                    chargerBookingCommandsListener
                )
                showChargingProgressView()
            }
        }
    }

    private fun startCoroutineTimerForChargingProgress(delayMillis: Long = 0L, repeatMillis: Long = 0L): Job =
        CoroutineScope(Dispatchers.IO).launch {
            delay(delayMillis)
            while (isActive) {
                if (!isWifiOrSim(chargerObj)) {
                    try {
                        // BLE housekeeping switches to Main because it touches views and Bluetooth
                        // state; a failure is logged and the tick carries on to run().
                        withContext(Dispatchers.Main) {
                            turnOnBluetoothIfRequired()
                            connectToDeviceIfRequired()
                            pingChargerIfRequired()
                        }
                    } catch (e: Exception) {
                        Timber.d(e.message)
                    }
                }
                run()
                delay(repeatMillis)
            }
        }


    internal suspend fun run()  {

        try {
             // The clock is read at the start of the tick, so the 10-minute check below uses the
             // tick's start time.
             val time = DateTime()
             if (isWifiOrSim(chargerObj).not()){
                 // The !! throws before discovery has created the manager; the catch at the end of
                 // run() drops that tick.
                 val energyConsumedInfoString = boltBleManager!!.currentBookingEnergyConsumptionString
                 energyConsumed = getEnergyInKiloWattFromInfoString(energyConsumedInfoString)
                 val delayedSeconds = time.millis / 1000
                 // Charger logs are read only on a tick whose wall-clock second is a multiple of
                 // 600, i.e. on ten-minute boundaries such as 12:10:00.
                 if (delayedSeconds.toInt() % 600 == 0){
                     readChargerLogs()
                 }
             }

            withContext(Dispatchers.Main){
                //energy consumed amount
                val factor = chargerObj.charger?.energyFactor
                binding.energyConsumedValue.text =
                    String.format("%.3f", energyConsumed * factor!!)

                //setting charger status button

                //if charger is ble type, only then we show changes
                if (!isWifiOrSim(chargerObj)) {
                    // For BLE chargers this live connection check overrides whatever the BLE
                    // callbacks last showed: connected shows the charging or ready views, and
                    // disconnected shows the error card.
                    if (boltBleManager != null && boltBleManager!!.isConnected) {
                        binding.errorWarningCardView.visibility = View.GONE
                        if (isChargerOn()) {
                            showChargingProgressView()
                        } else{
                            showChargingStoppedViews()
                        }
                    } else {
                        binding.errorWarningCardView.visibility = View.VISIBLE
                    }
                }
            }
        } catch (e : Exception) {
            //no-op
        }
    }

    private fun updateChargerStatusView(isAvailable : Boolean) {
        // Driven by MQTT isResponding: an unreachable charger disables both start and end booking.
        if (!isAvailable) {
            binding.errorWarningCardView.visibility = View.VISIBLE
            binding.startPauseCharging.isEnabled = false
            binding.endBooking.isEnabled = false
        } else {
            binding.errorWarningCardView.visibility = View.GONE
            binding.startPauseCharging.isEnabled = true
            binding.endBooking.isEnabled = true
        }
    }

    internal fun showChargingProgressView(){
        binding.startPauseCharging.hideProgress(R.string.charging)
        // No branch of startChargingOrConnectToCharger matches this tag, so taps are ignored while
        // charging.
        binding.startPauseCharging.tag = "chargingInProgress"
        binding.startPauseCharging.isEnabled = false
        binding.errorWarningCardView.visibility = View.GONE
        binding.chargingStatusStaticText.text = getString(R.string.charging)
        binding.boltControlChargingLottieView.visibility = View.VISIBLE
        binding.boltControlDischargingLottieView.visibility = View.GONE
    }

    internal fun showChargingStoppedViews(){
        binding.startPauseCharging.hideProgress(R.string.start_charging)
        // This tag routes the next tap to the start-charging branch.
        binding.startPauseCharging.tag = "startCharging"
        binding.startPauseCharging.isEnabled = true
        binding.chargingStatusStaticText.text = getString(R.string.ready_to_charge)
        binding.errorWarningCardView.visibility = View.GONE
        binding.boltControlChargingLottieView.visibility = View.GONE
        binding.boltControlDischargingLottieView.visibility = View.VISIBLE

    }

    private fun startChargingOrConnectToCharger() {
        val buttonTag = binding.startPauseCharging.tag.toString()
        // Tags are matched with contains. Both "searchAgain" and "connecting" restart discovery,
        // which does nothing while a scan is already running.
        if(buttonTag.contains("searchAgain")){
            binding.startPauseCharging.showProgress {
                progressColor = Color.parseColor("#FFFFFF")
            }
            startBleDiscoveryService()
        }else if (binding.startPauseCharging.tag.toString().contains("connecting")) {

            binding.startPauseCharging.showProgress {
                progressColor = Color.parseColor("#FFFFFF")
            }
            startBleDiscoveryService()

        }else if (binding.startPauseCharging.tag.toString().contains("startCharging")) {

            binding.startPauseCharging.showProgress {
                progressColor = Color.parseColor("#FFFFFF")
            }

            //start charging
            startChargingRequestEpoch = DateTime()
            startChargingRequested = true

            if (isWifiOrSim(chargerObj)){
                // An internet charger already charging according to MQTT is not sent another start
                // request.
                if (!isChargerStatusCharging()) {
                    dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.StartingCharging)
                    makeStartChargingForPrivateBookingApiCall()
                }
            }else {
                dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.StartingCharging)
                // The BLE command is sent only if authentication has marked the charger ready;
                // otherwise it is only logged.
                sendTurnOnChargerCommand()
            }
        }

    }

    private fun endBooking() {
        // The end button is disabled and its listener removed, so a second tap cannot start
        // another end sequence.
        binding.endBooking.showProgress {  }
        binding.startPauseCharging.visibility = View.INVISIBLE
        binding.endBooking.setOnClickListener(null)
        binding.endBooking.isEnabled = false

        // The timer is stopped so that run() no longer rewrites the views during the end sequence.
        stopActiveJob()
        lifecycleScope.launch(Dispatchers.Main) {
            dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.EndingBooking)
            delay(20)
        }

        if(isWifiOrSim(chargerObj)){
            // When offline the end button is restored; it stays disabled and without a listener.
            if (isOnline(this)) {
                makeEndChargingForPrivateBookingApiCall()
            } else {
                binding.endBooking.hideProgress(getString(R.string.end_booking))
                binding.startPauseCharging.visibility = View.VISIBLE
            }
        }else{
            // For BLE chargers the end command is sent (only when ready), then finishActivity runs
            // either way.
            sendEndBookingCommand()
        }
    }

    private fun sendTurnOnChargerCommand() {
        if (isChargerReady()) {
            val currentBookingId = "62c80608c218920013772998"
            boltBleManager?.turnChargerOn(currentBookingId, 0, chargerBookingCommandsListener)
        }else {
            Timber.d("Turn on charger: Not connected to charger")
        }
    }

    private fun sendEndBookingCommand() {

        if (isChargerReady()) {
            // Both branches stop the timer and schedule the finish; readiness only decides whether
            // the charger receives the end command.
            stopActiveJob()
            val currentBookingId = "62c80608c218920013772998"
            boltBleManager?.sendEndBookingCommandToCharger(currentBookingId,chargerBookingCommandsListener)
            finishActivity()
        }else {
            stopActiveJob()
            finishActivity()
            Timber.d("turn off charger: Not connected to charger")
        }

    }

    /**
     * Charger responses clear the progress dialog, and an energy cut-off finishes the activity;
     * write acknowledgements and error codes are ignored.
     */
    private val chargerBookingCommandsListener = object : ChargerBookingCommandsListener {

        override fun onCharging(boolean: Boolean, responseMessage: String) {
            dialogViewModel.clearDialogState()
        }
        override fun onChargingPaused(boolean: Boolean) {
            dialogViewModel.clearDialogState()
        }
        override fun onBookingEnded(boolean: Boolean) {
            dialogViewModel.clearDialogState()
        }
        override fun onChargingEndedDueToEnergyCutOff() {
            finishActivity()
        }
        override fun onBookingIdSet(boolean: Boolean, responseMessage: String) {
            dialogViewModel.clearDialogState()
        }
        override fun onBookingEndedCmdWrite(boolean: Boolean, bookingId: String) {
        }
        override fun onBookingIdSetCmdWrite(boolean: Boolean, bookingId: String){
        }
        override fun onChargingCmdWrite(boolean : Boolean, bookingId: String) {
        }
        override fun onChargingPausedCmdWrite(boolean: Boolean, bookingId: String) {
        }
        override fun onChargingPausedErrorCodes(arrayList: ArrayList<BoltBleManager.ErrorCodeChargerOffState>) {
        }
        override fun onHandshakeInitiated(boolean: Boolean, reason: String) {
        }

    }


    private fun makeStartChargingForPrivateBookingApiCall() {

        binding.startPauseCharging.showProgress {
            progressColor = Color.parseColor("#FFFFFF")
        }

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val startChargingRequestsBody =
                    chargerObj.specification?.bleMac?.split(":")?.joinToString("")
                        ?.let {
                            val jsonObject = JsonObject().apply {
                                addProperty("deviceId", it)
                                addProperty("bookingIdLength", 0)
                                addProperty("bookingId", "")
                                addProperty("CurrentEpochTime", 24)
                                addProperty("BookingStartEpochTime", 20)
                                addProperty("BookingEndEpochTime", 28)
                            }

                            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
                        }

                // Without a MAC no request is made.
                if (startChargingRequestsBody == null) {
                    Timber.d("ble mac null")
                    return@launch
                }
                val response = this@BoltLitePrivateBookingChargerControlActivity.mainRepository.startChargingForPrivateBooking(
                    apiToken ?: throw UninitializedPropertyAccessException("apiToken"),
                    bearerToken ?: throw UninitializedPropertyAccessException("bearerToken"),
                    startChargingRequestsBody
                )

                // Only a true response clears startChargingRequested, which stops the 20 s
                // watchdog; the dialog is cleared whatever the result.
                if (response == true) {
                    startChargingRequested = false
                }
                withContext(Dispatchers.Main) {
                    dialogViewModel.clearDialogState()
                }
            } catch (e: Exception) {
                Timber.d("Start private booking: fail: %s", e.toString())
                withContext(Dispatchers.Main) {
                    binding.startPauseCharging.hideProgress(R.string.start_charging)
                    dialogViewModel.clearDialogState()
                }
            }
        }
    }



    private fun makeEndChargingForPrivateBookingApiCall() {
        // The timer is stopped here as well, since this method also cancels it when called from
        // elsewhere.
        stopActiveJob()
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val endChargingRequestsBody = chargerObj.specification?.bleMac?.split(":")?.joinToString("")
                    ?.let {
                        //Create a json object
                        val jsonObject = JsonObject().apply {
                            addProperty("deviceId", it)
                            addProperty("bookingIdLength", 0)
                            addProperty("bookingId", "")
                            addProperty("CurrentEpochTime", 24)
                            addProperty("BookingStartEpochTime", 20)
                            addProperty("BookingEndEpochTime", 28)
                        }

                        //Return request body
                        jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
                    }

                if (endChargingRequestsBody == null) {
                    Timber.d("ble mac null")
                    return@launch
                }

                val endChargingResponse = this@BoltLitePrivateBookingChargerControlActivity.mainRepository.endChargingForPrivateBooking(
                    apiToken ?: throw UninitializedPropertyAccessException("apiToken"),
                    bearerToken ?: throw UninitializedPropertyAccessException("bearerToken"),
                    endChargingRequestsBody
                )
                // Only an explicit true finishes the activity; false or an exception puts the end
                // and start buttons back.
                if (endChargingResponse == true) {
                    Timber.e("Pvt booking end: success")
                    withContext(Dispatchers.Main) {
                        finishActivity()
                    }
                }else {

                    withContext(Dispatchers.Main) {
                        binding.endBooking.hideProgress(getString(R.string.end_booking))
                        binding.startPauseCharging.visibility = View.VISIBLE
                        dialogViewModel.clearDialogState()
                    }
                }
            }catch (e: Exception){

                Timber.e("Pvt booking end: failed")
                withContext(Dispatchers.Main) {
                    binding.endBooking.hideProgress(getString(R.string.end_booking))
                    binding.startPauseCharging.visibility = View.VISIBLE
                    dialogViewModel.clearDialogState()
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Refreshes the BLE views at once rather than waiting for the next tick; the status text
        // is overridden after each view switch.
        if (!isWifiOrSim(chargerObj)) {
            if (boltBleManager != null && boltBleManager!!.isConnected) {
                if(isChargerOn()){
                    showChargingProgressView()
                    binding.chargingStatusStaticText.text = getString(R.string.charging)
                } else {
                    showChargingStoppedViews()
                    binding.chargingStatusStaticText.text = getString(R.string.start_charging)
                }
            }
        }
    }



    internal fun startProgressJob() {
        if (progressJob != null && progressJob?.isActive!!.not()) {
            progressJob?.start()
        }
    }

    internal fun stopActiveJob() {
        // The checks make repeated calls harmless; endBooking, sendEndBookingCommand and cleanUp
        // may each call it during one end sequence.
        if (progressJob != null && progressJob?.isActive!!) {
            progressJob?.cancel()
        }
    }

    private fun readChargerLogs() {
        // Runs from the 10-minute tick and from finishActivity; a summary sync starts only when
        // connected and the firmware is newer than 2.0.0.
        try {
            if (boltBleManager?.isConnected == true) {
                val chargerFirmwareVersion = boltBleManager!!.chargerFirmwareVersion
                if (Version(chargerFirmwareVersion).compareTo(Version("2.0.0")) > 0) {
                    boltBleManager!!.startChargingSummarySync(this)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun pingFirmwareVersionOnServer(
        chargerId: String,
        firmwareVersion: String,
        chargerActivationState: Int
    ) {
        // The call inside passes (String, Int, String), which cannot match this method's (String,
        // String, Int), so it resolves to another overload rather than recursing.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                pingFirmwareVersionOnServer(
                    chargerId,
                    chargerActivationState,
                    firmwareVersion
                )
                // The ping drops its own failures, so the 60 s window restarts after every attempt.
                mChargerPingedTimeStamp = System.currentTimeMillis()
            } catch (e: Exception) {
                Timber.d("Ping firmware version: fail: %s", e.toString())
            }
        }
    }


    private fun cleanUp() {
        // Runs from both onBackPressed and onDestroy, so it may run twice; each step uses a null
        // check or a safe call.
        stopActiveJob()
        bleDiscoveryService?.stopScan()
        bleDiscoveryService?.cleanUp()
        boltBleManager?.disconnectFromDevice({ }, { _, _ -> })
    }

    override fun onAuthenticationFailed(bluetoothDevice: BluetoothDevice) {
            BoltLog.addBluetoothLog(
                className, """Device authentication failed for ${bluetoothDevice.name}"""
            )

        // Shares reconnectAttempts with onDeviceDisconnected; past 5 attempts the user is offered
        // a new search and the counter resets.
        if(reconnectAttempts > noOfReconnectAttempts){
            binding.startPauseCharging.isEnabled = true
            binding.startPauseCharging.text = getString(R.string.search_again)
            binding.startPauseCharging.tag = "searchAgain"
            reconnectAttempts = 0
        } else {
            reconnectAttempts += 1
            binding.startPauseCharging.text = getString(R.string.searching_for_charger)
            binding.startPauseCharging.tag = "connecting"
            // Stopping the scan and clearing isScanning lets the next timer tick scan again.
            bleDiscoveryService?.stopScan()
            isScanning = false
            chargerAuthenticationFailedCounter++
            if (chargerAuthenticationFailedCounter==3){
                dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.EndBookingRequest)
            }
        }
    }

    override fun onDeviceConnected(bluetoothDevice: BluetoothDevice?) {
        BoltLog.addBluetoothLog(
            className, """Device connected ${bluetoothDevice?.name}"""
        )
        // Only logged; the charger is treated as ready only after onAuthenticationSuccessful.
        Timber.d("onDeviceConnected")
    }

    override fun onDeviceDisconnected(bluetoothDevice: BluetoothDevice?, connectionTimeout: Boolean?) {
        BoltLog.addBluetoothLog(
            className, """Device disconnected ${bluetoothDevice?.name}"""
        )
        Timber.d("onDeviceDisconnected")
        // Same attempt counting as onAuthenticationFailed, but here the button stays enabled with
        // the "connecting" tag, so a tap restarts discovery.
        if(reconnectAttempts > noOfReconnectAttempts){
            binding.startPauseCharging.isEnabled = true
            binding.startPauseCharging.text = getString(R.string.search_again)
            binding.startPauseCharging.tag = "searchAgain"
            reconnectAttempts = 0
        } else {
            reconnectAttempts += 1
            binding.startPauseCharging.text = getString(R.string.searching_for_charger)
            binding.startPauseCharging.tag = "connecting"
            binding.startPauseCharging.isEnabled = true
            bleDiscoveryService?.stopScan()
            // Clearing isScanning lets connectToDeviceIfRequired restart the scan on the next
            // tick.
            isScanning = false
        }
    }

    override fun onDeviceConnectionLost() {
        BoltLog.addBluetoothLog(
            className, """Device connection lost"""
        )
    }

    override fun onDeviceConnecting(bluetoothDevice: BluetoothDevice?) {
        BoltLog.addBluetoothLog(
            className, """Device connecting ${bluetoothDevice?.name}"""
        )
        Timber.d("onDeviceConnecting")

    }

    internal fun isWifiOrSim(chargerObj: BoltCharger): Boolean {

        // Any other model id, including a null one, is treated as a BLE charger.
        if (chargerObj.charger?.modelId == "BOLT_LITE_WIFI" ||
            chargerObj.charger?.modelId == "BOLT_LITE_SIM"
        ) {
            return true
        }
        return false
    }

    internal fun isChargerStatusCharging() = internetChargerStatus == 1

    override fun onBackPressed() {
        // cleanUp runs before super; the refresh event is posted after the back navigation has
        // been handed to super.
        cleanUp()
        super.onBackPressed()
        EventBus.getDefault().post(EventMessage("Refresh Chargers", "refresh"))
    }

    override fun onDestroy() {
        super.onDestroy()
        cleanUp()
    }

    internal fun finishActivity() {

        //only for ble case
        readChargerLogs()

        // The finish is delayed 5 s and then another 1 s, which leaves time for the log sync
        // chain; onDetailSyncComplete may call finish earlier.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.endBooking.hideProgress(R.string.done)
            Handler(Looper.getMainLooper()).postDelayed({
                dialogViewModel.clearDialogState()
                finish()
            }, 1000)
        }, 5000)
    }

    override fun onSummarySyncComplete(successful: Boolean, message: String) {
        // The summary map is stored only when it has entries, with the charger id and firmware
        // version.
        if (boltBleManager!!.getChargingSummaryHashMap() != null &&
            boltBleManager!!.getChargingSummaryHashMap()!!.isNotEmpty()) {
            val hashMap = boltBleManager!!.getChargingSummaryHashMap()!!
            val chargerId = chargerObj.charger?.chargerId
            val firmwareVersion = boltBleManager?.chargerFirmwareVersion

            boltManager.storeChargerLogs(chargerId, firmwareVersion, hashMap, ChargerLogType.SUMMARY)
        }

        // The periodic 10-minute sync stops after the summary; only an end-booking request
        // continues the chain.
        if (isEndBookingRequested){
            // Firmware below 5.0.0 goes straight to the detail sync, e.g. 4.2.0. Firmware 5.0.0 or
            // later, e.g. 5.1.0, goes through event, then power, then detail.
            if (Version(boltBleManager!!.chargerFirmwareVersion).compareTo(
                    Version(
                        "5.0.0")) < 0) {

                handler!!.postDelayed({
                    boltBleManager!!.startChargingDetailSync(this)
                }, 1000)
            } else {
                handler!!.postDelayed({
                    boltBleManager!!.startChargingEventPacketSync(this)
                }, 200)
            }
        }

    }

    override fun onEventSyncComplete(successful: Boolean, message: String) {

        if (boltBleManager!!.getChargingEventPacketHashMap() != null &&
            boltBleManager!!.getChargingEventPacketHashMap()!!.isNotEmpty()) {
            val hashMap = boltBleManager!!.getChargingEventPacketHashMap()!!
            val chargerId = chargerObj.charger?.chargerId
            val firmwareVersion = boltBleManager?.chargerFirmwareVersion

            boltManager.storeChargerLogs(chargerId, firmwareVersion, hashMap, ChargerLogType.EVENT)
        }

        handler!!.postDelayed({
            boltBleManager!!.startChargingPowerPacketSync(this)
        }, 1000)
    }

    override fun onPowerSyncComplete(successful: Boolean, message: String) {

        if (boltBleManager!!.getChargerPowerPacketHashMap() != null &&
            boltBleManager!!.getChargerPowerPacketHashMap()!!.isNotEmpty()) {
            val hashMap = boltBleManager!!.getChargerPowerPacketHashMap()!!
            val chargerId = chargerObj.charger?.chargerId
            val firmwareVersion = boltBleManager?.chargerFirmwareVersion

            boltManager.storeChargerLogs(chargerId, firmwareVersion, hashMap, ChargerLogType.POWER)
        }

        handler!!.postDelayed({
            boltBleManager!!.startChargingDetailSync(this)
        }, 200)
    }

    override fun onDetailSyncComplete(successful: Boolean, message: String) {

        if (boltBleManager!!.getChargingDetailHashMap() != null &&
            boltBleManager!!.getChargingDetailHashMap()!!.isNotEmpty()) {
            val hashMap = boltBleManager!!.getChargingDetailHashMap()!!
            val chargerId = chargerObj.charger?.chargerId
            val firmwareVersion = boltBleManager?.chargerFirmwareVersion

            boltManager.storeChargerLogs(chargerId, firmwareVersion, hashMap, ChargerLogType.DETAIL)
        }

        // Uploads the logs just stored, marks the end button done and finishes after 1 s.
        startUploadLogsWorker(this, apiToken ?: throw UninitializedPropertyAccessException("apiToken"))
        binding.endBooking.hideProgress(R.string.done)
        Handler(Looper.getMainLooper()).postDelayed({
            dialogViewModel.clearDialogState()
            finish()
        }, 1000)
    }

    override fun onSyncLogsError(message: String) {
        // Only clears the dialog; no further sync step is posted, so the chain ends here.
        dialogViewModel.clearDialogState()
    }

    /**
     * Last state shown, so that identical consecutive states do not rebuild the dialog; dismissing
     * resets it to None.
     */
    private var previousDialogState: ChargerMonitorDialogViewState =
        ChargerMonitorDialogViewState.None

    private val dialogCallback = object : ChargingMonitorDialogFragment.ConfirmDialogListener {
        override fun onLeftButtonClick(eventType: ChargerMonitorDialogViewState) {
            Timber.d("RevampedScreen: onLeftButtonClick() called with eventType: $eventType")
            // The left button cancels: the dialog closes and a pending end-booking request is
            // withdrawn.
            dialogViewModel.clearDialogState()
            isEndBookingRequested = false
        }

        override fun onRightButtonClick(eventType: ChargerMonitorDialogViewState) {
            // Of all these states, only EndBookingRequest acts on the confirm button.
            when (eventType) {
                ChargerMonitorDialogViewState.None,
                ChargerMonitorDialogViewState.ConnectingToCharger,
                ChargerMonitorDialogViewState.GettingThingsReady,
                ChargerMonitorDialogViewState.SyncingChargerLogs,
                ChargerMonitorDialogViewState.StartingCharging,
                ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest,
                ChargerMonitorDialogViewState.PauseChargingRequest,
                ChargerMonitorDialogViewState.PausingCharging,
                ChargerMonitorDialogViewState.ConnectToChargerToEndBooking,
                ChargerMonitorDialogViewState.ConnectingToCharger-> Unit

                ChargerMonitorDialogViewState.EndBookingRequest-> {
                    endBooking()
                }

                ChargerMonitorDialogViewState.EndingBooking -> Unit
            }
        }
        override fun onGoBackClick(eventType: ChargerMonitorDialogViewState) {
            dismissProcessDialogIfShown()
        }

        override fun onRetryButtonClick(eventType: ChargerMonitorDialogViewState) {
            when (eventType) {
                ChargerMonitorDialogViewState.None,
                ChargerMonitorDialogViewState.ConnectingToCharger,
                ChargerMonitorDialogViewState.GettingThingsReady,
                ChargerMonitorDialogViewState.SyncingChargerLogs,
                ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest,
                ChargerMonitorDialogViewState.ConnectingToCharger,
                ChargerMonitorDialogViewState.PauseChargingRequest,
                ChargerMonitorDialogViewState.PausingCharging,
                ChargerMonitorDialogViewState.EndingBooking-> Unit

                ChargerMonitorDialogViewState.StartingCharging -> {
                    // Retrying a start re-runs the tag dispatch, so the current button tag decides
                    // what happens.
                    startChargingOrConnectToCharger()
                }
                ChargerMonitorDialogViewState.EndBookingRequest -> {
                    endBooking()
                }
                ChargerMonitorDialogViewState.ConnectToChargerToEndBooking -> Unit
            }
        }
    }

    private fun dismissProcessDialogIfShown() {
        // Looks the dialog up by the fixed tag used in showChargerMonitorDialog.
        val fragment = supportFragmentManager.findFragmentByTag("ChargingMonitorDialogFragment")
        val dialog = fragment as? ChargingMonitorDialogFragment
        dialog?.dismiss()
        // Resetting to None lets the same state show the dialog again later.
        previousDialogState = ChargerMonitorDialogViewState.None
    }

    private fun showChargerMonitorDialog(viewState: ChargerMonitorDialogViewState) {
        // Drops a repeat of the state already shown, e.g. ConnectingToCharger pushed on several
        // timer ticks.
        if (previousDialogState == viewState) {
            Timber.d("omega Dialog state unchanged, skipping update: $viewState")
            return
        }

        previousDialogState = viewState

        val fragment = supportFragmentManager.findFragmentByTag("ChargingMonitorDialogFragment")
        val existingDialog = fragment as? ChargingMonitorDialogFragment

        // An open dialog fragment is reused and repopulated; otherwise a new one is created with
        // the type mapped from the state.
        if (existingDialog != null) {
            existingDialog.populateDialogViews(viewState)
        } else {
            val dialogType = ChargerMonitorUtils.getDialogType(viewState)

            val dialog = ChargingMonitorDialogFragment.newInstance(dialogType).apply {
                setDialogCallback(dialogCallback)
            }

            dialog.show(
                supportFragmentManager,
                "ChargingMonitorDialogFragment"
            )
        }

        // Auto-dismissable states clear the dialog after 15 s, and any earlier pending clear is
        // cancelled first.
        if (ChargerMonitorUtils.isStateEligibleForAutoDismiss(viewState)) {

            dialogDismissHandler?.removeCallbacksAndMessages(null)

            dialogDismissHandler = Handler(Looper.getMainLooper()).apply {
                postDelayed({
                    dialogViewModel.clearDialogState()
                }, 15000)
            }
        }
    }

    internal fun handleDialogState(state: ChargerMonitorDialogViewState) {
        // None closes the dialog; every other state is passed on unchanged to
        // showChargerMonitorDialog.
        when (state) {
            is ChargerMonitorDialogViewState.None -> {
                dismissProcessDialogIfShown()
            }

            is ChargerMonitorDialogViewState.ConnectingToCharger -> showChargerMonitorDialog(
                ChargerMonitorDialogViewState.ConnectingToCharger
            )

            is ChargerMonitorDialogViewState.GettingThingsReady -> showChargerMonitorDialog(
                ChargerMonitorDialogViewState.GettingThingsReady
            )

            is ChargerMonitorDialogViewState.SyncingChargerLogs -> showChargerMonitorDialog(
                ChargerMonitorDialogViewState.SyncingChargerLogs
            )

            is ChargerMonitorDialogViewState.StartingCharging -> showChargerMonitorDialog(
                ChargerMonitorDialogViewState.StartingCharging
            )

            is ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest -> showChargerMonitorDialog(
                ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest
            )

            is ChargerMonitorDialogViewState.PauseChargingRequest -> showChargerMonitorDialog(
                ChargerMonitorDialogViewState.PauseChargingRequest
            )

            is ChargerMonitorDialogViewState.PausingCharging -> showChargerMonitorDialog(
                ChargerMonitorDialogViewState.PausingCharging
            )

            is ChargerMonitorDialogViewState.ConnectToChargerToEndBooking -> showChargerMonitorDialog(
                ChargerMonitorDialogViewState.ConnectToChargerToEndBooking
            )

            is ChargerMonitorDialogViewState.EndBookingRequest -> showChargerMonitorDialog(
                ChargerMonitorDialogViewState.EndBookingRequest
            )

            is ChargerMonitorDialogViewState.EndingBooking -> showChargerMonitorDialog(
                ChargerMonitorDialogViewState.EndingBooking
            )
        }
    }

    private fun callCustomerSupportNumber(phoneNumber: String) {
        val sanitizedPhoneNumber = ChargerMonitorUtils.sanitizePhoneNumber(phoneNumber)
        // ACTION_DIAL opens the dialer with the number filled in without placing the call.
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:$sanitizedPhoneNumber")
        startActivity(callIntent)
    }

    private fun callChargerOwner(contact: String?) {
        // An empty contact returns before the analytics event is logged.
        if (contact.isNullOrEmpty()) return
        val status = chargerObj.charger?.chargerStatus
        RudderStackLogger.logCallChargerHost(
            chargerObj.charger?.chargerId,
            status,
            null,
            "monitor_screen"
        )
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:$contact")
        startActivity(callIntent)
    }
}
