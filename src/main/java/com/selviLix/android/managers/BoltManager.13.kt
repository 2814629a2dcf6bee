package com.selviLix.android.managers

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.selviLix.android.BoltUser
import com.selviLix.android.R
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.ChargersModel
import com.selviLix.android.ble.BleDiscoveryService
import com.selviLix.android.ble.BoltBleManager
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.data.AppUpdateViewState
import com.selviLix.android.repository.BoltRepositoryV3
import com.selviLix.android.storage.database.dao.ChargerLogType
import com.selviLix.android.storage.database.data.ChargerLog
import com.selviLix.android.utilities.getCurrentTime
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class BoltManager: LifecycleObserver, BoltScanCallback, BleManagerCallback, LogsSyncCallbacks {
    private var boltUser: BoltUser? = null
    private var boltBleManager: BoltBleManager? = null
    private var bleDiscoveryService: BleDiscoveryService? = null
    private lateinit var mainRepositoryV3: BoltRepositoryV3
    /**
     * Created with no replay and no buffer, so states emitted while nobody is collecting are
     * dropped rather than delivered later.
     */
    val appUpdateViewStateFlow: MutableSharedFlow<AppUpdateViewState> = MutableSharedFlow()
    var callback: Callback? = null
    private var otaFile: File? = null
    private var handler: Handler? = null
    private var chargerToEdit: BoltCharger? = null
    var syncInfoObject: ChargersModel.ChargerData? = null

    private fun writeModeOfOperation(boltCharger: BoltCharger) {
        if (boltBleManager != null && boltBleManager!!.isConnected()) {
            val chargerOperationMode = getChargerOperationMode(boltCharger)
            // Posts only on a handler already created by one of the other write methods; if none
            // exists yet, nothing is written. The 1 s delay is shorter than the other writes.
            handler?.postDelayed({
                boltBleManager!!.writeModeOfOperation(chargerOperationMode)
            }, 1000)
        }
    }

    /** Write the charger communication mode - 1 = BLE only, 2 = WIFI over BLE, 3 = SIM over BLE */
    fun writeCommunicationMode(boltCharger: BoltCharger) {
        if (boltBleManager != null && boltBleManager!!.isConnected()) {
            val chargerCommunicationMode = getChargerCommunicationMode(boltCharger = boltCharger)
            // Each write makes a new main-looper handler, but every earlier post stays queued on
            // the same looper, so the 2 s, 3 s and 7 s delays order mode, Wi-Fi credentials and
            // reboot when called together.
            handler = Handler(Looper.getMainLooper())
            handler?.postDelayed({
                boltBleManager!!.writeModes(chargerCommunicationMode)
            }, 2000)
        }
    }
    fun writeWifiCredentials(ssid: String, password: String) {
        if (boltBleManager != null && boltBleManager!!.isConnected()) {
            handler = Handler(Looper.getMainLooper())
            handler?.postDelayed({
                boltBleManager!!.writeWifiCredentials(ssid, password)}, 3000)
        }
    }

    /** Reboot the charger */
    fun rebootCharger() {
        if (boltBleManager != null && boltBleManager!!.isConnected()) {
            handler = Handler(Looper.getMainLooper())
            // Reboot waits longest so the earlier queued writes go out first; scanning is stopped
            // alongside it.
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
        val chargerCommunicationMode = getChargerCommunicationMode(boltCharger = boltCharger)
        // Modes 0 and 1 are BLE only, so no certificates are needed; unknown charger types also
        // map to 1.
        if (chargerCommunicationMode <= 1) {
            return false
        }
        // Required unless the manager reports certificate status 7; with no manager, always
        // required.
        return !(boltBleManager != null && boltBleManager!!.getMqttCertificateStatus() == 7)
    }

    /** Checks if credentials are already written on the charger */
    fun checkIfCredentialsRequired(): Boolean {
        // Required unless the manager reports credentials status 3; with no manager, always
        // required.
        return !(boltBleManager != null && boltBleManager!!.getChargerCredentialsStatus() == 3)
    }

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

    internal fun isBoltLiteCharger(charger:ChargersModel.ChargerData) : Boolean {
        // A null charger type gives false.
        return (charger.chargerType?.modelId == "BOLT_LITE_BLE"
                || charger.chargerType?.modelId == "BOLT_LITE_WIFI"
                || charger.chargerType?.modelId == "BOLT_LITE_SIM")
    }

    internal fun deleteOtaFile() {
        // Does nothing when no OTA file is set or it is already gone.
        otaFile?.let {
            if (it.exists()){
                otaFile?.delete()
            }
        }
    }

    private fun writeByteArrayAsFile(data: ByteArray, file: File): Boolean {
        return try {
            // FileOutputStream truncates an existing file, so the data replaces any earlier
            // content.
            val fos = FileOutputStream(file)
            fos.write(data)
            fos.close()
            true
        } catch (ioe: IOException) {
            false
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (chargerToEdit != null)
            chargerToEdit = null
        if (syncInfoObject != null)
            syncInfoObject = null
        // Disconnecting comes last, after the cached charger data is cleared.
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

    fun checkIfAppUpdateAvailable(context: Context,
                                  apiToken: String, appPackageName: String, currentAppVersion: String
    ) {
        val preferences = context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        // Without a stored user token, returns silently and emits nothing on the flow.
        val userToken = preferences.getString("user_token_key", null) ?: return
        // Failures are reported through the flow as an error state
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val appUpdateModelResponse =
                    mainRepositoryV3.checkIfAppUpdateAvailable(
                        apiToken = apiToken,
                        userToken = userToken,
                        appPackageName = appPackageName,
                        currentVersion = currentAppVersion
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
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Any exception is swallowed here, including the one thrown when boltUser is null.
                readChargerLogsByType(logType = ChargerLogType.SUMMARY)
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }

    private suspend fun readChargerLogsByType(logType: ChargerLogType) {
        val summaryLogs = mainRepositoryV3.getChargerLogsByLogType(boltUser!!.context,
            logType, 10
        )
        if (summaryLogs.isNotEmpty()){
            // Caps the batch at 10 even if more come back; e.g. 25 returned logs upload as 10, and
            // the rest wait for a later call.
            val firstTenItems = summaryLogs.subList(0, Math.min(summaryLogs.size, 10))
            Timber.d( "BLAH_DB readChargerLogsByType\nFIRSTTENITEMS:\n%s", firstTenItems.toString())
            // Upload logs to cloud
            uploadSummaryLogs(firstTenItems)
        }
    }

    private suspend fun deleteLogsUploadedSuccessfully(logList : List<ChargerLog>) {
        // Collect the ids of the logs to delete
        val logIdsList = mutableListOf<Long>()
        for (session in logList) {
            // The ids are what the repository deletes by; an empty list passes an empty id list.
            logIdsList.add(session.id)
        }
        Timber.d( "BLAH_DB deleteLogsUploadedSuccessfully at %s\nlogIdsList:\n%s", getCurrentTime(), logList.toString())
        mainRepositoryV3.deleteBulkChargerLogsById(
            context = boltUser!!.context, logIdsList = logIdsList
        )
    }
}
