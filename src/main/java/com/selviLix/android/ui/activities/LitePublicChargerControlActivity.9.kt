package com.selviLix.android.ui.activities

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.selviLix.android.R
import com.selviLix.android.ble.BleDiscoveryService
import com.selviLix.android.ble.BoltBleManager
import com.selviLix.android.ble.ChargerPowerState
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.data.BleUnableToChargeLogType
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.ChargerMonitorDialogViewState
import com.selviLix.android.data.ChargerMonitorViewModel
import com.selviLix.android.network.checkBluetoothStatus
import com.selviLix.android.repository.BoltRepositoryV3
import com.selviLix.android.utilities.getCurrentEnergyFromPrefs
import com.selviLix.android.utilities.getCurrentTime
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class LitePublicChargerControlActivity : AppCompatActivity(), BoltScanCallback, BleManagerCallback,
    LogsSyncCallbacks {

    // API tokens
    private lateinit var bearerToken: String
    private lateinit var apiToken: String

    // BLE Objects
    private var isScanning = false
    private var bleDiscoveryService: BleDiscoveryService? = null
    private var bluetoothAdapter: BluetoothAdapter? = null
    private var boltBleManager: BoltBleManager? = null
    private val bleScanTimeoutDuration: Long = 20000
    private var handlerMainLooper: Handler? = null
    private var deviceFound = false
    private var reconnectAttempts = 0
    private var isBleBookingEndedOnServer = false
    private var isLogsSyncInProgress = false

    // Booking data object
    private lateinit var bookingObj: BookingData
    private lateinit var dialogViewModel: ChargerMonitorViewModel
    private var isCurrentBookingIdSet = false
    private val mainRepository = BoltRepositoryV3.getInstance()

    private fun isBookingEnded(bookingStatus: String): Boolean {
        return bookingStatus == "ENDED"
    }

    private fun isBookingTerminated(bookingStatus: String): Boolean {
        return bookingStatus == "TERMINATED"
    }

    private fun isBookingCanceled(bookingStatus: String): Boolean {
        return bookingStatus == "CANCELLED"
    }

    private fun isBookingClosed(bookingStatus: String): Boolean {
        return bookingStatus == "CLOSED"
    }

    /**
     * These four exact, case-sensitive statuses are treated as final. Any other value, including
     * an empty string, means the booking is still live.
     */
    private fun hasBookingEndedOnServer(bookingStatus: String): Boolean {
        return isBookingEnded(bookingStatus) || isBookingTerminated(bookingStatus)
                || isBookingCanceled(bookingStatus) || isBookingClosed(bookingStatus)
    }

    /**
     * The newer reading wins. If the heartbeat predates the last write command, the command's
     * result is trusted; otherwise, including equal timestamps, the heartbeat is trusted.
     */
    private fun compareTimeStampAndReturnChargerOnStateBoolean(
        chargerPowerState: ChargerPowerState
    ): Boolean {
        return if (
            chargerPowerState.heartbeatPktChargerPowerStateTimestamp
            < chargerPowerState.cmdWriteChargerPowerStateTimestamp
        ) {
            // The power states are stored as enum ordinals, so reordering these enum constants
            // changes which stored values match.
            chargerPowerState.cmdWriteChargerPowerState == BoltBleManager.ChargerWriteCommandResponsePowerState.CHARGER_ON.ordinal
        } else {
            chargerPowerState.heartbeatPktChargerPowerState == BoltBleManager
                .HeartBeatPktChargerPowerState.CHARGING_IN_PROGRESS.ordinal
        }
    }

    /**
     * Reports false whenever there is no BLE connection, whatever state was last recorded.
     */
    private fun isChargerBleStateOn(): Boolean {
        if (isConnectedToChargerViaBle()) {
            val chargerPowerState = boltBleManager!!.getChargerPowerState()
            if (compareTimeStampAndReturnChargerOnStateBoolean(chargerPowerState)) {
                return true
            }
        }

        return false
    }

    private fun isChargerStatusOnServerCharging(chargerStatus: String): Boolean {
        return chargerStatus == "CHARGING"
    }

    private fun isChargerStatusOnServerPaused(chargerStatus: String): Boolean {
        return chargerStatus == "STOPPED"
    }

    private fun isChargerStatusOnServerBooked(chargerStatus: String): Boolean {
        return chargerStatus == "BOOKED"
    }

    private fun turnOnBluetoothIfOff() {
        try {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // A null adapter means the device has no Bluetooth, so the enable prompt is skipped.
            if (bluetoothAdapter != null) {
                if (!bluetoothAdapter!!.isEnabled) {
                    checkBluetoothStatus()
                }
            }
        } catch (e: Exception) {
            // Errors are ignored
        }
    }

    private fun startBleDiscoveryService() {
        // This guard keeps a second call from starting another scan, logging another scan event
        // and posting another timeout while one is already running.
        if (!isScanning) {
            if (bleDiscoveryService == null) {
                // Created once and reused on later attempts, such as "search again".
                bleDiscoveryService = BleDiscoveryService(
                    this,
                    this,
                    null,
                    apiToken
                )
            }

            bleDiscoveryService?.startScan()
            isScanning = true
            dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.ConnectingToCharger)
            showConnectingToChargerViews()
            val reason = "Re-attempt count: ${reconnectAttempts}"
            storeBleBookingEventInDb(
                bookingObj.booking.id,
                BleUnableToChargeLogType.BLE_SCAN_STARTED,
                "SUCCESS",
                reason,
                getCurrentTime()
            )
            // The manager is created only once, so state kept by an existing instance carries over
            // to reconnect attempts.
            boltBleManager = boltBleManager ?: BoltBleManager(this, this)
            showButtonProgressAndDisableClick(binding.startPauseCharging, true)
            binding.startPauseCharging.tag = "connecting"
            binding.chargingStatusStaticText.text = getString(
                R.string.charger_control_connecting_to_charger
            )
            // Scheduled last, so the 20 s window starts only after the UI and log updates above.
            stopBleDiscoveryServiceAfterTimeout()
        }
    }

    private fun stopBleDiscoveryServiceAfterTimeout() {
        // Each call makes a new handler and posts a new timeout. The scan is always stopped after
        // 20000 ms, and the failure UI is shown only if no device was found by then.
        handlerMainLooper = Handler(Looper.getMainLooper())
        handlerMainLooper?.postDelayed({
            bleDiscoveryService?.stopScan()
            isScanning = false
            if (!deviceFound) {
                Toast.makeText(
                    this,
                    getString(R.string.unable_to_locate_charger),
                    Toast.LENGTH_LONG
                ).show()
                binding.chargingStatusStaticText.text = getString(R.string.search_again)
                hideButtonProgressAndShowButton(
                    binding.startPauseCharging,
                    R.string.search_again
                )
                // The tag tells the button's click handling to start a new search instead of a
                // charging action.
                binding.startPauseCharging.tag = "searchAgain"
            }
        }, bleScanTimeoutDuration)
    }

    private fun extractChargerDetailsFirmCharacteristics() {
        val chargerUID = boltBleManager?.chargerUID
        val chargerFirmwareVersion = boltBleManager?.chargerFirmwareVersion
        val chargerActivationState = boltBleManager?.chargerActivationState

        // The server is pinged only when UID, firmware version and activation state are all known
        // and the firmware differs.
        if (chargerUID != null) {
            if (
                chargerFirmwareVersion != null
                && chargerActivationState != null
                && isMismatchInFirmwareVersionOnServerAndDevice(chargerFirmwareVersion)
            ) {
                pingFirmwareVersionOnServer(
                    chargerUID,
                    chargerFirmwareVersion,
                    chargerActivationState
                )
            }
        }
    }

    private fun isMismatchInFirmwareVersionOnServerAndDevice(
        bleDeviceFirmwareVersion: String
    ): Boolean {
        val serverChargerSpecFirmwareVersion = bookingObj.chargerDetails.specification?.firmware

        // A missing server firmware value counts as a mismatch, because null never equals the
        // device's version string.
        if (serverChargerSpecFirmwareVersion != bleDeviceFirmwareVersion) {
            return true
        }

        return false
    }

    private fun updateCurrentBookingIdInChargerIfRequired() {
        // Runs only while connected and only until isCurrentBookingIdSet is true.
        if (isConnectedToChargerViaBle() && !isCurrentBookingIdSet) {
            setBookingIdAndTypeBasedOnFirmwareVersion()
        }
    }

    private fun pingFirmwareVersionOnServer(
        chargerId: String,
        firmwareVersion: String,
        activationState: Int
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Activation state is passed before firmware version here, which is the reverse of
            // this method's own parameter order.
            pingFirmwareVersionOnServerRequest(
                chargerId,
                activationState,
                firmwareVersion,
                this@LitePublicChargerControlActivity
            )
        }
    }

    /**
     * Returns false when no manager exists. Returns true only when the state is none of connected,
     * connecting or disconnecting.
     */
    private fun isDeviceDisconnectedAndNotConnecting(): Boolean {
        return if (boltBleManager != null) {
            if (
                boltBleManager?.getConnectionState() != BluetoothProfile.STATE_CONNECTED
                && boltBleManager?.getConnectionState() != BluetoothProfile.STATE_CONNECTING
                && boltBleManager?.getConnectionState() != BluetoothProfile.STATE_DISCONNECTING
            ) {
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    private fun clearCurrentEnergyPrefsIfRequired() {
        val bookingId = bookingObj.booking.id
        val currentEnergyObj = getCurrentEnergyFromPrefs(this)

        // Stored energy that belongs to another booking is dropped. If nothing is stored, the
        // remove has no effect.
        if (bookingId != currentEnergyObj?.bookingId) {
            val sharedPreferences = getSharedPreferences(
                "bookingSharedPrefs",
                MODE_PRIVATE
            )
            val editor = sharedPreferences.edit()
            editor.remove("currentEnergyObj")
            // apply() writes asynchronously, so a read right after this may still see the old
            // value.
            editor.apply()
        }
    }

    private fun fetchAllChargerLogsFromDeviceAfterBookingEnded() {
        // The flag is set even when not connected, so the ended state is kept for a later
        // connection.
        isBleBookingEndedOnServer = true
        try {
            if (isConnectedToChargerViaBle()) {
                toggleButtonsStateBasedOnLogsSyncProgress()
                boltBleManager?.startChargingSummarySync(this)
            }
        } catch (e: Exception) {
            // Errors are ignored
        }
    }

    private fun fetchChargerSummaryLogsFromDevice() {
        try {
            if (isConnectedToChargerViaBle()) {
                // The flag is set before the buttons are toggled so the toggle sees the sync as in
                // progress.
                isLogsSyncInProgress = true
                dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.SyncingChargerLogs)
                toggleButtonsStateBasedOnLogsSyncProgress()
                boltBleManager?.startChargingSummarySync(this)
            }
        } catch (e: Exception) {
            // Errors are ignored
        }
    }

    private fun getRemoteChargerEnergyConsumption() {
        // The request runs on IO and the result is shown on Main. Any failure leaves the current
        // display unchanged.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val jsonObj = JsonObject().apply {
                    addProperty("chargerId", bookingObj.chargerDetails.charger.chargerId)
                    addProperty("bookingId", bookingObj.booking.id)
                }
                val requestBody = jsonObj.toString().toRequestBody(
                    "application/json".toMediaTypeOrNull()
                )
                val response = mainRepository.getRemoteChargerEnergyConsumption(
                    apiToken,
                    bearerToken,
                    requestBody
                )
                withContext(Dispatchers.Main) {
                    showRemoteChargerEnergyConsumption(
                        response,
                        this@LitePublicChargerControlActivity
                    )
                }
            } catch (e: Exception) {
                // Errors are ignored
            }
        }
    }


}
