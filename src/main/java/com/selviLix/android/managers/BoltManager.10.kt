package com.selviLix.android.managers

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.location.Location
import android.os.Build
import android.os.Handler
import androidx.lifecycle.LifecycleObserver
import com.mirivo.common.logging.LocationEventData
import com.mirivo.common.logging.RudderStackLogger
import com.mirivo.log.BoltLog
import com.selviLix.android.BoltUser
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.ChargersModel
import com.selviLix.android.ble.BleDiscoveryService
import com.selviLix.android.ble.BoltBleManager
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.storage.database.dao.ChargerLogType
import com.selviLix.android.utilities.Version
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import java.util.HashSet
import java.util.Locale
import no.nordicsemi.android.support.v18.scanner.ScanResult
import timber.log.Timber

/**
 * Bridges BLE scan, connection and log-sync events to the UI, OTA and log-sync callbacks.
 * deviceFound stops a second connect while one is in progress, and is cleared again on disconnect
 * or failed authentication.
 */
class BoltManager : BoltScanCallback, BleManagerCallback, LifecycleObserver, LogsSyncCallbacks {
    private var syncLogsCallback: SyncLogsCallback? = null
    private var boltUser: BoltUser? = null
    private var boltBleManager: BoltBleManager? = null
    private var chargerToEdit: BoltCharger? = null
    internal var syncInfoObject: ChargersModel.ChargerData? = null
    internal var callback: Callback? = null
    internal var otaCallback: OtaCallback? = null
    private var currentLocation: Location? = null
    private var deviceFound = false
    private var isScanning = false
    private var bleDiscoveryService: BleDiscoveryService? = null
    private var handler: Handler? = null
    private val VALID_CHARGER_NAME_LENGTH: Int
    private val pingedDevices = HashSet<String>()
    internal val className: String

