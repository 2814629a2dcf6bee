package com.selviLix.android.managers

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleObserver
import com.mirivo.log.BoltLog
import com.selviLix.android.BoltUser
import com.selviLix.android.R
import com.selviLix.android.api.v3.data.ChargersModel
import com.selviLix.android.ble.BleDiscoveryService
import com.selviLix.android.ble.BoltBleManager
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.repository.BoltRepositoryV3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Passed as `this` to BleDiscoveryService and BoltBleManager, so it receives their scan, BLE and
 * log-sync callbacks itself.
 */
public class BoltManager : LifecycleObserver, BoltScanCallback, BleManagerCallback, LogsSyncCallbacks {

    private val mainRepositoryV3: BoltRepositoryV3

    private var isScanning = false
    private var bleDiscoveryService: BleDiscoveryService? = null
    private var boltBleManager: BoltBleManager? = null
    private var deviceFound = false
    private var otaCallback: OtaCallback? = null
    private var syncLogsCallback: SyncLogsCallback? = null
    private var callback: Callback? = null
    private var boltUser: BoltUser? = null
    internal var syncInfoObject: ChargersModel.ChargerData? = null

    private var handler: Handler? = null

    private val SCAN_TIMEOUT: Long
    private val PING_SCAN_TIMEOUT: Long

    private val pingedDevices: HashSet<String> = HashSet()

    private val className: String

    private var bleDiscoveryServiceCallback: BleDiscoveryService.Callback


    private fun fetchChargerDetails(chargerId: String, boltUser: BoltUser) {
        val sharedPrefs = boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        val storedLoggedInToken = sharedPrefs.getString("user_token_key", null)

        // No stored login token means no request is made and the error goes to callback.
        if (storedLoggedInToken == null) {
            callback?.onError(boltUser.context.getString(R.string.no_user_login))
            return
        }

        // The lookup runs on IO, and every handler after it is switched to Main.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                syncInfoObject =
                    mainRepositoryV3.getChargerById(boltUser, storedLoggedInToken, chargerId)
                // A null lookup ends the sync through handleMissingCharger without reaching
                // finishChargerSync.
                if (syncInfoObject == null) {
                    withContext(Dispatchers.Main) {
                        handleMissingCharger()
                    }
                    this.cancel()
                    return@launch
                }

                // A charger that is booked, charging or stopped reports its status before the sync finishes
                if (syncInfoObject?.charger?.chargerStatus == "BOOKED" || syncInfoObject?.charger?.chargerStatus == "CHARGING"
                    || syncInfoObject?.charger?.chargerStatus == "STOPPED") {
                    withContext(Dispatchers.Main) {
                        showChargerStatus(boltUser)
                    }
                    this.cancel()
                }
                withContext(Dispatchers.Main) {
                    finishChargerSync(boltUser)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    resetChargerSync()
                }
            }
        }
    }

    fun pingCharger(bleName: String, boltUser: BoltUser) {
        val sharedPrefs = boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        val storedLoggedInToken = sharedPrefs.getString("user_token_key", null)

        // Without a stored login token the ping is not sent.
        if (storedLoggedInToken == null) {
            callback?.onError(boltUser.context.getString(R.string.no_user_login))
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = mainRepositoryV3.ping(
                    apiToken = boltUser.apiToken,
                    loggedInToken = storedLoggedInToken,
                    chargerName = bleName
                )

                withContext(Dispatchers.Main) {
                    handlePingResponse(response = response)
                }
            } catch (e: Exception) {
            }
        }
    }

    fun scanNearByBleChargers(
        boltUser: BoltUser
    ) {
        this.boltUser = boltUser
        // Cleared at the start of every nearby scan, so its contents only cover the current scan.
        pingedDevices.clear()
        startBleDiscoveryService(boltUser)
        // Two timers now run: SCAN_TIMEOUT reports a missing charger, and PING_SCAN_TIMEOUT only
        // stops the scan.
        stopScanBleDiscoveryServiceAfterTimeout()
    }

    private fun stopScanBleDiscoveryServiceAfterTimeout() {
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed({
            isScanning = false
            bleDiscoveryService?.stopScan()
        }, PING_SCAN_TIMEOUT)
    }

    private fun startBleDiscoveryService(boltUser: BoltUser) {
        // Calls made while a scan runs create no new service or timer, and deviceFound is reset
        // only when a fresh scan starts.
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

    private fun stopBleDiscoveryServiceAfterTimeout(boltUser: BoltUser) {
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed({
            isScanning = false
            bleDiscoveryService?.stopScan()
            // If nothing set deviceFound before SCAN_TIMEOUT, both the OTA and log-sync callbacks
            // get the failure, whichever of them are set.
            if (!deviceFound) {
                otaCallback?.onOtaUpdateFailed(boltUser.context.getString(R.string.unable_to_locate_charger))
                syncLogsCallback?.onSyncFailed()
                BoltLog.addBluetoothLog(className, "Unable to locate charger, BLE scan timeout")
            }
        }, SCAN_TIMEOUT)
    }
}
