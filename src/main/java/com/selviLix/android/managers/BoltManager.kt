/*
 * Coordinates a charger app's server calls and its Bluetooth work around one manager object. Each
 * server method reads the login token from the "userPrefs" preferences, calls BoltRepositoryV3 on
 * a new IO coroutine, and hands the result either to the registered Callback on the main
 * dispatcher or to one of the shared flows. Mapper functions copy server models into the
 * BoltCharger, BoltChargersOnMap and NearestChargersListOnMap shapes. The BLE side shares the
 * mutable fields boltUser, syncInfoObject, chargerToEdit, boltBleManager, isScanning and
 * deviceFound. A caller must therefore store the user and target charger, for example through
 * searchCharger, connectToCharger or updateCharger, before scanning, connecting, updating firmware
 * or syncing logs. The firmware image and certificate files are written under the app's files
 * directory before being sent to the charger.
 */
package com.selviLix.android.managers

import android.content.Context
import android.location.Location
import android.os.Handler
import androidx.lifecycle.LifecycleObserver
import com.mirivo.log.BoltLog
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.ChargerKycViewState
import com.selviLix.android.api.v3.data.ChargersModel
import com.selviLix.android.ble.BleDiscoveryService
import com.selviLix.android.ble.BoltBleManager
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltLiteActivationStatusListener
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.ble.callback.OtaStatusListener
import com.selviLix.android.data.AppUpdateViewState
import com.selviLix.android.data.ChargerAccessViewState
import com.selviLix.android.data.HostChargersBookingsAnalyticsViewState
import com.selviLix.android.data.PlacesKeyViewState
import com.selviLix.android.data.RemoveChargerAccessViewState
import com.selviLix.android.data.ShareChargerViewState
import com.selviLix.android.data.SyncLogsViewState
import com.selviLix.android.eventbus.EventMessage
import com.selviLix.android.repository.BoltRepositoryV3
import java.io.File
import java.util.HashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber
import com.selviLix.android.R
import com.selviLix.android.api.v3.data.BoltChargersOnMap
import com.selviLix.android.api.v3.data.ChargerClusterResponse
import com.selviLix.android.exception.BoltException
import com.selviLix.android.api.v3.data.NearestChargersListModel
import com.selviLix.android.api.v3.data.NearestChargersListOnMap
import com.selviLix.android.data.EarningsData
import kotlinx.coroutines.cancel
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.ArrayList
import com.selviLix.android.api.request.ShareChargerRequest
import com.selviLix.android.api.v3.data.RemoveChargerAccess
import android.os.Looper
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.os.Build
import com.mirivo.common.logging.LocationEventData
import com.mirivo.common.logging.RudderStackLogger
import com.selviLix.android.storage.database.dao.ChargerLogType
import com.selviLix.android.utilities.Version
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import java.util.Locale
import no.nordicsemi.android.support.v18.scanner.ScanResult
import android.content.SharedPreferences
import android.util.Base64
import com.selviLix.android.utilities.isChargerUIDMatchedTo13CharWithZeroes
import com.selviLix.android.api.v3.data.CertificatesForChargerResponse
import okhttp3.ResponseBody
import java.io.FileOutputStream
import java.io.InputStream
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.selviLix.android.storage.database.data.ChargerLog
import com.selviLix.android.utilities.getCurrentTime
import java.io.IOException
import com.selviLix.android.utilities.startUploadLogsWorker
import com.selviLix.android.api.v3.data.UploadChargerLogsRequestObject
import com.selviLix.android.api.v3.data.UploadChargerLogsRequestObject.LogsObject
import com.selviLix.android.storage.database.bleFailedEvents.data.BleBookingFailedEventType
import com.selviLix.android.utilities.getDeviceMetaData
import com.selviLix.android.api.v3.data.ReviewDetailsChargerResponseModel
import com.selviLix.android.data.EndBookingRequestObj

/**
 * Passed as `this` to BleDiscoveryService and BoltBleManager, so it receives their scan, BLE and
 * log-sync callbacks itself.
 *
 * Bridges BLE scan, connection and log-sync events to the UI, OTA and log-sync callbacks.
 * deviceFound stops a second connect while one is in progress, and is cleared again on disconnect
 * or failed authentication.
 *
 * Drives the charger log sync as a chain of BLE callbacks. Summary comes first, then event and
 * power on firmware 5.0.0 and newer, then detail, and finally the upload worker. Each stage starts
 * only after the previous one reports success.
 *
 * Each sharing operation reports its outcome on its own flow, so observers must collect
 * the matching flow to see results.
 */
@Suppress("DEPRECATION")
class BoltManager : LifecycleObserver, BoltScanCallback, BleManagerCallback, LogsSyncCallbacks {

    /**
     * Exact length a scanned name must have, together with the "BOLT_" substring, before
     * onScanResult pings it. For example, "BOLT_" followed by twelve characters is 17 long and
     * qualifies.
     */
    private val VALID_CHARGER_NAME_LENGTH = 17

    // ATTRIBUTES
    private var handler: Handler? = null
    /**
     * Holds only the 150 s discovery timeout, so stopBleDiscoveryServiceAfterTimeout can drop the
     * previous timeout without touching other posts. Those other posts go on handler instead: the
     * ping-scan stop, the delayed BLE writes and the log-sync steps. handler is reassigned by the
     * timeout setup in startBleDiscoveryService, by scanNearByBleChargers and by the write
     * methods. The sync steps therefore rely on one of those having run first.
     */
    private val scanTimeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Repository behind every server, preference and local database call in this class. It is
     * public, so callers reach the same instance.
     */
    val mainRepositoryV3 = BoltRepositoryV3()
    /**
     * Read by stopBleDiscoveryServiceAfterTimeout. When this delay passes and deviceFound is still
     * false, the OTA and log-sync listeners are told the charger could not be located.
     */
    private val SCAN_TIMEOUT: Long = 150000L // 2.5 min
    /**
     * Shorter stop used only by scanNearByBleChargers, whose scan pings nearby chargers rather
     * than connecting to one.
     */
    private val PING_SCAN_TIMEOUT: Long = 15000L // 15 sec
    /**
     * BLE names already pinged in the current nearby scan. scanNearByBleChargers clears it, so
     * each name is pinged at most once per call.
     */
    private val pingedDevices = HashSet<String>()
    /**
     * Receiver of log-sync progress. When it is set and otaCallback is not,
     * onAuthenticationSuccessful starts the summary sync.
     */
    private var syncLogsCallback: SyncLogsCallback? = null
    /**
     * Created anew by startBleDiscoveryService each time a scan starts from idle. Every stop path
     * calls stopScan on whichever instance is current.
     */
    private var bleDiscoveryService: BleDiscoveryService? = null
    /**
     * Created alongside the discovery service, or on demand by fetchCertificatesToWrite. Many BLE
     * methods dereference it with !!, so they assume one of those has already run.
     */
    private var boltBleManager: BoltBleManager? = null

    // REFERENCES
    private var boltUser: BoltUser? = null
    /**
     * Main listener for charger lists, details, connection events and errors. Every call on it
     * goes through ?., so results are dropped while it is unset.
     */
    var callback: Callback? = null
    /**
     * If this is set when authentication succeeds, the connection is used for a firmware update
     * instead of a log sync.
     */
    internal var otaCallback: OtaCallback? = null
    /**
     * Receives the certificate and key write progress and results relayed by
     * boltLiteActivationStatusListener.
     */
    internal var boltLiteActivationCallback: BoltLiteActivationCallback? = null

    /**
     * Last fix stored by updateLocation. getLocationData reads it back when a scan event is
     * reported.
     */
    private var currentLocation: Location? = null
    /**
     * Guards startBleDiscoveryService: a second call while this is true neither restarts the scan
     * nor replaces the managers. The timeouts, disconnect, failure and authentication paths all
     * set it back to false.
     */
    private var isScanning = false
    /**
     * Also read when the 150 s timeout fires: if it is still false, the OTA and log-sync listeners
     * receive a failure.
     */
    private var deviceFound = false
    /**
     * Charger record that the OTA and log-sync flows work on. It is filled by fetchChargerDetails
     * and updateCharger, and its bleMac is compared with every scan result.
     */
    var syncInfoObject: ChargersModel.ChargerData? = null
    /**
     * Path of the decoded firmware image, kept so deleteOtaFile can remove it later.
     */
    private var otaFile: File? = null
    /**
     * The three certificate locations are stored by downloadCertificateFiles. The root CA and
     * private key URLs are internal, so they can be read elsewhere in the module.
     */
    private var deviceCertUrl: String? = null
    internal var rootCACertUrl: String? = null
    internal var privateKeyUrl: String? = null

    /**
     * Charger chosen through connectToCharger. onScanResult connects to it when its bleMac is
     * seen, and onDestroy clears it.
     */
    var chargerToEdit: BoltCharger? = null

    /**
     * These flows have no replay and no buffer, so a value emitted while nothing is collecting is
     * dropped and a late collector never sees it.
     *
     * Fetches and updates both emit here; KycAvailable, KycUpdated and KycError tell them apart.
     */
    val chargerKycViewStateFlow: MutableSharedFlow<ChargerKycViewState> = MutableSharedFlow()
    /**
     * Filled by checkIfAppUpdateAvailable with either the update model or an error text.
     */
    val appUpdateViewStateFlow: MutableSharedFlow<AppUpdateViewState> = MutableSharedFlow()
    /**
     * Filled by getKey, either with the key or with a BoltException's message.
     */
    val placesKeyViewStateFlow: MutableSharedFlow<PlacesKeyViewState> = MutableSharedFlow()
    /**
     * Receives LogsSyncedFromChargerToDb after a successful summary sync, and SyncLogsError from
     * onSyncLogsError.
     */
    val syncChargerLogsViewStateFlow: MutableSharedFlow<SyncLogsViewState> = MutableSharedFlow()
    /**
     * chargerAccessList emits here. Only a BoltException is turned into an Error state.
     */
    val chargerAccessListStateFlow: MutableSharedFlow<ChargerAccessViewState> = MutableSharedFlow()
    val shareChargerStateFlow: MutableSharedFlow<ShareChargerViewState> = MutableSharedFlow()
    /**
     * A false result from removeChargerAccess emits nothing on this flow.
     */
    val removeChargerAccessStateFlow: MutableSharedFlow<RemoveChargerAccessViewState> = MutableSharedFlow()
    /**
     * getHostAnalytics emits here straight from its IO coroutine, without switching to the main
     * dispatcher.
     */
    val hostChargersBookingsAnalyticsStateFlow: MutableSharedFlow<HostChargersBookingsAnalyticsViewState> = MutableSharedFlow()

    /**
     * Tag attached to every BoltLog entry written by this class.
     */
    internal val className: String = BoltManager::class.java.name

    /**
     * Registers with the default EventBus as soon as the manager is built. The isRegistered check
     * stops the same instance from being registered twice.
     */
    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Called by EventBus for each posted EventMessage. Only the "Storage Permission granted"
     * status does anything: it starts the firmware download. That needs boltUser stored by an
     * earlier call, because the !! throws otherwise. "Permission Denied" and every other status
     * are ignored.
     */
    @Subscribe
    fun onEventBusMessage(event: EventMessage) {
        when (event.status) {
            "Storage Permission granted" -> {
                // Downloads the OTA file
                downloadOtaFile(boltUser!!)
            }
            "Permission Denied" -> {

            }
        }
    }

    /**
     * Replaces any previous listener; only one Callback is held at a time.
     */
    fun setCallBack(callback: Callback) {
        this.callback = callback
    }

    fun setSyncLogsCallBack(syncLogsCallback: SyncLogsCallback) {
        this.syncLogsCallback = syncLogsCallback
    }

    fun removeCallBack() {
        this.callback = null
    }

    fun setBoltLiteActivationCallback(callback: BoltLiteActivationCallback) {
        this.boltLiteActivationCallback = callback
    }

    fun setOtaCallBack(callback: OtaCallback) {
        this.otaCallback = callback
    }

    /**
     * Clearing it makes the next successful authentication start a log sync instead of a firmware
     * update.
     */
    fun removeOtaCallback() {
        this.otaCallback = null
    }

