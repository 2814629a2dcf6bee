package com.selviLix.android.ui.activities

import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.mirivo.common.logging.RudderStackLogger
import com.mirivo.log.BoltLog
import com.selviLix.android.BoltUser
import com.selviLix.android.R
import com.selviLix.android.api.v3.data.RemoteChargerStatusResponse
import com.selviLix.android.ble.BleDiscoveryService
import com.selviLix.android.ble.BoltBleManager
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.ChargerBookingCommandsListener
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.data.BleUnableToChargeLogType
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.ChargerMonitorDialogViewState
import com.selviLix.android.data.ChargerMonitorViewModel
import com.selviLix.android.repository.BoltRepositoryV3
import com.selviLix.android.utilities.getCurrentTime
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.nordicsemi.android.support.v18.scanner.ScanResult
import timber.log.Timber

// Handles BLE scan results, connection and authentication callbacks, the charger
// connection views, and fetching remote charger status.
// Members used here and declared elsewhere in the class:
//   val binding: NewChargerMonitorScreenBinding
//   private fun checkCommTypeAndToggleChargingViews()
//   private fun showSearchChargerAgainOption()
//   private fun showSearchingForCharger()
//   internal fun isWifiOrSim(charger: ChargersModel.ChargerData): Boolean
//   private fun extractChargerDetailsFirmCharacteristics()
//   private fun isDeviceDisconnectedAndNotConnecting(): Boolean
//   private fun fetchChargerSummaryLogsFromDevice()
//   private fun storeBleBookingEventInDb(bookingId: String, eventType: BleUnableToChargeLogType, eventStatus: String, reason: String, timestamp: String)
class LitePublicChargerControlActivity : AppCompatActivity(), BoltScanCallback,
    BleManagerCallback, LogsSyncCallbacks  {

    private lateinit var apiToken: String

    private lateinit var bearerToken: String

    private var bleDiscoveryService: BleDiscoveryService? = null

    private var bleName: String? = null

    private var bleRssiStrength: Int? = null

    private var boltBleManager: BoltBleManager? = null

    private lateinit var bookingObj: BookingData

    private var deviceFound: Boolean = false

    private lateinit var dialogViewModel: ChargerMonitorViewModel

    private var estimateEnergy: Float = 0f

    private var isBleConnectionAuthenticated: Boolean = false

    private var isScanning: Boolean = false

    private var reconnectAttempts: Int = 0

    private var noOfReconnectAttempts: Int = 0

    private val mainRepository = BoltRepositoryV3()

    private val className = ""

    // Receives the responses to the booking commands sent to the charger
    private val chargerBookingCommandsListener = object : ChargerBookingCommandsListener {
    }

    private fun getRemoteChargerStatus() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Runs on the IO dispatcher. A null result means the charger is not reachable
                // remotely.
                val chargerData: RemoteChargerStatusResponse.ChargerData? = mainRepository.getRemoteChargerStatus(
                    apiToken,
                    bearerToken,
                    bookingObj.chargerDetails.charger.chargerId
                )
                // View updates must go back to the main thread.
                withContext(Dispatchers.Main) {
                    toggleChargerDisconnectedViews(chargerData == null)
                }
            } catch (e: Exception) {
                // On failure the error is only logged and the views keep their current state.
                RudderStackLogger.logChargerStatusFailure(bookingObj.chargerDetails.charger.chargerId, e.toString())
            }
        }
    }

    override fun onDeviceConnected(device: BluetoothDevice?) {
        BoltLog.addBluetoothLog(className, "Device connected " + device?.name)
        val extraData: String = "onDeviceConnected: " + "reconnectAttempts: " + reconnectAttempts
        storeBleBookingEventInDb(
            bookingId = bookingObj.booking.id,
            eventType = BleUnableToChargeLogType.BLE_CONNECTED,
            eventStatus = "SUCCESS",
            reason = extraData,
            timestamp = getCurrentTime()
        )
        // A raw connection still shows the charger as unavailable. The error card is hidden only
        // after authentication succeeds.
        toggleChargerDisconnectedViews(true)
    }

    override fun onDeviceDisconnected(device: BluetoothDevice?, status: Boolean?) {
        BoltLog.addBluetoothLog(className, "Device disconnected " + device?.name)

        val extraData: String = "onDeviceDisconnected: " + "reconnectAttempts: " + reconnectAttempts
        // A disconnect is recorded under the BLE_CONNECTED event type with a FAILURE status,
        // pairing it with the SUCCESS entry from onDeviceConnected.
        storeBleBookingEventInDb(
            bookingObj.booking.id,
            BleUnableToChargeLogType.BLE_CONNECTED,
            "FAILURE",
            extraData,
            getCurrentTime()
        )

        toggleChargerDisconnectedViews(true)

        // Retry rule shared with onAuthenticationFailed. Failures below or at the limit increment
        // the counter and go back to searching. Once the counter exceeds noOfReconnectAttempts the
        // user is offered a new search instead. With the limit at 0, the first failure retries and
        // the second gives up.
        if (reconnectAttempts > noOfReconnectAttempts) {
            showSearchChargerAgainOption()
        } else {
            reconnectAttempts++
            showSearchingForCharger()
        }
    }

    override fun onDeviceConnecting(device: BluetoothDevice?) {
        BoltLog.addBluetoothLog(className, "Device connecting " + device?.name)
    }

    override fun onDeviceConnectionLost() {
        BoltLog.addBluetoothLog(className, "Device connection lost")
        toggleChargerDisconnectedViews(true)
    }

    override fun onAuthenticationSuccessful() {
        // The retry counter is reset only here, so failures on separate connections add up until a
        // handshake succeeds.
        reconnectAttempts = 0
        toggleChargerDisconnectedViews(false)
        dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.GettingThingsReady)
        BoltLog.addBluetoothLog(className,"Device Authenticated -- ${bookingObj.chargerDetails.specification?.bleName?.uppercase(Locale.ROOT)}")
        val extraData = "Re-attempt count: ${reconnectAttempts}"
        storeBleBookingEventInDb(bookingId = bookingObj.booking.id, eventType = BleUnableToChargeLogType.HANDSHAKE_AUTH, eventStatus = "SUCCESS", reason = extraData, timestamp =  getCurrentTime())
        isBleConnectionAuthenticated = true
        binding.chargingStatusStaticText.text = getString(R.string.connected)
        extractChargerDetailsFirmCharacteristics()
        // Must run before the log fetch below so the charger already holds the current booking id
        // when logs are requested.
        setBookingIdAndTypeBasedOnFirmwareVersion()
        checkCommTypeAndToggleChargingViews()

        // The log fetch is posted to the main looper 200 ms after the booking id commands are sent
        // rather than run immediately.
        Handler(mainLooper).postDelayed({
            fetchChargerSummaryLogsFromDevice()
        }, 200L)
    }

    override fun onAuthenticationFailed(device: BluetoothDevice?) {
        BoltLog.addBluetoothLog(className, "Device authentication failed for " + device?.name)
        val extraData: String = "auth failed: " + "reconnectAttempts: " + reconnectAttempts
        storeBleBookingEventInDb(bookingId = bookingObj.booking.id, eventType = BleUnableToChargeLogType.HANDSHAKE_AUTH, eventStatus = "FAILURE", reason = extraData, timestamp =  getCurrentTime())
        // Same retry rule as onDeviceDisconnected. Here the error card is left as it is.
        if (reconnectAttempts > noOfReconnectAttempts) {
            showSearchChargerAgainOption()
        } else {
            reconnectAttempts++
            showSearchingForCharger()
        }

    }

    private fun toggleChargerDisconnectedViews(isChargerDisconnected: Boolean) {
        if (isChargerDisconnected) {
            if (binding.errorWarningCardView.visibility != View.VISIBLE) {
                binding.errorWarningCardView.visibility = View.VISIBLE
            }
            // Wi-Fi and SIM chargers report a lost internet connection. Other chargers report a
            // lost Bluetooth link.
            if (isWifiOrSim(bookingObj.chargerDetails)) {
                binding.errorHeadingText.text = getString(R.string.internet_connection_lost)
                binding.errorHeadingSubtext.text = getString(R.string.charger_unavailable)
            } else {
                binding.errorHeadingText.text = getString(R.string.bluetooth_connection_lost)
                binding.errorHeadingSubtext.text = getString(R.string.ble_error_message)
                // Contact support is hidden only in the Bluetooth case, and nothing in this method
                // shows it again.
                binding.errorCardContactSupportLayout.visibility = View.GONE
            }
        } else {
            binding.errorWarningCardView.visibility = View.GONE
            binding.errorHeadingText.clearComposingText()
            binding.errorHeadingSubtext.clearComposingText()
        }
    }

    override fun onScanResult(callbackType: Int, result: ScanResult, boltUser: BoltUser?) {
        // MACs are compared case-insensitively with Locale.ROOT. A charger without a bleMac never
        // matches, because a scanned address is never null.
        if (bookingObj.chargerDetails.specification?.bleMac?.uppercase(Locale.ROOT) == result.device.address.uppercase(Locale.ROOT)) {

            BoltLog.addBluetoothLog(className, "BLE scan result, device found -- ${result.device.name.uppercase(Locale.ROOT)}, device to be found -- ${bookingObj.chargerDetails.specification?.bleName?.uppercase(Locale.ROOT)}, -- bluetooth status is ${boltBleManager?.connectionState}")


            val reAttemptValue: String = "Re-attempt count: ${reconnectAttempts}"
            storeBleBookingEventInDb(bookingId = bookingObj.booking.id, eventType = BleUnableToChargeLogType.BLE_DEVICE_FOUND, eventStatus = "SUCCESS", reason = reAttemptValue, timestamp =  getCurrentTime())

            // The scan stops on the first match, before connecting.
            bleDiscoveryService?.stopScan()
            isScanning = false

            Timber.d("C\'mon: In onScanResult()\nBLE MAC matched with intended device\nisScanning: $isScanning\nScan Stopped\n")

            // Later scan results for the same charger are ignored while a connection exists or is
            // in progress, so connectToDevice is not called twice.
            if (this.isDeviceDisconnectedAndNotConnecting()) {
                deviceFound = true
                bleName = bookingObj.chargerDetails.specification?.bleName
                bleRssiStrength = result.rssi
                // Throws if boltBleManager is null when a matching device is found.
                boltBleManager!!.connectToDevice(
                    bookingObj.chargerDetails.specification?.bleMac,
                    bookingObj.chargerDetails.specification?.key,
                    chargerBookingCommandsListener
                )
                Timber.d("C\'mon: In onScanResult() connectToDevice() called")
                storeBleBookingEventInDb(bookingId = bookingObj.booking.id, eventType = BleUnableToChargeLogType.BLE_CONNECT_ATTEMPT, eventStatus = "SUCCESS", reason = reAttemptValue, timestamp =  getCurrentTime())
            }
        }
    }

    // Firmware with optimised log sync takes a time-and-energy booking, older firmware only the booking id
    private fun setBookingIdAndTypeBasedOnFirmwareVersion() {
        boltBleManager?.let {
            val supportsSummaryLogs = it.doesFirmwareSupportErrorCodesAndOptimisedLogSync()
            if (supportsSummaryLogs) {
                // The energy estimate is truncated to whole units, so 7.9 becomes 7.
                it.setCurrentBookingIdWithBookingTypeAndEnergy(
                    bookingObj.booking.id,
                    "TIME_AND_ENERGY_BASED",
                    estimateEnergy.toLong(),
                    chargerBookingCommandsListener
                )
            } else {
                // Older firmware receives only the booking id, with no booking type or energy.
                it.setCurrentBookingId(bookingObj.booking.id, chargerBookingCommandsListener)
            }
        }
    }

}
