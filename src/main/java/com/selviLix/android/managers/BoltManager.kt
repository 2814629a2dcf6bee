package com.selviLix.android.managers

import android.content.Context
import android.location.Location
import android.os.Handler
import androidx.lifecycle.LifecycleObserver
import com.mirivo.log.BoltLog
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

class BoltManager : LifecycleObserver, BoltScanCallback, BleManagerCallback, LogsSyncCallbacks {

    private val VALID_CHARGER_NAME_LENGTH = 17

    private var handler: Handler? = null
    internal val mainRepositoryV3 = BoltRepositoryV3()
    private val SCAN_TIMEOUT: Long = 150000L // 2.5 min
    private val PING_SCAN_TIMEOUT: Long = 15000L // 15 sec
    private val pingedDevices = HashSet<String>()
    private var syncLogsCallback: SyncLogsCallback? = null
    private var bleDiscoveryService: BleDiscoveryService? = null
    private var boltBleManager: BoltBleManager? = null

    private var boltUser: BoltUser? = null
    internal var callback: Callback? = null
    internal var otaCallback: OtaCallback? = null
    internal var boltLiteActivationCallback: BoltLiteActivationCallback? = null

    private var currentLocation: Location? = null
    private var isScanning = false
    private var deviceFound = false
    /**
     * Only this class can assign this value; other code in the module can read it but not replace
     * it.
     */
    internal var syncInfoObject: ChargersModel.ChargerData? = null
        private set
    private var otaFile: File? = null
    private var deviceCertUrl: String? = null
    internal var rootCACertUrl: String? = null
    internal var privateKeyUrl: String? = null


    var chargerToEdit: BoltCharger? = null

    /**
     * These flows have no replay and no buffer, so a value emitted while nothing is collecting is
     * dropped and a late collector never sees it.
     */
    val chargerKycViewStateFlow: MutableSharedFlow<ChargerKycViewState> = MutableSharedFlow()
    val appUpdateViewStateFlow: MutableSharedFlow<AppUpdateViewState> = MutableSharedFlow()
    val placesKeyViewStateFlow: MutableSharedFlow<PlacesKeyViewState> = MutableSharedFlow()
    val syncChargerLogsViewStateFlow: MutableSharedFlow<SyncLogsViewState> = MutableSharedFlow()
    val chargerAccessListStateFlow: MutableSharedFlow<ChargerAccessViewState> = MutableSharedFlow()
    val shareChargerStateFlow: MutableSharedFlow<ShareChargerViewState> = MutableSharedFlow()
    val removeChargerAccessStateFlow: MutableSharedFlow<RemoveChargerAccessViewState> = MutableSharedFlow()
    val hostChargersBookingsAnalyticsStateFlow: MutableSharedFlow<HostChargersBookingsAnalyticsViewState> = MutableSharedFlow()


    internal val className: String = BoltManager::class.java.name

    init {
        // EventBus throws if the same subscriber is registered twice, so registration is guarded;
        // it also needs at least one @Subscribe method, which onEventBusMessage provides.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * With no thread mode given, events arrive on the thread that posted them. Only the exact
     * status strings below are acted on; any other status is ignored.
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

    fun setCallBack(callback: Callback) {
        this.callback = callback
    }

    fun setSyncLogsCallBack(syncLogsCallback: SyncLogsCallback) {
        this.syncLogsCallback = syncLogsCallback
    }

    /**
     * After this, events meant for the callback are dropped silently, because every call site uses
     * a safe call.
     */
    fun removeCallBack() {
        this.callback = null
    }

    fun setBoltLiteActivationCallback(callback: BoltLiteActivationCallback) {
        this.boltLiteActivationCallback = callback
    }

    fun setOtaCallBack(callback: OtaCallback) {
        this.otaCallback = callback
    }

    fun removeOtaCallback() {
        this.otaCallback = null
    }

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
        // With no stored token the call returns without notifying anyone: no result and no failure
        // callback.
        val userToken = prefs.getString("user_token_key", null) ?: return

        // The request runs on the IO dispatcher, and both success and failure are handed back on
        // the main thread.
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
                    applyClusteredData(result, this@BoltManager)
                }
            } catch (e: Exception) {
                Timber.e(e)
                withContext(Dispatchers.Main) {
                    handleLookupFailure(this@BoltManager, boltUser)
                }
            }
        }
    }

    interface BoltLiteActivationCallback {
        fun onDeviceCACertWriteComplete(success: Boolean)
        fun onDeviceCACertificateWriteInProgress(percentage: Float)
        fun onDeviceCertWriteComplete(success: Boolean)
        fun onDeviceCertificateWriteInProgress(percentage: Float)
        fun onPrivateKeyWriteComplete(success: Boolean)
        fun onPrivateKeyWriteInProgress(percentage: Float)
        /**
         * This has an empty default body, so implementers may leave it out; the other members must
         * be implemented.
         */
        fun onBoltLiteChargerOnline() {}
    }

    private var bleDiscoveryServiceCallback: BleDiscoveryService.Callback =
        object : BleDiscoveryService.Callback {
            override fun onError(message: String) {
                BoltLog.addBluetoothLog(className, "Ble discovery service error: $message")
                // If no callback is set, the error is only logged.
                callback?.onError(message)
            }
        }

    // OTA
    private val otaListener: OtaStatusListener = object : OtaStatusListener {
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

        override fun onOtaComplete() {
            // With no user set, completion is only dropped. It is not forwarded to otaCallback
            // here; the outcome goes through markDeviceStatusUpdated instead.
            if (boltUser == null) return
            BoltLog.addDebugLog(
                className,
                "User successfully updated the charger ${boltBleManager?.chargerUID} from version ${syncInfoObject?.specification?.firmware} to ${syncInfoObject?.specification?.expectedFirmware}"
            )
            markDeviceStatusUpdated(boltUser!!)
        }

        override fun onOtaError(errorMessage: String?) {
            // A null reason falls back to a fixed text, so onOtaUpdateFailed always receives a
            // non-null message.
            val displayMessage = errorMessage ?: "Ota Failed"
            BoltLog.addDebugLog(
                className,
                "User failed to update the charger ${boltBleManager?.chargerUID} from version ${syncInfoObject?.specification?.firmware} to ${syncInfoObject?.specification?.expectedFirmware} with reason - $displayMessage"
            )
            otaCallback?.onOtaUpdateFailed(displayMessage)
        }
    }

    private val boltLiteActivationStatusListener: BoltLiteActivationStatusListener = object : BoltLiteActivationStatusListener {
        // Start events are not forwarded; callers only see progress and completion for each
        // certificate or key write.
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

        // Wi-Fi and APN write events are not passed on to boltLiteActivationCallback.
        override fun onWifiCredentialsWriteStarted() {}
        override fun onApnWriteStarted() {}
        override fun onWifiCredentialsWriteComplete(success: Boolean) {
        }

        override fun onApnWriteComplete(success: Boolean) {}

        // Activation errors go to the general callback, not boltLiteActivationCallback, so a
        // screen needs both callbacks set to see failures.
        override fun onBoltLiteActivationError(errorMessage: String) {
            callback?.onError(errorMessage)
        }
    }
}
