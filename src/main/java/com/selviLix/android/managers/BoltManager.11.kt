package com.selviLix.android.managers

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.lifecycle.LifecycleObserver
import com.selviLix.android.BoltUser
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.ChargersModel
import com.selviLix.android.ble.BleDiscoveryService
import com.selviLix.android.ble.BoltBleManager
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.ble.callback.OtaStatusListener
import com.selviLix.android.repository.BoltRepositoryV3
import com.selviLix.android.utilities.isChargerUIDMatchedTo13CharWithZeroes
import com.google.gson.JsonObject
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

class BoltManager : LifecycleObserver, BoltScanCallback, BleManagerCallback,
    LogsSyncCallbacks {
    private lateinit var otaListener: OtaStatusListener

    private var isScanning = false

    private var bleDiscoveryService: BleDiscoveryService? = null
    private var boltBleManager: BoltBleManager? = null
    private var boltUser: BoltUser? = null
    private var chargerToEdit: BoltCharger? = null
    private var otaCallback: OtaCallback? = null
    private var otaFile: File? = null
    private var syncInfoObject: ChargersModel.ChargerData? = null

    fun connectToDevice() {
        Timber.d("Connection Status : connectToDevice")

        // Both sources may hold a MAC; the isScanning flag keeps the second call from starting
        // another scan.
        syncInfoObject?.apply {
            specification?.bleMac?.let { bleMac ->
                connectToDeviceIfRequired(bleMac)
            }
        }
        chargerToEdit?.specification?.bleMac?.let { bleMac ->
            connectToDeviceIfRequired(bleMac)
        }
    }

    private fun connectToDeviceIfRequired(bleMac: String) {
        // Any live connection ends here, whether to this MAC or another; a scan or service start
        // happens only when nothing is connected.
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
                // Guards against starting a second scan while one is already marked as running.
                if (!isScanning) {
                    isScanning = true
                    bleDiscoveryService?.startScan()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Reached when the service or the manager is missing; boltUser must already be set or
            // this throws.
            startBleDiscoveryService(boltUser!!)
        }
    }


    private fun downloadOtaFile(boltUser: BoltUser) {
        val sharedPreferences: SharedPreferences = boltUser.context.getSharedPreferences(
            "userPrefs",
            Context.MODE_PRIVATE
        )
        // Without a stored user token, nothing is downloaded and no callback fires.
        val userToken = sharedPreferences.getString("user_token_key", null) ?: return
        
        otaCallback?.onDownloadStarted()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Callbacks are delivered on the main thread while the download runs on IO.
                withContext(Dispatchers.Main) {
                    otaCallback?.onDownloadStarted()
                }
                // No expected firmware leaves fileBuffer null, so the decode below throws and the
                // catch reports a download failure.
                val fileBuffer = syncInfoObject!!.specification?.expectedFirmware?.let {
                    mainRepositoryV3.downloadOtaFileBuffer(
                        boltBleManager!!.chargerUID,
                        it,
                        boltUser.apiToken,
                        userToken
                    )
                }

                withContext(Dispatchers.Main) {
                    otaCallback?.onDownloadCompleted()
                }

                // Fixed path, so every download reuses the same ota.bin in filesDir.
                otaFile = File("${boltUser.context.filesDir?.absolutePath}/ota.bin")
                // OTA starts only when the write reports success.
                if (writeByteArrayAsFile(Base64.decode(fileBuffer!!, Base64.DEFAULT), otaFile!!)) {
                    boltBleManager!!.startOTA(otaFile!!.absolutePath, otaListener)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    otaCallback?.onDownloadFailed()
                }
            }
        }
    }

    private lateinit var mainRepositoryV3: BoltRepositoryV3

    private fun markDeviceStatusUpdated(boltUser: BoltUser) {
        val sharedPreferences: SharedPreferences = boltUser.context.getSharedPreferences(
            "userPrefs",
            Context.MODE_PRIVATE
        )
        // Without a stored user token, the status is not sent and no callback fires.
        val userToken = sharedPreferences.getString("user_token_key", null) ?: return

        val jsonObject = JsonObject()
        jsonObject.addProperty("otaStatus", "UPDATED")
        jsonObject.addProperty("firmware", syncInfoObject!!.specification?.expectedFirmware)
        val body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        // The UID is read before launching, so the request uses the charger connected at call
        // time.
        var cUid = boltBleManager!!.chargerUID
        // 13-character UIDs padded with zeroes are sent without their first three characters
        if (isChargerUIDMatchedTo13CharWithZeroes(cUid)) {
            cUid = cUid.substring(3)
        }


        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A false result and an exception both end in onOtaFailed.
                val res = mainRepositoryV3.updateDeviceOtaStatus(
                    cUid, boltUser.apiToken, userToken, body
                )
                withContext(Dispatchers.Main) {
                    if (res) {
                        otaCallback?.onOtaComplete()

                    } else {
                        otaCallback?.onOtaFailed()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    otaCallback?.onOtaFailed()
                }
            }
        }
    }

}