    /**
     * Fetches the chargers inside a map bounding box. A missing token ends the call silently,
     * unlike getChargerDetails, which reports no_user_login. Success goes to deliverChargers and
     * any exception to reportChargersFetchFailure, both on the main dispatcher.
     */
    fun getChargers(
        boltUser: BoltUser,
        latTop: Double,
        lngLeft: Double,
        latBottom: Double,
        lngRight: Double,
        zoom: Int,
        isAvailable: Boolean,
        isFree: Boolean,
        vehicleType: String?,
        connectorType: List<String>?
    ) {

        val prefs = boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        val userToken = prefs.getString("user_token_key", null) ?: return

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val result = mainRepositoryV3.getChargers(
                    latTop, lngLeft, latBottom, lngRight,
                    zoom, isAvailable, isFree, vehicleType, connectorType,
                    true,
                    boltUser,
                    userToken
                )

                withContext(Dispatchers.Main) {
                    deliverChargers(result)
                }
            } catch (e: Exception) {
                Timber.e(e)
                withContext(Dispatchers.Main) {
                    reportChargersFetchFailure(boltUser)
                }
            }
        }
    }

    /**
     * Each certificate or key write reports Float progress and then a completion flag. Only
     * onBoltLiteChargerOnline has a default body, so an implementer must supply the other six
     * methods.
     */
    interface BoltLiteActivationCallback {
        fun onDeviceCACertWriteComplete(success: Boolean)
        fun onDeviceCACertificateWriteInProgress(percentage: Float)
        fun onDeviceCertWriteComplete(success: Boolean)
        fun onDeviceCertificateWriteInProgress(percentage: Float)
        fun onPrivateKeyWriteComplete(success: Boolean)
        fun onPrivateKeyWriteInProgress(percentage: Float)
        fun onBoltLiteChargerOnline() {}
    }

    /**
     * Logs each discovery-service error and forwards it to callback. startBleDiscoveryService
     * attaches this object to every new BleDiscoveryService.
     */
    private var bleDiscoveryServiceCallback: BleDiscoveryService.Callback =
        object : BleDiscoveryService.Callback {
            override fun onError(message: String) {
                BoltLog.addBluetoothLog(className, "Ble discovery service error: $message")
                callback?.onError(message)
            }
        }

    // OTA
    private val otaListener: OtaStatusListener = object : OtaStatusListener {
        // Logs the move from the stored firmware version to the expected one, then tells the OTA
        // listener the update has started.
        override fun onOtaStarted() {
            BoltLog.addDebugLog(
                className,
                "User started OTA on ${boltBleManager?.chargerUID} from version ${syncInfoObject?.specification?.firmware} to ${syncInfoObject?.specification?.expectedFirmware}"
            )
            otaCallback?.onOtaUpdateStarted()
        }

        override fun onOtaProgress(percentage: Float) {
            otaCallback?.onOtaUpdateInProgress(percentage)
        }

        // Does not call otaCallback directly. Instead it reports the new firmware to the server
        // through markDeviceStatusUpdated. It returns early when no user is stored, because that
        // call needs the user's preferences.
        override fun onOtaComplete() {
            if (boltUser == null) return
            BoltLog.addDebugLog(
                className,
                "User successfully updated the charger ${boltBleManager?.chargerUID} from version ${syncInfoObject?.specification?.firmware} to ${syncInfoObject?.specification?.expectedFirmware}"
            )
            markDeviceStatusUpdated(boltUser!!)
        }

        override fun onOtaError(errorMessage: String?) {
            // A null error text becomes the fixed "Ota Failed" message, so the OTA listener always
            // receives a non-null string.
            val displayMessage = errorMessage ?: "Ota Failed"
            BoltLog.addDebugLog(
                className,
                "User failed to update the charger ${boltBleManager?.chargerUID} from version ${syncInfoObject?.specification?.firmware} to ${syncInfoObject?.specification?.expectedFirmware} with reason - $displayMessage"
            )
            otaCallback?.onOtaUpdateFailed(displayMessage)
        }
    }

    /**
     * Relays BLE certificate events to boltLiteActivationCallback. Start events and the Wi-Fi and
     * APN events are accepted and dropped. An activation error goes to the general callback
     * instead.
     */
    private val boltLiteActivationStatusListener: BoltLiteActivationStatusListener = object : BoltLiteActivationStatusListener {
        override fun onDeviceCertWriteStarted() {}
        override fun onDeviceCertWriteProgress(percentage: Float) {
            boltLiteActivationCallback?.onDeviceCertificateWriteInProgress(percentage)
        }

        override fun onDeviceCACertWriteStarted() {}
        override fun onDeviceCACertWriteProgress(percentage: Float) {
            boltLiteActivationCallback?.onDeviceCACertificateWriteInProgress(percentage)

        }

        override fun onPrivateKeyWriteStarted() {}
        override fun onPrivateKeyWriteProgress(percentage: Float) {
            boltLiteActivationCallback?.onPrivateKeyWriteInProgress(percentage)
        }

        override fun onDeviceCertWriteComplete(success: Boolean) {
            boltLiteActivationCallback?.onDeviceCertWriteComplete(success)
        }

        override fun onDeviceCACertWriteComplete(success: Boolean) {
            boltLiteActivationCallback?.onDeviceCACertWriteComplete(success)
        }

        override fun onPrivateKeyWriteComplete(success: Boolean) {
            boltLiteActivationCallback?.onPrivateKeyWriteComplete(success)
        }

        override fun onWifiCredentialsWriteStarted() {}
        override fun onApnWriteStarted() {}
        override fun onWifiCredentialsWriteComplete(success: Boolean) {
        }

        override fun onApnWriteComplete(success: Boolean) {}

        override fun onBoltLiteActivationError(errorMessage: String) {
            callback?.onError(errorMessage)
        }
    }

    /**
     * getNearestChargers() is used to get the nearest chargers
     *
     * @param lat latitude of the user
     * @param lng longitude of the user
     * @param isAvailable boolean to check if the charger is available or not
     * @param isFree boolean to check if the charger is free or not
     * @param vehicleType type of the vehicle
     * @param connectorType type of the connector
     */
    fun getNearestChargers(
        boltUser: BoltUser,
        lat: Double,
        lng: Double,
        isAvailable: Boolean,
        isFree: Boolean,
        vehicleType: String?,
        connectorType: List<String>?
    ) {
        // Mode 0 is Context.MODE_PRIVATE, so this opens the same preferences file the other
        // methods open by constant.
        val preferences =
            boltUser.context.getSharedPreferences(
                "userPrefs", 0
            )
        val userToken = preferences.getString(
            "user_token_key", null
        ) ?: return

        Timber.d("userToken found")
        // Success and failure are each wrapped in a runnable helper that is run on the main
        // dispatcher.
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            try {
                val response = mainRepositoryV3.getNearestAvailableChargers(
                    lat,
                    lng,
                    20,
                    0,
                    isAvailable,
                    isFree,
                    vehicleType,
                    connectorType,
                    boltUser,
                    userToken
                )
                withContext(Dispatchers.Main) {
                    NearestChargersAvailable(response, this@BoltManager).run()
                }
            } catch (e: Exception) {
                Timber.e(e)
                withContext(Dispatchers.Main) {
                    NearestChargersError(this@BoltManager, boltUser).run()
                }
            }

        }

    }

    /**
     * getChargerDetails() is used to get the charger details
     *
     * @param chargerId id of the charger
     */
    fun getChargerDetails(chargerId: String, boltUser: BoltUser) {
        // Unlike searchCharger, this only loads and maps a record for display. It leaves
        // syncInfoObject and boltUser untouched and starts no BLE work.
        val preferences =
            boltUser.context.getSharedPreferences(
                "userPrefs", 0
            )
        val userToken = preferences.getString(
            "user_token_key", null
        ) ?: run {
            callback?.onError(boltUser.context.getString(R.string.no_user_login))
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response =
                    mainRepositoryV3.getChargerById(boltUser, userToken, chargerId)
                // The record is mapped on the IO thread, inside the try. Any exception from the
                // mapper is therefore reported through reportChargerDetailsFailure rather than
                // escaping the coroutine.
                val data = boltChargerNetworkMapper(response)
                withContext(Dispatchers.Main) {
                    deliverChargerById(data)
                }
            } catch (e: BoltException) {
                withContext(Dispatchers.Main) {
                    reportChargerDetailsError(boltUser, e)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    reportChargerDetailsFailure(boltUser, e)
                }
            }
        }
    }

    /**
     * getChargerReviews() is used to get the charger reviews
     *
     * @param chargerId id of the charger
     */
    fun getChargerReviews(chargerId: String, boltUser: BoltUser) {
        // Uses the same token check and error split as getChargerDetails, but loads review tags.
        val preferences =
            boltUser.context.getSharedPreferences(
                "userPrefs", 0
            )
        val userToken = preferences.getString(
            "user_token_key", null
        ) ?: run {
            callback?.onError(boltUser.context.getString(R.string.no_user_login))
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response =
                    mainRepositoryV3.getChargerReviewsId(boltUser, userToken, chargerId)
                withContext(Dispatchers.Main) {
                    deliverChargerReviewTags(response)
                }
            } catch (e: BoltException) {
                withContext(Dispatchers.Main) {
                    reportChargerReviewsError(boltUser, e)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    reportChargerReviewsFailure(boltUser, e)
                }
            }
        }
    }

    /**
     * Copies one clustered map entry. The coordinates list holds longitude first, so [10.0, 20.0]
     * becomes latitude 20.0 and longitude 10.0. A missing geometry or coordinates list throws at
     * the !!, and a list shorter than two throws at get.
     */
    internal fun boltChargersOnMapNetworkMapper(chargerData: ChargerClusterResponse.ClusteredData.Chargers): BoltChargersOnMap {
        return BoltChargersOnMap(
            charger = BoltChargersOnMap.Charger(
                chargerId = chargerData.chargerId,
                markerType = chargerData.type,
                chargerCount = chargerData.properties?.pointCount,
                chargerModel = chargerData.modelId,
                chargerStatus = chargerData.chargerStatus,
                health = chargerData.health,
                usageType = chargerData.usageType,
                captive = chargerData.attributes?.captive,
                connectors = getChargerOnMapConnectors(chargerData.connectors)
            ),
            station = BoltChargersOnMap.Station(
                location = BoltChargersOnMap.Station.Location(
                    latitude = chargerData.geometry?.coordinates?.get(1)!!,
                    longitude = chargerData.geometry?.coordinates?.get(0)!!
                )
            )
        )
    }

    /**
     * Builds a BoltCharger from the full server record. The optional parts chargerType,
     * paymentDetails, specification, owner and warranty always become a wrapper object, whose
     * fields may be null. Availability, station, incharge and stats are read without safe calls,
     * so they must be present.
     */
    fun boltChargerNetworkMapper(data: ChargersModel.ChargerData): BoltCharger {
        // The arguments up to rating are positional, so their order must match the
        // BoltCharger.Charger constructor. Swapping two fields of the same type would still
        // compile.
        val charger = BoltCharger.Charger(
            data.charger.chargerId,
            data.charger.additionalId,
            data.charger.uid_new,
            data.charger.chargerName,
            data.charger.modelId,
            data.charger.usageType,
            data.charger.chargerStatus,
            data.charger.vehicleType,
            data.charger.restrictedFlag,
            data.charger.kycStatus,
            data.charger.lastPing,
            data.charger.isInitialised,
            data.charger.availableAfter,
            data.charger.images,
            data.charger.health,
            getSharedUsers(data.charger.sharings),
            getConnectors(data.charger.connectors),
            data.charger.rating,
            totalReviews = data.charger.totalReviews,
            isTopicCreated = data.charger.isTopicCreated,
            primaryComm = data.charger.primaryComm,
            kwhSupport = data.charger.kwhSupport,
            energyFactor = data.charger.energyFactor,
            subtext = data.charger.subtext,
            ownerCompanyName = data.charger.ownerCompanyName,
            isRupeeCharger = data.charger.isRupeeCharger,
            attributes = BoltCharger.Charger.Attributes(
                data.charger.attributes?.captive, data.charger.attributes?.underMaintenance
            )
        )
        val bChargerType = BoltCharger.ChargerType(
            data.chargerType?.modelName,
            data.chargerType?.modelId,
            data.chargerType?.manufacturerName,
            data.chargerType?.powerRating,
            data.chargerType?.mode,
            data.chargerType?.communicationProtocol,
            data.chargerType?.connectorType,
            data.chargerType?.current,
            data.chargerType?.voltage,
            data.chargerType?.connectorTypeName,
            data.chargerType?.numberOfPins
        )
        // Days are copied by getListOfAvailableDays, keeping their order; an empty list stays
        // empty.
        val bAvailabilityPlaceholder =
            BoltCharger.Availability(
                getListOfAvailableDays(data.availability.days),
                data.availability.timeZone,
                data.availability.twentyFourSeven
            )

        val bPaymentModes = BoltCharger.PaymentDetails(
            acceptedPaymentModes = data.paymentDetails?.acceptedPaymentModes,
            baseAmount = data.paymentDetails?.baseAmount,
            chargePerHour = data.paymentDetails?.chargePerHour,
            costPerkWh = data.paymentDetails?.costPerkWh,
            ownerCostPerkWh = data.paymentDetails?.ownerCostPerkWh,
            paymentMethodId = data.paymentDetails?.paymentMethodId,
            currency = data.paymentDetails?.currency,
            tariffMode = data.paymentDetails?.tariffMode,
            bankDetails = data.paymentDetails?.bankDetails,
            platformFee = data.paymentDetails?.platformFee,
            platformFeeDiscount = data.paymentDetails?.platformFeeDiscount,
            hostFees = data.paymentDetails?.hostFees
        )
        // Also positional. Each cutoff threshold is followed by its duration in seconds, so the
        // order here must follow the constructor exactly.
        val bSpecificationPlaceholder = BoltCharger.Specification(
            data.specification?.bleMac,
            data.specification?.bleName,
            data.specification?.firmware,
            data.specification?.key,
            data.specification?.expectedFirmware,
            data.specification?.otaStatus,
            data.specification?.powerOutput,
            data.specification?.autoCutOff,
            data.specification?.isConfigParamSupport,
            data.specification?.overVoltCutoff,
            data.specification?.overVoltCutoffDurationSec,
            data.specification?.underVoltCutoff,
            data.specification?.underVoltCutoffDurationSec,
            data.specification?.overCurrentCutoff,
            data.specification?.overCurrentCutoffDurationSec,
            data.specification?.overTempCutoff,
            data.specification?.overTempCutoffDurationSec,
            data.specification?.underTempCutoff,
            data.specification?.underTempCutoffDurationSec,
            data.specification?.currentFactor,
            data.specification?.activePowerFactor,
            data.specification?.voltageFactor
        )

        val bLocation = BoltCharger.Station.Location(
            data.station.location.latitude,
            data.station.location.longitude
        )
        val bStation = BoltCharger.Station(
            data.station.stationName,
            data.station.stationId,
            data.station.address,
            data.station.city,
            data.station.district,
            data.station.state,
            data.station.country,
            data.station.postalCode,
            bLocation,
            data.station.plotNumber,
            data.station.landmark,
            data.station.establishmentType,
            data.station.parkingSpaceType,
            data.station.availableParkingSpace,
            data.station.facilities
        )

        val bIncharge = BoltCharger.Incharge(
            data.incharge.name,
            data.incharge.email,
            data.incharge.phoneNumber
        )

        val bOwner = BoltCharger.Owner(
            firstName = data.owner?.firstName,
            lastName = data.owner?.lastName
        )

        // Energy consumption is nested inside stats and is read without safe calls.
        val bEnergyConsumption =
            BoltCharger.EnergyConsumption(
                data.stats.totalEnergyConsumption.value,
                data.stats.totalEnergyConsumption.unit
            )
        val bStats = BoltCharger.Stats(
            data.stats.totalBookings, data.stats.totalEnergyConsumed, bEnergyConsumption
        )

        val warrantyData =
            BoltCharger.Warranty(
                data.warranty?.expiryDate, data.warranty?.isExpired, data.warranty?.pdfLink
            )
        // The first eight parts are passed in constructor order; stats and warranty are passed by
        // name.
        return BoltCharger(
            bAvailabilityPlaceholder,
            charger,
            bChargerType,
            bSpecificationPlaceholder,
            bIncharge,
            bOwner,
            bPaymentModes,
            bStation,
            stats = bStats,
            warranty = warrantyData
        )
    }

    /**
     * map is used only to fill connectors as a side effect, and only levelType is kept. A null
     * input gives an empty list.
     */
    private fun getChargerOnMapConnectors(data: List<ChargerClusterResponse.ClusteredData.Chargers.Connector>?): MutableList<BoltChargersOnMap.Charger.Connector> {
        val connectors = mutableListOf<BoltChargersOnMap.Charger.Connector>()
        data?.map {
            connectors.add(
                BoltChargersOnMap.Charger.Connector(it.levelType)
            )
        }
        return connectors
    }

    /**
     * A null connector list gives an empty list. Each connector keeps its id and gets its tariffs
     * converted through the getConnectorTariffs chain.
     */
    private fun getConnectors(data: List<ChargersModel.ChargerData.Charger.Connectors>?): List<BoltCharger.Charger.Connector> {
        val connectors = mutableListOf<BoltCharger.Charger.Connector>()
        data?.map {
            connectors.add(
                BoltCharger.Charger.Connector(
                    it.id,
                    it.type,
                    it.status,
                    it.current,
                    it.voltage,
                    it.powerRating,
                    it.powerType,
                    getConnectorTariffs(it.tariffs),
                    it.levelType
                )
            )
        }
        return connectors
    }

    /**
     * Tariff conversion goes down three levels, tariff to elements to price components, with one
     * helper per level. Only this top list may be null; the nested lists are read directly.
     */
    private fun getConnectorTariffs(tariffs: List<ChargersModel.ChargerData.Charger.Connectors.ConnectorTariff>?): List<BoltCharger.Charger.Connector.ConnectorTariff> {
        val tariffList = mutableListOf<BoltCharger.Charger.Connector.ConnectorTariff>()
        tariffs?.map { tariff ->
            tariffList.add(
                BoltCharger.Charger.Connector.ConnectorTariff(getConnectorTariffsElements(tariff.elements))
            )
        }
        return tariffList
    }

    private fun getConnectorTariffsElements(elements: List<ChargersModel.ChargerData.Charger.Connectors.ConnectorTariff.OCPITariffElement>): MutableList<BoltCharger.Charger.Connector.ConnectorTariff.OCPITariffElement> {
        val tariffElements =
            mutableListOf<BoltCharger.Charger.Connector.ConnectorTariff.OCPITariffElement>()
        elements.map {
            tariffElements.add(
                BoltCharger.Charger.Connector.ConnectorTariff.OCPITariffElement(
                    getConnectorTariffsElementsPriceComponents(
                        it.priceComponents
                    )
                )
            )
        }
        return tariffElements
    }

    /**
     * Copies each component's type, price, vat and stepSize unchanged, in input order.
     */
    private fun getConnectorTariffsElementsPriceComponents(priceComponents: List<ChargersModel.ChargerData.Charger.Connectors.ConnectorTariff.OCPITariffElement.OCPIPriceComponent>): MutableList<BoltCharger.Charger.Connector.ConnectorTariff.OCPITariffElement.OCPIPriceComponent> {
        val priceElements =
            mutableListOf<BoltCharger.Charger.Connector.ConnectorTariff.OCPITariffElement.OCPIPriceComponent>()
        priceComponents.map {
            priceElements.add(
                BoltCharger.Charger.Connector.ConnectorTariff.OCPITariffElement.OCPIPriceComponent(
                    it.type, it.price, it.vat, it.stepSize
                )
            )
        }
        return priceElements
    }
	
	/**
	 * Differs from boltChargerNetworkMapper in four ways. It carries isBoltVerified, and turns a
	 * missing captive or underMaintenance into false instead of null. It keeps only six
	 * specification fields. Its payment details leave out ownerCostPerkWh, bankDetails and
	 * hostFees, and its station leaves out plot, landmark, parking and facility data.
	 */
	internal fun boltNearestChargersListNetworkMapper(chargerData: NearestChargersListModel.ChargersListData): NearestChargersListOnMap {
		
		return NearestChargersListOnMap(
			charger = NearestChargersListOnMap.Charger(
				chargerId = chargerData.charger.chargerId,
				chargerName = chargerData.charger.chargerName,
				chargerStatus = chargerData.charger.chargerStatus,
				restrictedFlag = chargerData.charger.restrictedFlag,
				kycStatus = chargerData.charger.kycStatus,
				modelId = chargerData.charger.modelId,
				lastPing = chargerData.charger.lastPing,
				usageType = chargerData.charger.usageType,
				vehicleType = chargerData.charger.vehicleType,
				isRupeeCharger = chargerData.charger.isRupeeCharger,
				isInitialised = chargerData.charger.isInitialised,
				availableAfter = chargerData.charger.availableAfter,
				images = chargerData.charger.images,
				health = chargerData.charger.health,
				connectors = getNearestChargerConnectors(chargerData.charger.connectors),
				isBoltVerified = chargerData.charger.isBoltVerified,
				rating = chargerData.charger.rating,
				totalReviews = chargerData.charger.totalReviews,
				subtext = chargerData.charger.subtext,
				ownerCompanyName = chargerData.charger.ownerCompanyName,
				captive = chargerData.charger.attributes?.captive ?: false,
				underMaintenance = chargerData.charger.attributes?.underMaintenance ?: false,
			),
			chargerType = NearestChargersListOnMap.ChargerType(
				modelName = chargerData.chargerType?.modelName,
				modelId = chargerData.chargerType?.modelId,
				manufacturerName = chargerData.chargerType?.manufacturerName,
				powerRating = chargerData.chargerType?.powerRating,
				mode = chargerData.chargerType?.mode,
				communicationProtocol = chargerData.chargerType?.communicationProtocol,
				connectorType = chargerData.chargerType?.connectorType,
				current = chargerData.chargerType?.current,
				voltage = chargerData.chargerType?.voltage,
				connectorTypeName = chargerData.chargerType?.connectorTypeName,
				numberOfPins = chargerData.chargerType?.numberOfPins
			),
			availability = NearestChargersListOnMap.Availability(
				days = getNearestChargersListOfAvailableDays(chargerData.availability.days),
				timeZone = chargerData.availability.timeZone,
				twentyFourSeven = chargerData.availability.twentyFourSeven
			),
			paymentDetails = NearestChargersListOnMap.PaymentDetails(
				acceptedPaymentModes = chargerData.paymentDetails?.acceptedPaymentModes,
				baseAmount = chargerData.paymentDetails?.baseAmount,
				chargePerHour = chargerData.paymentDetails?.chargePerHour,
				paymentMethodId = chargerData.paymentDetails?.paymentMethodId,
				costPerKwh = chargerData.paymentDetails?.costPerkWh,
				currency = chargerData.paymentDetails?.currency,
				tariffMode = chargerData.paymentDetails?.tariffMode,
				platformFee = chargerData.paymentDetails?.platformFee,
				platformFeeDiscount = chargerData.paymentDetails?.platformFeeDiscount
			),
			specification = NearestChargersListOnMap.Specification(
				bleMac = chargerData.specification?.bleMac,
				bleName = chargerData.specification?.bleName,
				firmware = chargerData.specification?.firmware,
				key = chargerData.specification?.key,
				expectedFirmware = chargerData.specification?.expectedFirmware,
				otaStatus = chargerData.specification?.otaStatus
			),
			station = NearestChargersListOnMap.Station(
				address = chargerData.station.address,
				city = chargerData.station.city,
				district = chargerData.station.district,
				location = NearestChargersListOnMap.Station.Location(
					latitude = chargerData.station.location.latitude,
					longitude = chargerData.station.location.longitude
				),
				postalCode = chargerData.station.postalCode,
				state = chargerData.station.state,
				stationId = chargerData.station.stationId,
				country = chargerData.station.country,
				stationName = chargerData.station.stationName
			),
			incharge = NearestChargersListOnMap.Incharge(
				email = chargerData.incharge.email,
				name = chargerData.incharge.name,
				phoneNumber = chargerData.incharge.phoneNumber
			)
		)
	}
	
	/**
	 * Unlike getConnectors, this does not copy the connector id.
	 */
	private fun getNearestChargerConnectors(connectors: List<ChargersModel.ChargerData.Charger.Connectors>?): List<NearestChargersListOnMap.Charger.Connector> {
		return ArrayList<NearestChargersListOnMap.Charger.Connector>().apply {
			connectors?.forEach {
				add(
					NearestChargersListOnMap.Charger.Connector(
						type = it.type,
						status = it.status,
						current = it.current,
						voltage = it.voltage,
						powerRating = it.powerRating,
						powerType = it.powerType,
						tariffs = getNearestChargerConnectorTariffs(it.tariffs),
						levelType = it.levelType
					)
				)
			}
		}
	}
	
	private fun getNearestChargerConnectorTariffs(tariffs: List<ChargersModel.ChargerData.Charger.Connectors.ConnectorTariff>?): List<NearestChargersListOnMap.Charger.Connector.ConnectorTariff> {
		return ArrayList<NearestChargersListOnMap.Charger.Connector.ConnectorTariff>().apply {
			tariffs?.forEach {
				add(
					NearestChargersListOnMap.Charger.Connector.ConnectorTariff(
						elements = getNearestChargerConnectorTariffsElements(it.elements)
					)
				)
			}
		}
	}
	
	private fun getNearestChargerConnectorTariffsElements(elements: List<ChargersModel.ChargerData.Charger.Connectors.ConnectorTariff.OCPITariffElement>): List<NearestChargersListOnMap.Charger.Connector.ConnectorTariff.OCPITariffElement> {
		return ArrayList<NearestChargersListOnMap.Charger.Connector.ConnectorTariff.OCPITariffElement>().apply {
			elements.forEach {
				add(
					NearestChargersListOnMap.Charger.Connector.ConnectorTariff.OCPITariffElement(
						priceComponents = getNearestChargerConnectorTariffsElementsPriceComponents(it.priceComponents)
					)
				)
			}
		}
	}
	
	private fun getNearestChargerConnectorTariffsElementsPriceComponents(elements: List<ChargersModel.ChargerData.Charger.Connectors.ConnectorTariff.OCPITariffElement.OCPIPriceComponent>): List<NearestChargersListOnMap.Charger.Connector.ConnectorTariff.OCPITariffElement.OCPIPriceComponent> {
		return ArrayList<NearestChargersListOnMap.Charger.Connector.ConnectorTariff.OCPITariffElement.OCPIPriceComponent>().apply {
			elements.forEach {
				add(
					NearestChargersListOnMap.Charger.Connector.ConnectorTariff.OCPITariffElement.OCPIPriceComponent(
						type = it.type,
						price = it.price,
						vat = it.vat,
						stepSize = it.stepSize
					)
				)
			}
		}
	}
	
	/**
	 * days is non-null, so there is no empty-list fallback; the order is kept.
	 */
	private fun getListOfAvailableDays(days: List<ChargersModel.ChargerData.Availability.Day>): List<BoltCharger.Availability.Day> {
		return ArrayList<BoltCharger.Availability.Day>().apply {
			days.forEach {
				add(
					BoltCharger.Availability.Day(
						day = it.day,
						fromTime = it.fromTime,
						toTime = it.toTime
					)
				)
			}
		}
	}
	
	/**
	 * Keeps only each user's name and phone, with phone stored as phoneNumber. A null sharing list
	 * gives an empty list.
	 */
	private fun getSharedUsers(users: List<ChargersModel.ChargerData.Charger.Sharing>?): List<BoltCharger.Charger.Sharing> {
		return ArrayList<BoltCharger.Charger.Sharing>().apply {
			users?.forEach {
				add(
					BoltCharger.Charger.Sharing(
						name = it.name,
						phoneNumber = it.phone
					)
				)
			}
		}
	}
	
	private fun getNearestChargersListOfAvailableDays(days: List<NearestChargersListModel.ChargersListData.Availability.Day>): List<NearestChargersListOnMap.Availability.Day> {
		return ArrayList<NearestChargersListOnMap.Availability.Day>().apply {
			days.forEach {
				add(
					NearestChargersListOnMap.Availability.Day(
						day = it.day,
						fromTime = it.fromTime,
						toTime = it.toTime
					)
				)
			}
		}
	}
	
	// Loads the host's charger bookings on IO and hands the result (or the failure) to the main thread.
	fun getMyChargersBookings(boltUser: BoltUser) {
		// with and apply nest receivers: inside apply, this@apply is the token string. A missing
		// token skips the whole block with no report.
		with(boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)) {
			getString("user_token_key", null)?.apply {
				
				CoroutineScope(Dispatchers.IO).launch {
					try {
						
						val earningsResponse =
							mainRepositoryV3.getHostChargersBookings(
								apiToken = boltUser.apiToken,
								bearerToken = this@apply
							)
						
						// Copies the response element by element, so the list handed on is an
						// ArrayList, the type that Callback.onMyChargersBookingsListAvailable
						// takes.
						val bookingsList = ArrayList<EarningsData>().apply {
							earningsResponse.forEach { booking ->
								add(booking)
							}
						}
						
						withContext(Dispatchers.Main) {
							MyChargersBookingsAvailable(this@BoltManager, bookingsList).run()
						}
						
					} catch (ex: Exception) {
						
						// Every exception, whether network or mapping, ends in the same error
						// helper.
						withContext(Dispatchers.Main) {
							MyChargersBookingsError(this@BoltManager, boltUser).run()
						}
						
					}
				}
				
			}
		}
	}

    /**
     * Emits on hostChargersBookingsAnalyticsStateFlow. Any exception becomes HostChargersError
     * with the failed_to_fetch_earning text, not the exception's own message.
     */
    fun getHostAnalytics(boltUser: BoltUser) {
        val sharedPreferences = boltUser.context.getSharedPreferences(
            "userPrefs",
            Context.MODE_PRIVATE
        )

        val userToken =
            sharedPreferences.getString("user_token_key", null) ?: run {
                return
            }
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val hostAnalytics = mainRepositoryV3.getHostAnalytics(
                    boltUser.apiToken,
                    userToken
                )
                hostChargersBookingsAnalyticsStateFlow.emit(
                    HostChargersBookingsAnalyticsViewState.HostAnalyticsReportSuccess(
                        hostAnalytics.hostAnalyticsReport
                    )
                )
            } catch (e: Exception) {
                hostChargersBookingsAnalyticsStateFlow.emit(
                    HostChargersBookingsAnalyticsViewState.HostChargersError(
                        boltUser.context.getString(
                            R.string.failed_to_fetch_earning
                        )
                    )
                )
            }
        }
    }

    /**
     * A missing token returns with no report. Any exception from the request is handled by
     * MyChargersFetchError on the main dispatcher.
     */
    fun getMyChargers(boltUser: BoltUser) {
        val sharedPreferences = boltUser.context.getSharedPreferences(
            "userPrefs",
            Context.MODE_PRIVATE
        )
        val userToken =
            sharedPreferences.getString("user_token_key", null) ?: run {
                return
            }
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val myChargers = mainRepositoryV3.getMyChargers(
                    boltUser.apiToken,
                    userToken
                )
                // Results are handed to the callback on the main dispatcher.
                withContext(Dispatchers.Main) {
                    // Inside withContext, this is the coroutine's CoroutineScope, not the manager,
                    // so deliverMyChargers receives the scope as its first argument.
                    deliverMyChargers(this, myChargers, boltUser)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    MyChargersFetchError(this@BoltManager, boltUser).run()
                }
            }
        }
    }

    /**
     * Trims the request by clearing connectors and specification on the caller's own object before
     * sending it. After a success the caller's object keeps those nulls. Only a BoltException
     * restores them; other exception types are not caught here.
     */
    fun editChargerDetails(boltUser: BoltUser, charger: BoltCharger) {
        val sharedPreferences = boltUser.context.getSharedPreferences(
            "userPrefs",
            Context.MODE_PRIVATE
        )

        val userToken =
            sharedPreferences.getString("user_token_key", null) ?: run {
                return
            }

        // store previous object and fallback it if error occurs

        val previousCharger = charger.charger?.connectors
        val previousSpecification = charger.specification


        // clear connectors and specification as we don't need to send them
        charger.charger?.connectors = null
        charger.specification = null


        CoroutineScope(Dispatchers.IO).launch {
            try {
                val boltChargerData = mainRepositoryV3.updateCharger(
                    charger.charger?.chargerId!!,
                    boltUser.apiToken,
                    userToken, charger
                )
                withContext(Dispatchers.Main) {
                    notifyChargerUpdated(boltChargerData)
                }

            } catch (e: BoltException) {
                // restore objects

                charger.charger?.connectors = previousCharger
                charger.specification = previousSpecification

                Timber.e(e)
                withContext(Dispatchers.Main) {
                    notifyChargerUpdateError(e, boltUser)
                }
                cancel()
            }
        }
    }

    /**
     * Starts the path toward a firmware update. It stores the user, posts the energy value and
     * keeps the returned record in syncInfoObject. When that charger is not in use,
     * finishChargerUpdate then begins discovery. For example, energyConsumed 1200 is sent as the
     * JSON body {"energyConsumed":1200}.
     */
    fun updateCharger(boltUser: BoltUser, chargerId: String, energyConsumed: Long) {
        val sharedPreferences = boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        val userToken = sharedPreferences.getString("user_token_key", null) ?: return
        this.boltUser = boltUser
        val jsonObject = JsonObject()
        jsonObject.addProperty("energyConsumed", energyConsumed)
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        CoroutineScope(Dispatchers.IO).launch {
            try {
                syncInfoObject = mainRepositoryV3.syncBookingData(chargerId, boltUser.apiToken, userToken, requestBody)
                // BOOKED, CHARGING and STOPPED report the charger in use. Any other status, or a
                // null charger, goes through finishChargerUpdate.
                if (syncInfoObject?.charger?.chargerStatus == "BOOKED"
                    || syncInfoObject?.charger?.chargerStatus == "CHARGING"
                    || syncInfoObject?.charger?.chargerStatus == "STOPPED") {
                    withContext(Dispatchers.Main) {
                        updateChargerStatus(boltUser)
                    }
                    cancel()
                }
                withContext(Dispatchers.Main) {
                    finishChargerUpdate(boltUser)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    handleChargerUpdateError(boltUser)
                }
            }
        }
    }

    private suspend fun finishChargerUpdate(boltUser: BoltUser) {
        // The charger is free, so it is looked for nearby to take the update.
        logAndStartBleDiscovery(boltUser)
    }

    private fun updateChargerStatus(boltUser: BoltUser) {
        ChargerOtaInUse(this, boltUser).run()
    }

    private fun handleChargerUpdateError(boltUser: BoltUser) {
        BoltManagerReportChargerUpdateFailure(boltUser)
    }

    /**
     * Builds one multipart form: the productId and type fields, then one part per file under the
     * names product, support and misc. Product parts keep the file's own name. Support and misc
     * names get a prefix plus the index, so a second support file named a.jpg is sent as
     * support1a.jpg. Every file is labelled image/jpeg, whatever its content.
     */
    fun submitChargerKyc(boltUser: BoltUser,
                         productId: String,
                         type:String,
                         productImages: ArrayList<File>,
                         supportImages: ArrayList<File>,
                         miscsImages: ArrayList<File>) {

        val sharedPreferences = boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        val userToken = sharedPreferences.getString("user_token_key", null) ?: return

        this.boltUser = boltUser

        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("productId", productId)
        builder.addFormDataPart("type", type)
        for (i in 0 until productImages.size) {
            builder.addFormDataPart(
                "product",
                productImages[i].name,
                RequestBody.create("image/jpeg".toMediaTypeOrNull(), productImages[i])
            )
        }

        for (i in 0 until supportImages.size) {
            builder.addFormDataPart(
                "support",
                "support${i}${supportImages[i].name}",
                RequestBody.create("image/jpeg".toMediaTypeOrNull(), supportImages[i])
            )
        }

        for (i in 0 until miscsImages.size) {
            builder.addFormDataPart(
                "misc",
                "miscs${i}${miscsImages[i].name}",
                RequestBody.create("image/jpeg".toMediaTypeOrNull(), miscsImages[i])
            )
        }

        val requestBody = builder.build()

        // Success emits KycSubmitted. Any exception emits KycError with the submit_kyc_failed
        // text, so the server's own message is not passed on.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val apiResponse = mainRepositoryV3.submitChargerKyc(boltUser.apiToken, userToken, requestBody)
                chargerKycViewStateFlow.emit(ChargerKycViewState.KycSubmitted(apiResponse))
            } catch (e: Exception) {
                chargerKycViewStateFlow.emit(
                    ChargerKycViewState.KycError(
                        boltUser.context.getString(R.string.submit_kyc_failed)
                    )
                )
            }
        }
    }

    // region Charger Updates
    fun updateChargerKyc(
        boltUser: BoltUser,
        productId: String,
        type: String,
        productImages: ArrayList<File>,
        supportImages: ArrayList<File>,
        miscsImages: ArrayList<File>) {
        val sharedPreferences = boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        val userToken = sharedPreferences.getString("user_token_key", null) ?: return
        this.boltUser = boltUser
        // Builds the same form as submitChargerKyc, with the same part names and index prefixes;
        // for example, miscs0 goes before the first misc file's name.
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("productId", productId)
            .addFormDataPart("type", type)
            .apply {
                // Add product images
                productImages.forEachIndexed { index, product ->
                    addFormDataPart("product", productImages[index].name, RequestBody.create(
                        "image/jpeg".toMediaTypeOrNull(),
                        productImages[index]
                    ))
                }
                // Add support images
                supportImages.forEachIndexed { index, support ->
                    addFormDataPart("support", "support$index" + supportImages[index].name, RequestBody.create(
                        "image/jpeg".toMediaTypeOrNull(),
                        supportImages[index]
                    ))
                }
                // Add misc images
                miscsImages.forEachIndexed { index, miscImage ->
                    addFormDataPart("misc", "miscs$index" + miscsImages[index].name, RequestBody.create(
                        "image/jpeg".toMediaTypeOrNull(),
                        miscsImages[index]
                    ))
                }
            }
            .build()

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response: String =
                    mainRepositoryV3.updateChargerKyc(
                        boltUser.apiToken,
                        userToken,
                        requestBody,
                    )
                // The response text arrives as KycUpdated, so collectors can tell an update apart
                // from a fetch or a submission.
                chargerKycViewStateFlow.emit(ChargerKycViewState.KycUpdated(response))
            } catch (e: Exception) {
                val errorBoltResponse = boltUser.context.getString(R.string.failed_to_update_charger)
                chargerKycViewStateFlow.emit(ChargerKycViewState.KycError(errorBoltResponse))
            }
        }
    }

    /**
     * Only a BoltException becomes KycError, using its message when present and the
     * failed_to_get_charger_kyc text otherwise. Other exception types are not caught here.
     */
    fun getChargerKyc(boltUser: BoltUser, productId: String) {
        val sharedPreferences = boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        val userToken = sharedPreferences.getString("user_token_key", null) ?: return
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = mainRepositoryV3.getChargerKyc(
                    boltUser.apiToken,
                    userToken,
                    productId,
                )
                chargerKycViewStateFlow.emit(ChargerKycViewState.KycAvailable(response))
            } catch (e: BoltException) {
                chargerKycViewStateFlow.emit(ChargerKycViewState.KycError(e.message ?: boltUser.context.getString(R.string.failed_to_get_charger_kyc)))
            }
        }
    }
    // endregion

    fun getKey(boltUser: BoltUser) {
        // Only a BoltException is turned into PlacesKeyError, which carries the exception's
        // message.
        val sharedPreferences = boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        val userToken = sharedPreferences.getString("user_token_key", null) ?: return
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = mainRepositoryV3.getKey(
                    boltUser.apiToken,
                    userToken,
                )
                placesKeyViewStateFlow.emit(PlacesKeyViewState.PlacesKeyAvailable(response))
            } catch (e: BoltException) {
                placesKeyViewStateFlow.emit(PlacesKeyViewState.PlacesKeyError(e.message!!))
            }
        }
    }


    // chargerAccessList fetches a list of all users with access
    // to a specific charger.
    fun chargerAccessList(boltUser: BoltUser, chargerId: String) {
        val sharedPreferences = boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        val userToken = sharedPreferences.getString("user_token_key", null) ?: return

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val chargerAccessList = mainRepositoryV3.getChargerAccessList(boltUser.apiToken, userToken, chargerId)
                chargerAccessListStateFlow.emit(ChargerAccessViewState.ChargerAccessListAvailable(chargerAccessList))
            } catch (boltException: BoltException) {
                chargerAccessListStateFlow.emit(ChargerAccessViewState.Error(boltException.message!!))
            }
        }
    }


    // removeChargerAccess removes a particular user's access from
    // a user's charger.
    fun removeChargerAccess(boltUser: BoltUser, removeAccess: RemoveChargerAccess) {
        val sharedPreferences = boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        val userToken = sharedPreferences.getString("user_token_key", null) ?: return

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A true result emits ChargerAccessRemoved(true). A false result emits nothing, so
                // collectors get no state in that case.
                val resp = mainRepositoryV3.removeChargerAccess(boltUser.apiToken, userToken, removeAccess)
                if (resp) {
                    removeChargerAccessStateFlow.emit(RemoveChargerAccessViewState.ChargerAccessRemoved(resp))
                }
            } catch (boltException: BoltException) {
                removeChargerAccessStateFlow.emit(RemoveChargerAccessViewState.Error(boltException.message!!))
            }
        }
    }


    // shareCharger shares a charger with another user.
    fun shareCharger(boltUser: BoltUser, shareChargerRequest: ShareChargerRequest) {
        val sharedPreferences = boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        val userToken = sharedPreferences.getString("user_token_key", null) ?: return

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val shareChargerResponse = mainRepositoryV3.shareCharger(boltUser.apiToken, userToken, shareChargerRequest)
                // A response counts as a success only when it has both a message and a non-empty
                // sharings list. For example, message "Shared" with an empty list emits
                // Error("Shared"), and a null message emits Error with empty text.
                if (shareChargerResponse.message == null || shareChargerResponse.data?.sharings.isNullOrEmpty()) {
                    shareChargerStateFlow.emit(ShareChargerViewState.Error(shareChargerResponse.message.orEmpty()))
                } else {
                    shareChargerStateFlow.emit(ShareChargerViewState.ChargerSharedSuccessfully(shareChargerResponse.message!!))
                }
            } catch (boltException: BoltException) {
                shareChargerStateFlow.emit(ShareChargerViewState.Error(boltException.message!!))
            }
        }
    }

    // connectToCharger remembers the user and the charger to edit
    // and starts the Bluetooth discovery.
    fun connectToCharger(boltUser: BoltUser, boltCharger: BoltCharger) {
        // Both targets are stored before discovery starts. If a scan is already running,
        // startBleDiscoveryService does nothing, and the running scan finds the new chargerToEdit
        // through onScanResult.
        this.boltUser = boltUser
        this.chargerToEdit = boltCharger
        startBleDiscoveryService(boltUser)
    }

    // isBoltManagerIsConnected returns true if BoltManager
    // is connected to a charger, otherwise false.
    fun isBoltManagerIsConnected(): Boolean {
        // return true if boltBleManager is connected to a device
        return boltBleManager?.isConnected() ?: false
    }

    // searchCharger remembers the user and fetches the details
    // of the charger with the given id.
    fun searchCharger(boltUser: BoltUser, chargerId: String) {
        // Stores the user the BLE callbacks need, then loads the charger that the scan will look
        // for.
        this.boltUser = boltUser
        fetchChargerDetails(chargerId, boltUser)
    }


    /**
     * Loads the charger into syncInfoObject, the record each scan result is compared with, and
     * then starts discovery. A missing token is reported as no_user_login. Any exception, network
     * or otherwise, goes to notifyChargerUnavailableOnRetry.
     */
    private fun fetchChargerDetails(chargerId: String, boltUser: BoltUser) {
        val sharedPrefs = boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        val storedLoggedInToken = sharedPrefs.getString("user_token_key", null)

        if (storedLoggedInToken == null) {
            callback?.onError(boltUser.context.getString(R.string.no_user_login))
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            try {
                syncInfoObject =
                    mainRepositoryV3.getChargerById(boltUser, storedLoggedInToken, chargerId)
                // A null lookup ends the sync as unavailable without starting the BLE search.
                if (syncInfoObject == null) {
                    withContext(Dispatchers.Main) {
                        notifyChargerUnavailable()
                    }
                    this.cancel()
                    return@launch
                }

                // A charger that is booked, charging or stopped reports its status before the sync finishes
                if (syncInfoObject?.charger?.chargerStatus == "BOOKED" || syncInfoObject?.charger?.chargerStatus == "CHARGING"
                    || syncInfoObject?.charger?.chargerStatus == "STOPPED") {
                    withContext(Dispatchers.Main) {
                        notifyChargerInUse(boltUser)
                    }
                    this.cancel()
                }
                withContext(Dispatchers.Main) {
                    logAndStartBleDiscovery(boltUser)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    notifyChargerUnavailableOnRetry()
                }
            }
        }
    }

    /**
     * Sends the BLE name to the repository's ping call. The response goes through ChargerPing on
     * the main dispatcher; failures are dropped with no report.
     */
    fun pingCharger(bleName: String, boltUser: BoltUser) {
        val sharedPrefs = boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        val storedLoggedInToken = sharedPrefs.getString("user_token_key", null)

        if (storedLoggedInToken == null) {
            callback?.onError(boltUser.context.getString(R.string.no_user_login))
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = mainRepositoryV3.ping(
                    apiToken = boltUser.apiToken,
                    bearerToken = storedLoggedInToken,
                    bleName = bleName
                )

                withContext(Dispatchers.Main) {
                    ChargerPing(this@BoltManager, response).run()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Starts a scan meant for pinging rather than connecting. pingedDevices is cleared first, so
     * each BOLT_ name found is pinged once in this run. The 15 s stop is scheduled even when a
     * scan was already running and startBleDiscoveryService therefore did nothing.
     */
    fun scanNearByBleChargers(
        boltUser: BoltUser
    ) {
        this.boltUser = boltUser
        pingedDevices.clear()
        startBleDiscoveryService(boltUser)
        stopScanBleDiscoveryServiceAfterTimeout()
    }

    /**
     * This stop runs on handler and is separate from the 150 s timeout on scanTimeoutHandler. It
     * does not check deviceFound and reports nothing.
     */
    private fun stopScanBleDiscoveryServiceAfterTimeout() {
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed({
            isScanning = false
            bleDiscoveryService?.stopScan()
        }, PING_SCAN_TIMEOUT)
    }

    /**
     * Starts from idle only. It resets deviceFound and creates a new discovery service with this
     * manager as the scan callback, then starts scanning. It then creates a fresh BoltBleManager,
     * replacing any earlier one, and arms the 150 s timeout.
     */
    internal fun startBleDiscoveryService(boltUser: BoltUser) {
        if (!isScanning) {
            isScanning = true
            deviceFound = false

            bleDiscoveryService = BleDiscoveryService(boltUser.context, this, boltUser, apiToken = boltUser.apiToken)
            bleDiscoveryService?.setCallback(bleDiscoveryServiceCallback)
            bleDiscoveryService?.startScan()
            boltBleManager = BoltBleManager(boltUser.context, this)
            stopBleDiscoveryServiceAfterTimeout(boltUser)
        }
    }

    /**
     * Also replaces handler with a new main-looper Handler, which the later log-sync steps post
     * on.
     */
    private fun stopBleDiscoveryServiceAfterTimeout(boltUser: BoltUser) {
        // Only the latest scan's timeout stays pending.
        scanTimeoutHandler.removeCallbacksAndMessages(null)
        handler = Handler(Looper.getMainLooper())
        scanTimeoutHandler.postDelayed({
            isScanning = false
            bleDiscoveryService?.stopScan()
            if (!deviceFound) {
                otaCallback?.onOtaUpdateFailed(boltUser.context.getString(R.string.unable_to_locate_charger))
                syncLogsCallback?.onSyncFailed()
                BoltLog.addBluetoothLog(className, "Unable to locate charger, BLE scan timeout")
            }
        }, SCAN_TIMEOUT)
    }

    /**
     * Runs for every scan result and handles four separate cases in order. It connects to
     * syncInfoObject's charger, reports that charger as found, connects to chargerToEdit, and
     * pings BOLT_ names not yet pinged. MAC comparisons trim the scanned address and compare
     * upper-case forms, so aa:bb matches AA:BB.
     */
    override fun onScanResult(callbackType: Int, result: ScanResult, boltUser: BoltUser?) {
        val device = result.device
        val bleName = device.name
        val mac = device.address
        val rssi = result.rssi

        // Connects to the sync target only while the BLE manager reports STATE_DISCONNECTED, so no
        // second connect starts once one is under way.
        syncInfoObject?.let {
            if (it.specification?.bleMac?.uppercase() ==
                device.address.trim().toString().uppercase()
            ) {
                BoltLog.addBluetoothLog(
                    className,
                    "Connection Status : device found, BLE mac: ${device.address} --  Bolt BLE manager is connected: ${boltBleManager?.isConnected} -- Bolt BLE manager connection status state is: ${boltBleManager?.connectionState}"
                )
                boltBleManager?.let {
                    if (it.connectionState == BluetoothProfile.STATE_DISCONNECTED) {
                        deviceFound = true
                        Timber.d("Connection Status : device found --${device.address} --  ${boltBleManager!!.isConnected} -- ${boltBleManager!!.connectionState}")
                        BoltLog.addBluetoothLog(
                            className,
                            "BLE device found, mac is: ${device.address}"
                        )
                        boltBleManager!!.connectToDevice(
                            syncInfoObject?.specification?.bleMac,
                            syncInfoObject?.specification?.key?.trim(),
                            null
                        )
                    }
                }
            }
        }


        // onChargerFound fires on every matching result, not only the first, so a listener can
        // receive it several times during one scan.
        syncInfoObject?.let {
            if (it.specification?.bleMac?.uppercase() ==
                device.address.trim().toString().uppercase()
            ) {
                BoltLog.addBluetoothLog(
                    className,
                    "Charger ${syncInfoObject?.charger?.chargerId} found "
                )

                callback?.onChargerFound(
                    syncInfoObject!!.charger.chargerId,
                    device.name,
                    "Charger ${syncInfoObject!!.charger.chargerId} found "
                )
            }
        }


        // The edit target also needs deviceFound to be false, so it connects at most once until
        // that flag is cleared.
        chargerToEdit?.let {
            if (it.specification?.bleMac?.uppercase() ==
                device.address.trim().toString().uppercase()
            ) {
                if (!deviceFound) {
                    boltBleManager?.let {
                        if (it.connectionState == BluetoothProfile.STATE_DISCONNECTED) {
                            BoltLog.addBluetoothLog(
                                className,
                                "Charger to edit found, charger mac is ${chargerToEdit?.specification?.bleMac}"
                            )
                            deviceFound = true
                            boltBleManager!!.connectToDevice(
                                chargerToEdit?.specification?.bleMac,
                                chargerToEdit?.specification?.key?.trim(),
                                null
                            )
                        }
                    }
                }
            }
        }

        // Each nearby Bolt charger is pinged once, with the scan location reported alongside
        if (bleName?.isNotEmpty() == true && bleName.contains("BOLT_") &&
            bleName.length == VALID_CHARGER_NAME_LENGTH && !pingedDevices.contains(bleName)
        ) {
            // The location report needs a context, but the ping below is sent with or without one.
            val context = boltUser?.context
            if (context != null) {
                val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
                updateLocation(fusedLocationClient, bleName, mac, rssi)
            }
            pingedDevices.add(bleName)
            pingCharger(device.name, boltUser!!)
        }
    }

    /**
     * Asks for one high-accuracy fix. The custom CancellationToken never reports cancellation, so
     * nothing here cancels the request. A null fix is ignored; otherwise it is stored in
     * currentLocation and logged with the device's MAC, name and RSSI.
     */
    @SuppressLint("MissingPermission")
    private fun updateLocation(
        fusedLocationClient: FusedLocationProviderClient,
        bleDeviceName: String,
        bleMacAddress: String,
        bleRssiStrength: Int
    ) {
        fusedLocationClient
            .getCurrentLocation(
                LocationRequest.PRIORITY_HIGH_ACCURACY,
                object : CancellationToken() {
                    override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken =
                        CancellationTokenSource().token

                    override fun isCancellationRequested(): Boolean = false
                }
            )
            .addOnSuccessListener { currentLocation ->
                if (currentLocation != null) {
                    this.currentLocation = currentLocation
                    RudderStackLogger.logAppStartBleScanEvent(
                        getLocationData(),
                        bleMacAddress,
                        bleDeviceName,
                        bleRssiStrength,
                    )
                }
            }
    }

    /**
     * Returns null until a fix has been stored. Vertical accuracy is included only on API 26
     * (Android O) and above, and only when the fix has one. Bearing and speed are copied as
     * reported.
     */
    private fun getLocationData(): LocationEventData? {
        var locationEventData: LocationEventData? = null
        if (currentLocation != null) {
            val verticalAccuracy: Float? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                if (currentLocation!!.hasVerticalAccuracy()) currentLocation!!.verticalAccuracyMeters
                else null
            else null

            locationEventData = LocationEventData(
                latitude = currentLocation!!.latitude,
                longitude = currentLocation!!.longitude,
                accuracy = currentLocation!!.accuracy,
                altitude = currentLocation!!.altitude,
                bearing = currentLocation?.bearing,
                speed = currentLocation?.speed,
                altitudeAccuracy = verticalAccuracy,
            )
        }
        return locationEventData
    }

    /**
     * Runs once the charger accepts the key. If the manager reports connected, scanning stops and
     * an edit target is reported to callback. Then a set otaCallback starts the firmware download;
     * otherwise a set syncLogsCallback with a syncInfoObject starts the log sync. Nothing happens
     * past the scan stop without a stored boltUser.
     */
    override fun onAuthenticationSuccessful() {
        Timber.d("Connection Status : onAuthenticationSuccessful")
        BoltLog.addBluetoothLog(
            className,
            "Device Authenticated -- ${chargerToEdit?.charger?.chargerId
                ?: if(syncInfoObject != null) syncInfoObject?.charger?.chargerId else null}, BLE status -- ${boltBleManager?.isConnected.toString()}"
        )

        if (boltBleManager != null && boltBleManager!!.isConnected) {
            if (bleDiscoveryService != null) {
                bleDiscoveryService!!.stopScan()
            }
            isScanning = false

            val currentFirmwareVersion = boltBleManager!!.getChargerFirmwareVersion()
            if (boltUser == null) {
                return
            }
            chargerToEdit?.let {
                callback?.onChargerConnected(it.charger?.chargerId!!)
            }
            if(otaCallback != null) {
                otaCallback?.onChargerFound()
                downloadOtaFile(boltUser!!)
            }
            else {
                syncLogsCallback?.let { syncLogsCallback ->
                    syncInfoObject?.let {
                        syncLogsCallback.onChargerConnected(it.charger?.chargerId!!)
                        // Log sync needs a firmware version strictly above 2.0.0 by Version's
                        // ordering. 2.0.0 itself, a null version or an empty version do not start
                        // it.
                        if (!currentFirmwareVersion.isNullOrEmpty() &&
                            Version(currentFirmwareVersion) > Version("2.0.0")
                        ) {
                            this.syncLogsCallback?.onSyncStarted("")
                            // The summary sync starts one second later on handler. If handler is
                            // still null, ?. skips the post.
                            handler?.postDelayed(
                                {
                                    this.syncLogsCallback?.onSyncInProgress(
                                        "Summary sync started",
                                        ChargerLogType.SUMMARY
                                    )
                                    boltBleManager!!.startChargingSummarySync(this)

                                }, 1000
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets the scan state, stops scanning and, when connected, disconnects with empty success
     * and failure callbacks, so this method reports nothing itself.
     */
    fun disconnectFromDevice() {
        deviceFound = false
        isScanning = false
        bleDiscoveryService?.stopScan()
        if (boltBleManager?.isConnected == true) {
            Timber.d("disconnectFromDevice")
            boltBleManager?.disconnectFromDevice({}, { _, _ -> })
        }
    }

    /**
     * Clears deviceFound so a later scan result can try again, stops the scan, and tells the OTA,
     * general and log-sync listeners.
     */
    override fun onAuthenticationFailed(device: BluetoothDevice) {
        Timber.d("Connection Status : onAuthenticationFailed")
        deviceFound = false
        BoltLog.addBluetoothLog(className, "Device authentication failed for ${device.name}")
        otaCallback?.onError("onAuthenticationFailed")
        if (bleDiscoveryService != null) {
            bleDiscoveryService!!.stopScan()
        }
        isScanning = false
        callback?.onChargerDisconnected()
        syncLogsCallback?.onSyncFailed()
    }

    override fun onDeviceConnected(device: BluetoothDevice?) {
        Timber.d("Connection Status : onDeviceConnected")
        BoltLog.addBluetoothLog(className, "Device connected " + device?.name)
    }

    override fun onDeviceConnecting(device: BluetoothDevice?) {
        Timber.d("Connection Status : onDeviceConnecting")
    }

    /**
     * Also sends the OTA listener the same "onAuthenticationFailed" text. deviceFound keeps its
     * value here; disconnectFromDevice and onAuthenticationFailed are the paths that reset it.
     */
    override fun onDeviceDisconnected(device: BluetoothDevice?, status: Boolean?) {
        Timber.d("Connection Status : onDeviceDisconnected")
        callback?.onDeviceDisconnected()
        BoltLog.addBluetoothLog(className, "Device disconnected " + device?.name)
        syncLogsCallback?.onChargerDisconnected()
        otaCallback?.onError("onAuthenticationFailed")
        if (bleDiscoveryService != null) {
            bleDiscoveryService!!.stopScan()
        }
        isScanning = false
    }

    /**
     * Only tells callback. Scan state, deviceFound and the OTA and sync listeners are left
     * unchanged.
     */
    override fun onDeviceConnectionLost() {
        BoltLog.addBluetoothLog(className, "Device connection lost")
        callback?.onDeviceDisconnected()
    }

    /**
     * Tries both stored targets, the sync record first and the edit target second. The second call
     * returns at once if the first left a connection in place.
     */
    fun connectToDevice() {
        Timber.d("Connection Status : connectToDevice")

        syncInfoObject?.apply {
            specification?.bleMac?.let { bleMac ->
                connectToDeviceIfRequired(bleMac)
            }
        }
        chargerToEdit?.specification?.bleMac?.let { bleMac ->
            connectToDeviceIfRequired(bleMac)
        }
    }

    /**
     * Any existing connection, to this MAC or another, ends the call. Otherwise, an existing
     * service and manager pair resumes scanning when idle. A missing pair is rebuilt through
     * startBleDiscoveryService, which needs boltUser. Only the rebuild path arms the 150 s
     * timeout.
     */
    private fun connectToDeviceIfRequired(bleMac: String) {
        if (boltBleManager != null && boltBleManager!!.isConnected) {
            if (boltBleManager!!.bluetoothDevice != null && boltBleManager!!.bluetoothDevice!!.address.uppercase(
                    Locale.ROOT
                ) == bleMac.uppercase(
                    Locale.ROOT
                )
            ) {
                return
            }
        }
        if (boltBleManager != null && boltBleManager!!.isConnected) {
            return
        }
        if (bleDiscoveryService != null && boltBleManager != null) {
            try {
                if (!isScanning) {
                    isScanning = true
                    bleDiscoveryService?.startScan()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            startBleDiscoveryService(boltUser!!)
        }
    }


    /**
     * Asks the repository for the image for syncInfoObject's expected firmware as Base64 text. It
     * decodes that into ota.bin and passes the path to startOTA with otaListener. A missing
     * expected firmware leaves fileBuffer null, and the !! then throws. So any failure, whether
     * network, decode or null, ends in notifyOtaUpdateFailed on the main dispatcher.
     */
    private fun downloadOtaFile(boltUser: BoltUser) {
        val sharedPreferences: SharedPreferences = boltUser.context.getSharedPreferences(
            "userPrefs",
            Context.MODE_PRIVATE
        )
        val userToken = sharedPreferences.getString("user_token_key", null) ?: return
        
        CoroutineScope(Dispatchers.IO).launch {
            try {
                withContext(Dispatchers.Main) {
                    otaCallback?.onDownloadStarted()
                }
                val fileBuffer = syncInfoObject!!.specification?.expectedFirmware?.let {
                    mainRepositoryV3.downloadOtaFileBuffer(
                        boltBleManager!!.chargerUID,
                        it,
                        boltUser.apiToken,
                        userToken
                    )
                }

                // Download completion is reported before the buffer is decoded and written, so a
                // decode or write failure can follow it.
                withContext(Dispatchers.Main) {
                    notifyOtaDownloadCompleted()
                }

                // Every download goes to the same ota.bin path, so a new image overwrites the
                // previous one.
                otaFile = File("${boltUser.context.filesDir?.absolutePath}/ota.bin")
                if (writeByteArrayAsFile(Base64.decode(fileBuffer!!, Base64.DEFAULT), otaFile!!)) {
                    boltBleManager!!.startOTA(otaFile!!.absolutePath, otaListener)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    notifyOtaUpdateFailed(boltUser)
                }
            }
        }
    }

    /**
     * Reports otaStatus UPDATED to the server, with the expected firmware sent as the charger's
     * new version. The UID check below shortens a matching 13-character UID to its last 10
     * characters.
     */
    private fun markDeviceStatusUpdated(boltUser: BoltUser) {
        val sharedPreferences: SharedPreferences = boltUser.context.getSharedPreferences(
            "userPrefs",
            Context.MODE_PRIVATE
        )
        val userToken = sharedPreferences.getString("user_token_key", null) ?: return

        val jsonObject = JsonObject()
        jsonObject.addProperty("otaStatus", "UPDATED")
        jsonObject.addProperty("firmware", syncInfoObject!!.specification?.expectedFirmware)
        val body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        var cUid = boltBleManager!!.chargerUID
        // 13-character UIDs padded with zeroes are sent without their first three characters
        if (isChargerUIDMatchedTo13CharWithZeroes(cUid)) {
            cUid = cUid.substring(3)
        }


        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A false result and an exception both end as a failed update.
                val res = mainRepositoryV3.updateDeviceOtaStatus(
                    cUid, boltUser.apiToken, userToken, body
                )
                // DeviceStatusUpdated runs on the IO thread here, while the error helper is moved
                // to the main dispatcher.
                DeviceStatusUpdated(res, this@BoltManager, boltUser).run()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    DeviceStatusUpdateError(this@BoltManager, boltUser).run()
                }
            }
        }
    }

    /**
     * Creates a BLE manager when none exists, so the certificates can be written later. It then
     * requests the three certificate URLs for the device. All three must be non-empty to go on;
     * otherwise, or on any exception, callback.onError is called from the IO thread.
     */
    fun fetchCertificatesToWrite(boltUser: BoltUser, chargerId: String, chargerMacId: String) {
        this.boltUser = boltUser
        if (boltBleManager == null) boltBleManager = BoltBleManager(boltUser.context, this)
        boltBleManager!!.bluetoothDevice
        val token = boltUser.context
            .getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
            .getString("user_token_key", null) ?: return
        val postParam = JsonObject()
        postParam.addProperty("deviceId", chargerId)
        // MAC address is sent without the ':' separators
        var formattedMac = ""
        // Joining the split parts drops the separators, so AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF.
        for (element in chargerMacId.split(":")) {
            formattedMac += element
        }
        postParam.addProperty("deviceMACAddr", formattedMac)
        val body = postParam.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val CoroutineScope = CoroutineScope(Dispatchers.IO)
        CoroutineScope.launch {
            try {
                val certificatesForBoltLiteData =
                    mainRepositoryV3.fetchChargerCertificates(
                        boltUser.apiToken,
                        token, body
                    )
                if (certificatesForBoltLiteData != null && !certificatesForBoltLiteData.CAcertf.isNullOrEmpty()
                    && !certificatesForBoltLiteData.deviceCertf.isNullOrEmpty()
                    && !certificatesForBoltLiteData.pvtKey.isNullOrEmpty()
                ) {
                    downloadCertificateFiles(certificatesForBoltLiteData)
                } else {
                    callback?.onError(
                        boltUser.context.getString(R.string.unable_to_fetch_all_certificates)
                    )
                    cancel()
                }
            } catch (exp: Exception) {
                callback?.onError(exp.message.toString())
                Timber.e(exp)
                cancel()
            }
        }
    }

    /**
     * A status other than AVAILABLE produces no result at all. Only exceptions are reported, both
     * to the event logger and to callback.onError.
     */
    fun checkChargerConnectionStatus(boltUser: BoltUser, chargerId: String) {
        val token = boltUser.context
            .getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
            .getString("user_token_key", null) ?: return
        val CoroutineScope = CoroutineScope(Dispatchers.IO)
        CoroutineScope.launch {
            try {
                val remoteChargerStatusResponse =
                    mainRepositoryV3.getRemoteChargerStatus(
                        boltUser.apiToken,
                        token, chargerId
                    )
                if (remoteChargerStatusResponse?.chargerStatus == "AVAILABLE") {
                    withContext(Dispatchers.Main) {
                        notifyBoltLiteChargerOnline()
                    }
                }
            } catch (exp: Exception) {
                RudderStackLogger.logChargerStatusFailure(chargerId, exp.message)
                callback?.onError(exp.message.toString())
                Timber.e(exp)
                cancel()
            }
        }
    }

    /**
     * Return whether the first part of the connected charger's PCB version is "6".
     */
    fun isWiFiPcb(): Boolean {
        // Reads the PCB version only while connected to a known device. For example, "6.2" splits
        // into ["6","2"] and gives true. "7.1", or an empty version that splits into [""], gives
        // false.
        var result = false

        boltBleManager?.run {
            if (bluetoothDevice != null && isConnected) {
                val pcbSeriesNumber: List<String> = chargerPcbVersion.split(".")

                Timber.d("pcbSeriesNumber: %s", pcbSeriesNumber)
                Timber.d("pcbVersion: %s", chargerPcbVersion)

                if (pcbSeriesNumber[0].isNotEmpty()) {
                    result = pcbSeriesNumber[0] == "6"
                }
            }
        }
        return result
    }

    /**
     * Return whether the first part of the connected charger's PCB version is "7".
     */
    fun isSimPcb(): Boolean {
        // Has no empty check, unlike isWiFiPcb, but an empty version still gives false because ""
        // is not "7".
        var result = false

        boltBleManager?.run {
            if (bluetoothDevice != null && isConnected) {
                val pcbSeriesNumber: List<String> = chargerPcbVersion.split(".")

                Timber.d("pcbSeriesNumber: %s", pcbSeriesNumber)
                Timber.d("pcbVersion: %s", chargerPcbVersion)

                result = pcbSeriesNumber[0] == "7"
            }
        }
        return result
    }

    /**
     * Stores all three URLs but starts only the device certificate download here, saved under the
     * title deviceCert.cert.
     */
    private fun downloadCertificateFiles(certificates: CertificatesForChargerResponse.CertificatesForBoltLiteData) {
        deviceCertUrl = certificates.deviceCertf
        rootCACertUrl = certificates.CAcertf
        privateKeyUrl = certificates.pvtKey
        downloadCertificate(deviceCertUrl, "deviceCert.cert")
    }

    /**
     * Builds the target path under boltUser's files directory from the given title.
     * fetchAndSaveCertificate then runs on its own IO coroutine.
     */
    internal fun downloadCertificate(url: String?, title: String) {
        val filePath = "${boltUser?.context?.filesDir?.absolutePath}/${title}"
        val CoroutineScope = CoroutineScope(Dispatchers.IO)
        CoroutineScope.launch {
            fetchAndSaveCertificate(url, filePath, title)
        }
    }

    /**
     * Streams the body to the path in 4 KB chunks and returns true after a flush. A null body
     * returns false without touching the file. Any exception is printed and also gives false. The
     * output stream closes through use, the input in finally.
     */
    internal fun saveFile(body: ResponseBody?, pathWhereYouWantToSaveFile: String): Boolean {
        if (body == null)
            return false
        var input: InputStream? = null
        try {
            input = body.byteStream()
            val fos = FileOutputStream(pathWhereYouWantToSaveFile)
            fos.use { output ->
                val buffer = ByteArray(4 * 1024)
                var read: Int = -1
                while (input.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            input?.close()
        }
        return false
    }

    /**
     * The three file names here must match the titles the files were saved under; deviceCert.cert
     * matches downloadCertificateFiles. Writing goes through boltBleManager with
     * boltLiteActivationStatusListener, so progress reaches boltLiteActivationCallback.
     */
    internal fun startWritingCertificates() {
        // Begin writing
        val deviceCertPath = "${boltUser?.context?.filesDir?.absolutePath}/" +
            "deviceCert.cert"
        val rootCAPath = "${boltUser?.context?.filesDir?.absolutePath}/" +
            "deviceCACert.pem"
        val privateKeyPath = "${boltUser?.context?.filesDir?.absolutePath}/" +
            "private.pem"

        boltBleManager?.writeCertificatesToDevice(
            deviceCertPath, rootCAPath,
            privateKeyPath, boltLiteActivationStatusListener
        )
    }

    /**
     * Writes the usage code at once, then the operation mode one second later. For example,
     * PRIVATE_AUTHENTICATED writes usage 1 and mode 2. PRIVATE_SHARABLE_PAID writes usage 2 and,
     * having no case of its own in the mode mapping, mode 3.
     */
    fun writeUsageType(boltCharger: BoltCharger) {
        if (boltBleManager?.isConnected == true) {
            val chargerUsageType: Int = getChargerUsageType(boltCharger = boltCharger)
            boltBleManager!!.writeUsageType(chargerUsageType)

            writeModeOfOperation(boltCharger = boltCharger)
        }
    }

    private fun writeModeOfOperation(boltCharger: BoltCharger) {
        if (boltBleManager != null && boltBleManager!!.isConnected()) {
            val chargerOperationMode = getChargerOperationMode(boltCharger)
            // Unlike the write methods below, this reuses the existing handler instead of creating
            // a new one.
            handler?.postDelayed({
                boltBleManager!!.writeModeOfOperation(chargerOperationMode)
            }, 1000)
        }
    }

    /** Write the charger communication mode - 1 = BLE only, 2 = WIFI over BLE, 3 = SIM over BLE */
    fun writeCommunicationMode(boltCharger: BoltCharger) {
        if (boltBleManager != null && boltBleManager!!.isConnected()) {
            val chargerCommunicationMode = getChargerCommunicationMode(boltCharger = boltCharger)
            // Each write method counts its delay from its own call: 2 s here, 3 s for Wi-Fi
            // credentials and 7 s for reboot. Calling them back to back therefore spaces the BLE
            // writes apart.
            handler = Handler(Looper.getMainLooper())
            handler?.postDelayed({
                boltBleManager!!.writeModes(chargerCommunicationMode)
            }, 2000)
        }
    }
    fun writeWifiCredentials(ssid: String, password: String) {
        // Without a connection this does nothing and reports nothing.
        if (boltBleManager != null && boltBleManager!!.isConnected()) {
            handler = Handler(Looper.getMainLooper())
            handler?.postDelayed({
                boltBleManager!!.writeWifiCredentials(ssid, password)}, 3000)
        }
    }

    /** Reboot the charger */
    fun rebootCharger() {
        // The reboot command and a scan stop run together. Without a connection, the caller gets
        // the connect_to_charger error instead, provided a user with a context is stored.
        if (boltBleManager != null && boltBleManager!!.isConnected()) {
            handler = Handler(Looper.getMainLooper())
            handler?.postDelayed({
                boltBleManager?.writeDeviceRebootCmd()
                bleDiscoveryService?.stopScan()
            }, 7000)
        }
        else boltUser?.let {
            it.context?.let {context ->
                callback?.onError(context.getString(R.string.connect_to_charger))
            }
        }
    }

    /** Checks if certificates are already written on the charger. Eligible only for MQTT charger. */
    fun checkIfCertificatesRequired(boltCharger: BoltCharger): Boolean {
        // BLE or unknown mode (1) never needs certificates. WIFI (2) and SIM (3) need them unless
        // the manager reports certificate status 7. With no manager at all, the answer is true.
        val chargerCommunicationMode = getChargerCommunicationMode(boltCharger = boltCharger)
        if (chargerCommunicationMode <= 1) {
            return false
        }
        return !(boltBleManager != null && boltBleManager!!.getMqttCertificateStatus() == 7)
    }

    /** Checks if credentials are already written on the charger */
    fun checkIfCredentialsRequired(): Boolean {
        // True unless a manager exists and reports credential status 3.
        return !(boltBleManager != null && boltBleManager!!.getChargerCredentialsStatus() == 3)
    }

    /**
     * Maps chargerType.mode to the code that writeCommunicationMode sends. A null or unknown mode
     * falls back to 1, the same as BLE.
     */
    private fun getChargerCommunicationMode(boltCharger: BoltCharger): Int {
        return when (boltCharger.chargerType?.mode) {
            "BLE" -> {
                1
            }
            "WIFI" -> {
                2
            }
            "SIM" -> {
                3
            }
            else -> {
                1
            }
        }
    }

    /**
     * Only PRIVATE_AUTHENTICATED and PRIVATE give 1; every other value, including null, gives 2.
     */
    private fun getChargerUsageType(boltCharger: BoltCharger): Int {
        return when (boltCharger.charger?.usageType) {
            "PUBLIC_FREE" -> {
                2
            }
            "PUBLIC_PAID" -> {
                 2
            }
            "PUBLIC" -> {
                2
            }
            "PRIVATE_SHARABLE_FREE" -> {
                2
            }
            "PRIVATE_SHARABLE_PAID" -> {
                2
            }
            "PRIVATE_AUTHENTICATED" -> {
                1
            }
            "PRIVATE" -> {
                1
            }
            else -> {
                2
            }
        }
    }

    /** Returns the charger operation mode,
     *  1 = Private, 2 = Private authenticated, 3 = DEFAULT (Public and others)
     **/
    private fun getChargerOperationMode(boltCharger: BoltCharger): Int {
        // For example, PRIVATE gives 1 and PRIVATE_AUTHENTICATED gives 2. PRIVATE_SHARABLE_FREE,
        // which has no case here, falls to 3 along with the public types.
        return when (boltCharger.charger?.usageType) {
            "PUBLIC_FREE" -> {
                3
            }
            "PUBLIC_PAID" -> {
                 3
            }
            "PUBLIC" -> {
               3
            }
            "PRIVATE_AUTHENTICATED" -> {
                2
            }
            "PRIVATE" -> {
                1
            }
            else -> {
                3
            }
        }
    }

    /**
     * True for exactly the three listed model ids; a missing chargerType gives false.
     */
    internal fun isBoltLiteCharger(charger:ChargersModel.ChargerData) : Boolean {
        return (charger.chargerType?.modelId == "BOLT_LITE_BLE"
                || charger.chargerType?.modelId == "BOLT_LITE_WIFI"
                || charger.chargerType?.modelId == "BOLT_LITE_SIM")
    }

    /**
     * Removes the stored image only if it is still on disk; otaFile itself keeps its path.
     */
    internal fun deleteOtaFile() {
        otaFile?.let {
            if (it.exists()){
                otaFile?.delete()
            }
        }
    }

    /**
     * Overwrites the file. Only an IOException maps to false; other exceptions reach the caller,
     * which in downloadOtaFile is its catch block.
     */
    private fun writeByteArrayAsFile(data: ByteArray, file: File): Boolean {
        return try {
            FileOutputStream(file).use { it.write(data) }
            true
        } catch (ioe: IOException) {
            false
        }
    }

    /**
     * Runs on the observed lifecycle's ON_DESTROY. Both targets are cleared before disconnecting,
     * so later scan results match neither until new targets are stored.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (chargerToEdit != null)
            chargerToEdit = null
        if (syncInfoObject != null)
            syncInfoObject = null
        disconnectFromDevice()
    }

    /**
     * Save the Places key through the repository
     */
    fun savePlacesKey(context: Context, key: String) {
        mainRepositoryV3.savePlacesKey(context, key)
    }

    /**
     * Fetch the Places key through the repository
     */
    fun getPlacesKey(context: Context) = mainRepositoryV3.getPlacesKey(context)

    /**
     * Fetch Boltlite chargers from SharedPreferences
     */
    fun getSavedBoltLiteChargers(context: Context): List<BoltCharger> {
        // Get the chargers from prefs file
        return  mainRepositoryV3.getMyBoltLiteFromPrefs(context)
    }

    /**
     * Unlike most methods here, the API token comes in as a parameter rather than from a stored
     * BoltUser. The bearer token is still read from preferences, and a missing one returns
     * silently.
     */
    fun checkIfAppUpdateAvailable(context: Context,
                                  apiToken: String, appPackageName: String, currentAppVersion: String
    ) {
        val preferences = context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        val userToken = preferences.getString("user_token_key", null) ?: return
        // Failures are reported through the flow as an error state
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val appUpdateModelResponse =
                    mainRepositoryV3.checkIfAppUpdateAvailable(
                        apiToken = apiToken,
                        bearerToken = userToken,
                        appPackageName = appPackageName,
                        currentAppVersion = currentAppVersion
                    )
                appUpdateViewStateFlow.emit(AppUpdateViewState.AppUpdateAvailable(appUpdateModelResponse))
            } catch (e: Exception) {
                Timber.e(e)
                appUpdateViewStateFlow.emit(AppUpdateViewState.AppUpdateError(e.message.toString()))
            }
        }
    }

    /**
     * Reads stored summary logs and uploads them
     */
    private fun fetchFromRoomAndMakeSyncSummaryLogsApiCall() {
        // Starts the summary upload loop on its own IO coroutine, apart from the BLE callback that
        // called it.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                readChargerLogsByType(logType = ChargerLogType.SUMMARY)
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }

    /**
     * Asks for up to ten logs of the given type and uploads them as one batch. The subList caps
     * the batch at ten even if more come back. With 7 stored logs the batch is all 7. With none,
     * nothing is sent, which ends the upload loop.
     */
    internal suspend fun readChargerLogsByType(logType: ChargerLogType) {
        val summaryLogs = mainRepositoryV3.getChargerLogsByLogType(boltUser!!.context,
            logType, 10
        )
        if (summaryLogs.isNotEmpty()){
            val firstTenItems = summaryLogs.subList(0, Math.min(summaryLogs.size, 10))
            Timber.d( "BLAH_DB readChargerLogsByType\nFIRSTTENITEMS:\n%s", firstTenItems.toString())
            // Upload logs to cloud
            uploadSummaryLogs(firstTenItems)
        }
    }

    /**
     * Deletes by database id, so only the rows just uploaded are removed, even if new logs were
     * stored in the meantime.
     */
    private suspend fun deleteLogsUploadedSuccessfully(logList : List<ChargerLog>) {
        // Collect the ids of the logs to delete
        val logIdsList = mutableListOf<Long>()
        for (session in logList) {
            logIdsList.add(session.id)
        }
        Timber.d( "BLAH_DB deleteLogsUploadedSuccessfully at %s\nlogIdsList:\n%s", getCurrentTime(), logList.toString())
        mainRepositoryV3.deleteBulkChargerLogsById(
            context = boltUser!!.context, logKeysList = logIdsList
        )
    }

    /**
     * Saves whatever summary entries the manager collected, whether or not the sync succeeded.
     * Only on success does it emit the flow state, start the upload loop and move on. For example,
     * firmware 4.9.0 goes straight to the detail sync after 1 s. 5.0.0, which is not below 5.0.0,
     * starts the event sync after 200 ms.
     */
    override fun onSummarySyncComplete(successful: Boolean, message: String) {
        if (boltBleManager!!.chargingSummaryHashMap != null && !boltBleManager!!.chargingSummaryHashMap!!.isEmpty()) {
            storeChargerLogs(syncInfoObject?.charger?.chargerId, boltBleManager?.chargerFirmwareVersion,
                boltBleManager!!.chargingSummaryHashMap!!, ChargerLogType.SUMMARY)
        }
        if (successful) {
            CoroutineScope(Dispatchers.IO).launch {
                syncChargerLogsViewStateFlow.emit(
                    SyncLogsViewState.LogsSyncedFromChargerToDb(
                        ChargerLogType.SUMMARY)
                )
            }

            fetchFromRoomAndMakeSyncSummaryLogsApiCall()

            // Older firmware has no event/power packets, so go straight to the detail sync
            if (Version(boltBleManager!!.chargerFirmwareVersion) < Version("5.0.0")) {
                syncLogsCallback?.onSyncInProgress("Detail sync started", ChargerLogType.DETAIL)
                handler!!.postDelayed(object : Runnable {
                    override fun run() {
                        boltBleManager!!.startChargingDetailSync(this@BoltManager)
                    }
                }, 1000)
            } else {
                syncLogsCallback?.onSyncInProgress("Event sync started", ChargerLogType.EVENT)
                handler!!.postDelayed(object : Runnable {
                    override fun run() {
                        boltBleManager!!.startChargingEventPacketSync(this@BoltManager)
                    }
                }, 200)
            }
        }
    }

    /**
     * A failed event sync still stores what arrived, but the chain ends here: neither power nor
     * detail sync is started.
     */
    override fun onEventSyncComplete(successful: Boolean, message: String) {
        if (boltBleManager!!.chargingEventPacketHashMap != null && !boltBleManager!!.chargingEventPacketHashMap!!.isEmpty()) {
            storeChargerLogs(syncInfoObject?.charger?.chargerId, boltBleManager?.chargerFirmwareVersion,
                boltBleManager!!.chargingEventPacketHashMap!!, ChargerLogType.EVENT)
        }

        if (successful) {
            syncLogsCallback?.onSyncInProgress("Power sync started", ChargerLogType.POWER)
            handler!!.postDelayed(object : Runnable {
                override fun run() {
                    boltBleManager!!.startChargingPowerPacketSync(this@BoltManager)
                }
            }, 1000)
        }
    }

    /**
     * Same pattern for power packets. Success leads to the detail sync after 200 ms; failure ends
     * the chain.
     */
    override fun onPowerSyncComplete(successful: Boolean, message: String) {
        if (boltBleManager!!.chargerPowerPacketHashMap != null && !boltBleManager!!.chargerPowerPacketHashMap!!.isEmpty()) {
            storeChargerLogs(syncInfoObject?.charger?.chargerId, boltBleManager?.chargerFirmwareVersion,
                boltBleManager!!.chargerPowerPacketHashMap!!, ChargerLogType.POWER)
        }

        if (successful) {
            syncLogsCallback?.onSyncInProgress("Detail sync started", ChargerLogType.DETAIL)
            handler!!.postDelayed(object : Runnable {
                override fun run() {
                    boltBleManager!!.startChargingDetailSync(this@BoltManager)
                }
            }, 200)
        }
    }

    /**
     * After onSyncCompleted, the upload worker is posted 100 ms later on a new main-looper Handler
     * rather than on handler.
     */
    override fun onDetailSyncComplete(successful: Boolean, message: String) {
        if (boltBleManager!!.chargingDetailHashMap != null && !boltBleManager!!.chargingDetailHashMap!!.isEmpty()) {
            storeChargerLogs(syncInfoObject?.charger?.chargerId, boltBleManager?.chargerFirmwareVersion,
                boltBleManager!!.chargingDetailHashMap!!, ChargerLogType.DETAIL)
        }
        if (successful) {
            syncLogsCallback?.onSyncCompleted("Detail sync complete")
            Handler(Looper.getMainLooper()).postDelayed({
                startUploadLogsWorker(boltUser!!.context, boltUser!!.apiToken)
            }, 100)
        }
    }

    /**
     * Errors reach only the flow; syncLogsCallback is not called here.
     */
    override fun onSyncLogsError(message: String) {
        CoroutineScope(Dispatchers.IO).launch {
            syncChargerLogsViewStateFlow.emit(SyncLogsViewState.SyncLogsError(message))
        }
    }

    // Writes the synced logs to the local database off the main thread
    fun storeChargerLogs(
        chargerId: String?, firmwareVersion: String?,
        logHashMap: HashMap<String, String>,
        logType: ChargerLogType
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Measures the whole write in milliseconds for the debug log.
                val beforeDbWrite = System.currentTimeMillis()
                storeChargerLogsInDb(chargerId, firmwareVersion, logHashMap, logType)
                val totalTime = System.currentTimeMillis() - beforeDbWrite
                BoltLog.addDebugLog(className,"Stored $logType logs in app db in $totalTime ms")
                Timber.d("Store Logs in room db")
            } catch (e: Exception) {
                Timber.d("Failed to store Logs in room db")
            }
        }
    }

    /**
     * Inserts one row per map entry, with key and value as stored. A null chargerId or firmware
     * version skips every entry, and the first failing insert stops the rest.
     */
    private suspend fun storeChargerLogsInDb(
        chargerId: String?,
        firmwareVersion: String?,
        logHashMap: HashMap<String, String>,
        logType: ChargerLogType
    ) {
        try {
            for (entry in logHashMap.entries) {
                Timber.d("BLAH_DB storeLogsInDb Log pair: %s\nTimestamp: %s", entry.toString(), getCurrentTime())
                if (chargerId != null && firmwareVersion != null) {
                    mainRepositoryV3.insertChargerLogs(boltUser!!.context, logType, entry.key.toString(), entry.value.toString(), chargerId, firmwareVersion)
                }
            }
        } catch (e: Exception) {
        Timber.d("In catch: Error while storing logs in room db")
    }
    }

    /**
     * Uploads one batch and, on success, deletes those rows and schedules the next read. This
     * forms a loop that ends when a read finds nothing, when the upload returns false, or on any
     * exception. A missing or empty apiToken ends it before sending. The bearer token read from
     * preferences is held under the name userId.
     */
    private suspend fun uploadSummaryLogs(logs: List<ChargerLog>) {
        try {
            val apiToken = boltUser!!.apiToken
            val sharedPreferences: SharedPreferences =
                boltUser!!.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
            val userId: String? = sharedPreferences.getString("user_token_key", null)
            if (!(apiToken != null && apiToken.isNotEmpty())) {
                return
            }
            // Each stored log becomes one LogsObject with its charger, firmware, key, value and
            // timestamp, in batch order.
            val logsObjectList = mutableListOf<LogsObject>()
            for (log in logs) {
                logsObjectList.add(
                    LogsObject(
                        log.chargerId,
                        log.firmware,
                        log.logKey,
                        log.logValue,
                        log.timeStamp
                    )
                )
            }
            val uploadChargerLogsRequest = UploadChargerLogsRequestObject(
                logsObjectList,
                getDeviceMetaData()
            )
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val success = mainRepositoryV3.uploadChargingLogs(
                        apiToken,
                        userId!!,
                        uploadChargerLogsRequest
                    )
                    if (success) {
                        deleteLogsUploadedSuccessfully(logs)
                        // Post a delayed follow-up on the main thread that continues on the IO dispatcher
                        Handler(Looper.getMainLooper()).postDelayed({
                            // The follow-up is posted to the main looper with a 200 ms delay, then
                            // moved back to IO, so the next batch is read off the main thread.
                            CoroutineScope(Dispatchers.IO).launch {
                                boltUser?.let { readChargerLogsByType(logType = ChargerLogType.SUMMARY) }
                            }
                        }, 200)
                    }
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs without returning anything to the caller; both this method and insertBleBookingIdInDb
     * only log the outcome.
     */
    fun insertBleBookingIdForLogsInDb(bleBookingFailedEventType: BleBookingFailedEventType) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                insertBleBookingIdInDb(bleBookingFailedEventType)
                Timber.d("0Minute: insertBleBookingIdForLogsInDb SUCCESS Ble bookingEventObject: $bleBookingFailedEventType",)
            } catch (e: Exception) {
                Timber.d("0Minute: insertBleBookingIdForLogsInDb FAILED Ble bookingEventObject: $bleBookingFailedEventType \n error: %s", e.message)
            }
        }
    }

    private suspend fun insertBleBookingIdInDb(bleBookingFailedEventType: BleBookingFailedEventType) {
        try {
            mainRepositoryV3.insertBleBookingIdInDb(boltUser!!.context, bleBookingFailedEventType)
            Timber.d("0Minute: insertBleBookingIdInDb SUCCESS Ble bookingEventObject: $bleBookingFailedEventType",)
        } catch (e: Exception) {
            Timber.d("0Minute: insertBleBookingIdInDb FAILED Ble bookingEventObject: $bleBookingFailedEventType \n error: %s", e.message)
        }
    }

    /**
     * A null reason or timestamp is stored as an empty string through orEmpty.
     */
    fun storeBleBookingEventLogs(
        bookingId: String,
        eventType: String,
        eventStatus: String,
        reason: String?,
        timestamp: String?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                insertOrUpdateBleBookingEvent(bookingId, eventType, eventStatus, reason.orEmpty(), timestamp.orEmpty())
                Timber.d("0Minute: storeBleBookingEventLogs SUCCESS Ble Event for id: %s", bookingId)
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.d("0Minute: storeBleBookingEventLogs FAILED Ble Event for id: %s \nError: %s", bookingId, e.message)
            }
        }
    }

    private suspend fun insertOrUpdateBleBookingEvent(
        bookingId: String,
        eventType: String,
        eventStatus: String,
        reason: String,
        timestamp: String
    ) {
        try {
            mainRepositoryV3.updateBleBookingEvent(
                boltUser!!.context,
                bookingId,
                eventType,
                eventStatus,
                reason,
                timestamp
            )
            Timber.d("0Minute: insertOrUpdateBleBookingEvent SUCCESS Ble Event for id: %s", bookingId)
        } catch (e: Exception) {
            Timber.d(
                "0Minute: insertOrUpdateBleBookingEvent FAILED Ble Event for id: %s \nError: %s", bookingId,
                e.message
            )
        }
    }


    /**
     * Failures are caught and dropped, so the caller cannot tell whether the flag was saved.
     */
    fun updateIsBleChargerStateChangedToCharging(
        context: Context,
        bookingId: String,
        isBleChargerStateChangedToCharging: Boolean
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                mainRepositoryV3.updateIsBleChargerStateChangedToCharging(
                    context,
                    bookingId,
                    isBleChargerStateChangedToCharging
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Same pattern: the energy value is written on IO, and failures are dropped.
     */
    fun updateEnergyConsumption(context: Context,bookingId: String, energyConsumed: Float) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                mainRepositoryV3.updateEnergyConsumptionById(context, bookingId, energyConsumed)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Returns null on any failure, including a null context or bookingId, since the !! throws
     * inside the try.
     */
    suspend fun getIsBleChargerStateChangedToCharging(
        context: Context?,
        bookingId: String?
    ): Boolean? {
        return try {
            mainRepositoryV3.getBleChargerStateChangedToCharging(context!!, bookingId!!)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Same contract: a null argument or a failing read gives null.
     */
    suspend fun getBleBookingEnergyConsumption(context: Context?, bookingId: String?): Float? {
        return try {
            mainRepositoryV3.getBleBookingEnergyConsumption(context!!, bookingId!!)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Needs a stored boltUser for its context. Without one, as with a null bookingId, the result
     * is null.
     */
    suspend fun getBleFailureEventLogsListByBookingId(bookingId: String?): EndBookingRequestObj? {
        return try {
            mainRepositoryV3.retrieveAndProcessBleBookingEvents(boltUser!!.context, bookingId!!)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Every method has an empty default, so an implementer overrides only the stages it shows.
     */
    interface SyncLogsCallback {
        fun onChargerConnected(chargerId: String) {}
        fun onChargerDisconnected() {}
        fun onSyncStarted(message: String) {}
        fun onSyncInProgress(message: String, packetType: ChargerLogType) {}
        fun onSyncCompleted(message: String) {}
        fun onSyncFailed() {}
    }

    /**
     * onError is the only method without a default, so every listener must handle errors.
     */
    interface Callback {
        fun onDeviceDisconnected() {}
        fun onChargerFound(chargerId: String, bleName: String, status: String) {}
        fun onChargerConnected(chargerId: String) {}
        fun onChargerDisconnected() {}
        fun onChargerPing(message: String) {}
        fun onChargerUpdated(boltCharger: BoltCharger) {}
        fun onChargerUpdateError(message: String) {}
        fun onChargersAvailable(
            clusters: List<BoltChargersOnMap>,
            chargers: List<BoltChargersOnMap>
        ) {
        }

        fun onNearestChargersListAvailable(nearestChargersList: List<NearestChargersListOnMap>) {}
        fun onMyChargersAvailable(chargers: List<BoltCharger>) {}
        fun onMyChargersBookingsListAvailable(bookings: ArrayList<EarningsData>) {}

        fun onChargerById(boltCharger: BoltCharger) {}
        fun onChargerReviewTagsLoaded(reviewTags: List<ReviewDetailsChargerResponseModel>) {}
        fun onError(status: String)
    }

    /**
     * Every method has an empty default. The failure paths here call onOtaUpdateFailed or onError.
     */
    interface OtaCallback {
        fun onChargerFound() {}
        fun onDownloadStarted() {}
        fun onDownloadInProgress() {}
        fun onDownCompleted() {}
        fun onOtaUpdateStarted() {}
        fun onOtaUpdateInProgress(progress: Float) {}
        fun onOtaUpdateSuccessful() {}
        fun onOtaUpdateFailed(errorMessages: String) {}
        fun onError(status: String) {}
    }

    /**
     * getInstance reads BoltSdk.boltManager each time, so it returns whatever that property holds
     * at the moment of the call.
     */
    companion object {
        /**
         * The SDK's shared instance, the one BoltSdk.boltManager hands out.
         */
        fun getInstance(): BoltManager = BoltSdk.boltManager
    }
}
