package com.selviLix.android.managers

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleObserver
import com.mirivo.log.BoltLog
import com.selviLix.android.BoltUser
import com.selviLix.android.api.v3.data.ChargersModel
import com.selviLix.android.ble.BoltBleManager
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.data.SyncLogsViewState
import com.selviLix.android.storage.database.dao.ChargerLogType
import com.selviLix.android.utilities.Version
import com.selviLix.android.utilities.startUploadLogsWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Drives the charger log sync as a chain of BLE callbacks. Summary comes first, then event and
 * power on firmware 5.0.0 and newer, then detail, and finally the upload worker. Each stage starts
 * only after the previous one reports success.
 */
class BoltManager : LifecycleObserver, BoltScanCallback, BleManagerCallback, LogsSyncCallbacks {
    private val className: String = BoltManager::class.java.simpleName

    private var boltBleManager: BoltBleManager? = null
    private var handler: Handler? = null
    private var boltUser: BoltUser? = null
    private var syncInfoObject: ChargersModel.ChargerData? = null

    private var syncLogsCallback: SyncLogsCallback? = null

    val syncChargerLogsViewStateFlow = MutableSharedFlow<SyncLogsViewState>()

    override fun onSummarySyncComplete(successful: Boolean, message: String?) {
        // Whatever the charger delivered is stored even when the stage failed, so partial logs are
        // kept. A null or empty map writes nothing.
        if (boltBleManager!!.chargingSummaryHashMap != null && !boltBleManager!!.chargingSummaryHashMap!!.isEmpty()) {
            storeChargerLogs(syncInfoObject?.charger?.chargerId, boltBleManager?.chargerFirmwareVersion,
                boltBleManager!!.chargingSummaryHashMap!!, ChargerLogType.SUMMARY)
        }
        if (successful) {
            // The flow has no replay, so only collectors active at emit time see this state.
            // Emitting from a coroutine keeps this callback from waiting on collectors.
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
                // The next stage runs on handler's thread after 1000 ms, while the event path
                // below waits 200 ms.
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

    override fun onEventSyncComplete(successful: Boolean, message: String?) {
        if (boltBleManager!!.chargingEventPacketHashMap != null && !boltBleManager!!.chargingEventPacketHashMap!!.isEmpty()) {
            storeChargerLogs(syncInfoObject?.charger?.chargerId, boltBleManager?.chargerFirmwareVersion,
                boltBleManager!!.chargingEventPacketHashMap!!, ChargerLogType.EVENT)
        }

        // A failed event stage ends the chain here, so power and detail logs are not requested.
        if (successful) {
            syncLogsCallback?.onSyncInProgress("Power sync started", ChargerLogType.POWER)
            handler!!.postDelayed(object : Runnable {
                override fun run() {
                    boltBleManager!!.startChargingPowerPacketSync(this@BoltManager)
                }
            }, 1000)
        }
    }

    override fun onPowerSyncComplete(successful: Boolean, message: String?) {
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

    override fun onDetailSyncComplete(successful: Boolean, message: String?) {
        if (boltBleManager!!.chargingDetailHashMap != null && !boltBleManager!!.chargingDetailHashMap!!.isEmpty()) {
            storeChargerLogs(syncInfoObject?.charger?.chargerId, boltBleManager?.chargerFirmwareVersion,
                boltBleManager!!.chargingDetailHashMap!!, ChargerLogType.DETAIL)
        }
        if (successful) {
            syncLogsCallback?.onSyncCompleted("Detail sync complete")
            // The upload is scheduled on the main thread 100 ms after detail sync succeeds, using
            // the user's context and API token.
            Handler(Looper.getMainLooper()).postDelayed({
                boltUser!!.context.startUploadLogsWorker(boltUser!!.apiToken)
            }, 100)
        }
    }

    /**
     * Errors go only to the flow. syncLogsCallback is not told.
     */
    override fun onSyncLogsError(message: String?) {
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
        // A database failure is only logged. It neither stops the sync chain nor reaches
        // syncChargerLogsViewStateFlow.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val beforeDbWrite = System.currentTimeMillis()
                storeChargerLogsInDb(chargerId, firmwareVersion, logHashMap, logType)
                // Wall-clock duration of the write in milliseconds, for example a start of 1000
                // and an end of 1250 gives 250.
                val totalTime = System.currentTimeMillis() - beforeDbWrite
                BoltLog.addDebugLog(className,"Stored $logType logs in app db in $totalTime ms")
                Timber.d("Store Logs in room db")
            } catch (e: Exception) {
                Timber.d("Failed to store Logs in room db")
            }
        }
    }

}
