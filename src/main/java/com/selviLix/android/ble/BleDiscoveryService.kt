/*
 * Finds nearby BOLT chargers over Bluetooth LE and, when scanning stops, queues a background ping
 * for each one found. startScan checks location permission, then either starts the Nordic compat
 * scanner or retries every two seconds while the adapter is off, and it also schedules a loop that
 * re-enables the adapter. Every scan result goes to boltScanCallback, and names matching the
 * charger pattern are collected in nearbyBleDevices. stopScan halts the scanner, cancels pending
 * handler work and turns the collected names into WorkManager requests. The instance registers on
 * the EventBus in init, so cleanUp must be called to unregister it.
 */
package com.selviLix.android.ble

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.selviLix.android.BoltUser
import com.selviLix.android.R
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.eventbus.EventMessage
import com.selviLix.android.worker.PingChargerLiveStatusWorker
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class BleDiscoveryService(
    private val context: Context,
    private val boltScanCallback: BoltScanCallback,
    private val boltUser: BoltUser? = null,
    private val apiToken: String
) {
    interface Callback {
        fun onError(message: String)
    }

    private var GRANTED = PackageManager.PERMISSION_GRANTED
    private var callback: Callback? = null
    private var scanner: BluetoothLeScannerCompat = BluetoothLeScannerCompat.getScanner()
    /**
     * Holds advertised charger names, not addresses; as a set, a charger seen in many results is
     * pinged once.
     */
    private var nearbyBleDevices = hashSetOf<String>()
    private val BLE_ADAPTER_TIMEOUT: Long = 5000
    private val permissions: Array<String> = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    private val bluetoothPermissions: Array<String> = arrayOf(
        "android.permission.BLUETOOTH_SCAN",
        "android.permission.BLUETOOTH_CONNECT",
    )
    private var bleAdapter: BluetoothAdapter? = null
    private var handler: Handler? = Handler(Looper.getMainLooper())

    init {
        bleAdapter = BluetoothAdapter.getDefaultAdapter()

        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun setCallback(cb: Callback) {
        callback = cb
    }

    @Subscribe
    fun onEventBusMessage(event: EventMessage) {
        // Matching is exact and case-sensitive, and other statuses are ignored; a grant starts the
        // scan that startScan skipped for lack of permission.
        if (event.status == "Permission granted") {
            startScan()
        } else if(event.status == "Permission Denied") {
            callback?.onError(context.getString(R.string.failed_searching_for_charger))
        }
    }

    fun startScan() {
        // Without both location permissions it returns silently and schedules nothing.
        if(!isLocationPermissionGranted()) {
            return
        }

        // Posted on every call, including each two-second retry, so several re-enable loops can be
        // pending while the adapter stays off.
        handler?.postDelayed({ keepBleAdapterEnableUntilTimeout() }, BLE_ADAPTER_TIMEOUT)

        if(bleAdapter!!.isEnabled) {
            scanner.startScan(scanCallback)
        } else{
            handler?.postDelayed({ startScan() }, 2000)
        }
    }

    private fun keepBleAdapterEnableUntilTimeout() {
        // Reschedules itself every 5000 ms only while the adapter is off and enabling is
        // permitted; once the adapter is on, the loop ends.
        if(!bleAdapter!!.isEnabled && isBluetoothPermissionGranted()) {
           bleAdapter?.enable()
            handler?.postDelayed({ keepBleAdapterEnableUntilTimeout() }, BLE_ADAPTER_TIMEOUT)
        }
    }

    private fun isLocationPermissionGranted(): Boolean {
        return ActivityCompat.checkSelfPermission(context, permissions[0]) == GRANTED &&
                ActivityCompat.checkSelfPermission(context, permissions[1]) == GRANTED
    }

    private fun isBluetoothPermissionGranted(): Boolean {
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from Android 12 (S),
        // so older versions pass.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityCompat.checkSelfPermission(context, bluetoothPermissions[0]) == GRANTED &&
                    ActivityCompat.checkSelfPermission(context, bluetoothPermissions[1]) == GRANTED
        }else {
            return true
        }
    }

    var scanCallback: ScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            try {
                super.onScanResult(callbackType, result)
                val device = result.device

                val address = device.address
                // A result without an address never reaches boltScanCallback, while results whose
                // names don't match are still forwarded.
                if(address.isNullOrEmpty()) {
                    return
                }

                val deviceName = device.name
                if(!deviceName.isNullOrEmpty()) {
                    // Chargers advertise as "BOLT_" followed by a 12-character id
                    val deviceNameArray = deviceName.split("_")
                    // For a name like "BOLT_AB12CD34EF56" the split gives two parts with a
                    // 12-character suffix, so it is kept; a second underscore gives three parts
                    // and the name is rejected.
                    if(deviceNameArray.size == 2 && deviceNameArray[0] == "BOLT" && deviceNameArray[1].length == 12) {
                        if(!nearbyBleDevices.contains(deviceName)) {
                            Timber.d("Adding device $deviceName to ping")
                            nearbyBleDevices.add(deviceName)
                        }
                    }
                }

                boltScanCallback.onScanResult(callbackType, result,boltUser)
            } catch (exception: Exception) {
                Timber.d("Failed to get the device name ${result.device.address}")
            }
        }
    }

    fun stopScan() {
        scanner.stopScan(scanCallback)
        // Null removes every pending runnable, ending both the start-scan retries and the
        // re-enable loop.
        handler?.removeCallbacksAndMessages(null)

        val workRequestList = mutableListOf<OneTimeWorkRequest>()
        // The user's token wins; the constructor token is used only when boltUser is null or
        // yields none.
        val token = boltUser?.apiToken ?: apiToken
        if(nearbyBleDevices.isNotEmpty()) {
            nearbyBleDevices.forEach {
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresCharging(false)
                    .build()
                val inputData = workDataOf(
                    "chargerId" to it,
                    "apiToken" to token
                )

                workRequestList.add(
                    OneTimeWorkRequestBuilder<PingChargerLiveStatusWorker>()
                        .setInputData(inputData)
                        .setConstraints(constraints)
                        .build()
                )
            }

            // All requests run in parallel as the first step of one chain, each waiting for a
            // connected network.
            WorkManager.getInstance(context).beginWith(workRequestList).enqueue()
        }

        // Cleared even when empty, so each scan session pings only what it saw itself.
        nearbyBleDevices.clear()
    }

    fun cleanUp() {
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