    /**
     * One scan result can hit all three blocks below: sync-target connect, sync-target found
     * report, and edit-target connect. MACs are compared after upper-casing both sides, and the
     * scanned address is also trimmed.
     */
    override fun onScanResult(callbackType: Int, result: ScanResult, boltUser: BoltUser?) {
        val device = result.device
        val bleName = device.name
        val mac = device.address
        val rssi = result.rssi

        syncInfoObject?.let {
            if (it.specification?.bleMac?.uppercase() ==
                device.address.trim().toString().uppercase()
            ) {
                BoltLog.addBluetoothLog(
                    className,
                    "Connection Status : device found, BLE mac: ${device.address} --  Bolt BLE manager is connected: ${boltBleManager?.isConnected} -- Bolt BLE manager connection status state is: ${boltBleManager?.connectionState}"
                )
                boltBleManager?.let {
                    // Connects only from the disconnected state, so repeat advertisements from the
                    // same charger while connecting are ignored.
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


        syncInfoObject?.let {
            if (it.specification?.bleMac?.uppercase() ==
                device.address.trim().toString().uppercase()
            ) {
                BoltLog.addBluetoothLog(
                    className,
                    "Charger ${syncInfoObject?.charger?.chargerId} found "
                )

                // Unlike the connect step, this runs on every matching advertisement, so
                // onChargerFound can fire many times per scan.
                callback?.onChargerFound(
                    syncInfoObject!!.charger.chargerId,
                    device.name,
                    "Charger ${syncInfoObject!!.charger.chargerId} found "
                )
            }
        }


        chargerToEdit?.let {
            if (it.specification?.bleMac?.uppercase() ==
                device.address.trim().toString().uppercase()
            ) {
                // Skipped when a connection has already been started this cycle, e.g. by the
                // sync-target block above for the same MAC.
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
            val context = boltUser?.context
            if (context != null) {
                val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
                updateLocation(fusedLocationClient, bleName, mac, rssi)
            }
            // The name is recorded whether or not a location lookup ran, so each charger name is
            // pinged at most once for the life of this manager.
            pingedDevices.add(bleName)
            pingCharger(device.name, boltUser!!)
        }
    }

    @SuppressLint("MissingPermission")
    private fun updateLocation(
        fusedLocationClient: FusedLocationProviderClient,
        bleDeviceName: String,
        bleMacAddress: String,
        bleRssiStrength: Int
    ) {
        // The token never reports cancellation and registers no listener, so the request always
        // runs until the location service answers.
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
                    // Stored in the field because getLocationData reads from it rather than taking
                    // a parameter.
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

    private fun getLocationData(): LocationEventData? {
        var locationEventData: LocationEventData? = null
        if (currentLocation != null) {
            // Vertical accuracy exists only from API 26 and only when the fix carries it.
            // Otherwise it is null.
            val verticalAccuracy: Float? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                if (currentLocation!!.hasVerticalAccuracy()) currentLocation!!.verticalAccuracyMeters
                else null
            else null

            locationEventData = LocationEventData(
                latitude = currentLocation!!.latitude,
                longitude = currentLocation!!.longitude,
                horizontalAccuracy = currentLocation!!.accuracy,
                altitude = currentLocation!!.altitude,
                bearing = currentLocation?.bearing,
                speed = currentLocation?.speed,
                verticalAccuracy = verticalAccuracy,
            )
        }
        // Null when no location has been received yet.
        return locationEventData
    }

    override fun onAuthenticationSuccessful() {
        Timber.d("Connection Status : onAuthenticationSuccessful")
        BoltLog.addBluetoothLog(
            className,
            "Device Authenticated -- ${chargerToEdit?.charger?.chargerId
                ?: if(syncInfoObject != null) syncInfoObject?.charger?.chargerId else null}, BLE status -- ${boltBleManager?.isConnected.toString()}"
        )

        if (boltBleManager != null && boltBleManager!!.isConnected) {
            if (bleDiscoveryService != null) {
                // Scanning is stopped once the link is authenticated, so no further scan results
                // can start another connect.
                bleDiscoveryService!!.stopScan()
            }
            isScanning = false

            val currentFirmwareVersion = boltBleManager!!.getChargerFirmwareVersion()
            // Without a user, neither the edit, OTA nor log-sync callbacks are told about the
            // connection.
            if (boltUser == null) {
                return
            }
            chargerToEdit?.let {
                callback?.onChargerConnected(it.charger?.chargerId!!)
            }
            // An OTA session takes priority. When otaCallback is set, the log sync is never
            // started.
            if(otaCallback != null) {
                otaCallback?.onChargerFound()
                downloadOtaFile(boltUser!!)
            }
            else {
                syncLogsCallback?.let { syncLogsCallback ->
                    syncInfoObject?.let {
                        syncLogsCallback.onChargerConnected(it.charger?.chargerId!!)
                        // Summary sync needs firmware strictly newer than 2.0.0. "2.0.1"
                        // qualifies, while "2.0.0" and an empty or missing version do not.
                        if (!currentFirmwareVersion.isNullOrEmpty() &&
                            Version(currentFirmwareVersion) > Version("2.0.0")
                        ) {
                            this.syncLogsCallback?.onSyncStarted("")
                            // Waits 1000 ms before starting the summary sync. If handler is null,
                            // the sync is not scheduled, even though onSyncStarted was already
                            // sent.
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

    fun disconnectFromDevice() {
        // Clearing deviceFound lets the next matching scan result connect again.
        deviceFound = false
        isScanning = false
        bleDiscoveryService?.stopScan()
        // A disconnect is requested only for a live link. The scan is stopped either way.
        if (boltBleManager?.isConnected == true) {
            Timber.d("disconnectFromDevice")
            boltBleManager?.disconnectFromDevice({}, { _, _ -> })
        }
    }

    override fun onAuthenticationFailed(device: BluetoothDevice) {
        Timber.d("Connection Status : onAuthenticationFailed")
        // Reset so a later scan result can retry the connection.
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
     * Only the UI callback is notified here. Scanning, deviceFound and the sync/OTA callbacks are
     * left untouched.
     */
    override fun onDeviceConnectionLost() {
        BoltLog.addBluetoothLog(className, "Device connection lost")
        callback?.onDeviceDisconnected()
    }
}
