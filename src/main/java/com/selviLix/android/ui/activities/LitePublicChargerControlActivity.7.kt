package com.selviLix.android.ui.activities

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.mirivo.common.logging.RudderStackLogger
import com.selviLix.android.R
import com.selviLix.android.api.v3.data.isBoltBleCharger
import com.selviLix.android.ble.BoltBleManager
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.ChargerBookingCommandsListener
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.ChargerMonitorDialogViewState
import com.selviLix.android.data.ChargerMonitorViewModel
import com.selviLix.android.data.EndBookingRequestObj
import com.selviLix.android.managers.BoltManager
import com.selviLix.android.repository.BoltRepositoryV3
import com.selviLix.android.utilities.ChargerEventType
import com.selviLix.android.utilities.getCurrentTime
import com.selviLix.android.utilities.getCurrentUTC
import com.selviLix.android.utilities.isOnline
import com.selviLix.android.utilities.startUploadBleBookingFailureLogs
import com.google.gson.Gson
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.android.ext.android.get
import timber.log.Timber

// This file shows part 7 of 11 of the class LitePublicChargerControlActivity. This part deals with
// ending a booking: choosing how to end it, sending the end command over BLE, building the end-booking
// request from the BLE failure logs, and calling the server to end the booking.
// Used here, declared in other parts:
// val binding: NewChargerMonitorScreenBinding
// private fun checkInternetAndMakeApiCall(eventType: ChargerEventType)
// fun isConnectedToChargerViaBle(): Boolean
// private fun showButtonProgressAndDisableClick(button: MaterialButton, isBleConnectionInProgress: Boolean)
// fun isWifiOrSim(charger: ChargersModel.ChargerData): Boolean
// private fun hasBookingEndedOnServer(bookingStatus: String): Boolean
// fun startBleDiscoveryService()
class LitePublicChargerControlActivity : AppCompatActivity(), BoltScanCallback, BleManagerCallback,
    LogsSyncCallbacks {

    private lateinit var bookingObj: BookingData

    private lateinit var dialogViewModel: ChargerMonitorViewModel

    private var energyConsumed: Float = 0.0f

    private lateinit var bearerToken: String

    private lateinit var apiToken: String

    private var isLogsSyncInProgress: Boolean = false

    private var bleName: String? = null

    private var bleRssiStrength: Int? = null

    private var bypassBleConnectionCheck: Boolean = false

    private var boltBleManager: BoltBleManager? = null;

    private val boltManager: BoltManager = get()

    private val mainRepository: BoltRepositoryV3 = get()

    /**
     * Picks the end path: offline shows a toast only; Wi-Fi/SIM chargers and the bypass flag end
     * through the server call; otherwise the BLE end command is sent, or discovery is started when
     * there is no BLE link or a log sync is running.
     */
    private fun checkCommTypeAndEndBooking() {
        if (isOnline(this)) {
            // This coroutine is not awaited, so the checks below run without waiting for the
            // dialog update or the delay.
            lifecycleScope.launch(Dispatchers.Main) {
                dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.EndingBooking)
                delay(20)
            }

            if (isWifiOrSim(bookingObj.chargerDetails)) {
                showButtonProgressAndDisableClick(binding.endBooking, false)
                checkInternetAndMakeApiCall(ChargerEventType.END_CHARGING)
                return
            }

            if (bypassBleConnectionCheck) {
                showButtonProgressAndDisableClick(binding.endBooking, false)
                checkInternetAndMakeApiCall(ChargerEventType.END_CHARGING)
                return
            }

            // The end command is held back while logs sync. Starting discovery does not send it,
            // so ending needs another pass through here.
            if (isConnectedToChargerViaBle() && !isLogsSyncInProgress)  {
                showButtonProgressAndDisableClick(binding.endBooking, false)
                sendEndBookingCommand()
            } else {
                startBleDiscoveryService()
            }
        } else {
            Toast.makeText(
                this,
                getString(R.string.connect_to_internet_to_end_booking),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private val chargerBookingCommandsListener = object : ChargerBookingCommandsListener {
        override fun onCommandSend(
            bookingId: Int,
            status: FinalCommandExecuteStatus,
            isSuccess: Boolean,
            bleRssiStrength: Int?
        ) {
            // Kept so the later end-booking analytics events carry the RSSI of the last command.
            this@LitePublicChargerControlActivity.bleRssiStrength = bleRssiStrength
            // A failed command of either kind records a timestamp for the booking.
            if (!isSuccess) {
                makeBleChargerCommandTimeStamp(this@LitePublicChargerControlActivity, bookingId)
            }
            when (status) {
                FinalCommandExecuteStatus.BLE_START_CHARGING_SUCCESS -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        RudderStackLogger.logStartPauseOrEndChargingEvents(bookingObj.chargerDetails.charger.chargerId, "${bookingObj.booking.id}", "Start", getCurrentTime(), bleName, bleRssiStrength, "")
                        Timber.e("Started")
                    }
                    lifecycleScope.launch(Dispatchers.Main) {
                        resetStartBookingState(this@LitePublicChargerControlActivity, binding)
                        setupActionButtons(this@LitePublicChargerControlActivity, binding)
                    }
                }
                FinalCommandExecuteStatus.BLE_START_CHARGING_FAIL -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        Timber.e("Start command failed")
                        RudderStackLogger.logStartPauseOrEndChargingEvents(bookingObj.chargerDetails.charger.chargerId, "${bookingObj.booking.id}", "Start", getCurrentTime(), bleName, bleRssiStrength, "")
                    }
                }
                // Only a successful BLE end command leads to the server call. A failed one is just
                // logged and the booking stays open.
                FinalCommandExecuteStatus.BLE_END_CHARGING_SUCCESS -> {
                    RudderStackLogger.logStartPauseOrEndChargingEvents(bookingObj.chargerDetails.charger.chargerId, "${bookingObj.booking.id}", "End", getCurrentTime(), bleName, bleRssiStrength, "")
                    makeEndBookingApiCall()
                }
                FinalCommandExecuteStatus.BLE_END_CHARGING_FAIL -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        Timber.e("End command failed")
                        RudderStackLogger.logStartPauseOrEndChargingEvents(bookingObj.chargerDetails.charger.chargerId, "${bookingObj.booking.id}", "End", getCurrentTime(), bleName, bleRssiStrength, "")
                    }
                }
            }
        }

        override fun getEnergyConsumedResponse(status: FinalEnergyRead, energyConsumed: Float) {
            // Stored even when the read fails, because populateBleUnableToChargeLogsRequestObj
            // uses this value as the local reading.
            this@LitePublicChargerControlActivity.energyConsumed = energyConsumed
            updateEnergyConsumed(this@LitePublicChargerControlActivity, energyConsumed)
            when (status) {
                FinalEnergyRead.ENERGY_READ_SUCCESS -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        Timber.e("Es: %s", energyConsumed)
                    }
                }
                FinalEnergyRead.ENERGY_READ_FAIL -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        Timber.e("Energy consumed read fail")
                    }
                }
            }
        }
    }

    private fun sendEndBookingCommand() {
        // With no BLE manager nothing is sent and the listener is never called.
        boltBleManager?.sendEndBookingCommandToCharger(bookingObj.booking.id, chargerBookingCommandsListener)
    }

    // Uses the larger of the locally read energy and the energy stored in the BLE failure logs
    suspend fun populateBleUnableToChargeLogsRequestObj(bookingId: String): EndBookingRequestObj {
        // Null when no failure logs exist for the booking. Energy then falls back to the local
        // value and the charging flag to false.
        val bleUnableToChargeLogsRequestObj = boltManager.getBleFailureEventLogsListByBookingId(bookingId)
        // Takes the larger reading. For example, local 3.2 and logged 4.5 give 4.5. With no logs
        // and no local read the result is 0.0.
        val energyConsumed = if (this.energyConsumed > (bleUnableToChargeLogsRequestObj?.energyConsumed ?: 0.0f)) {
            this.energyConsumed
        } else {
            bleUnableToChargeLogsRequestObj?.energyConsumed ?: 0.0f
        }
        val isBleChargerStateChangedToCharging =
            bleUnableToChargeLogsRequestObj?.isBleChargerStateChangedToCharging ?: false
        return EndBookingRequestObj(energyConsumed, isBleChargerStateChangedToCharging)
    }

    private fun makeEndBookingApiCall() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Blocks this IO thread until the failure logs are read, so the request always
                // holds them.
                val endBookingRequestObj: EndBookingRequestObj = runBlocking {
                    populateBleUnableToChargeLogsRequestObj(bookingObj.booking.id)
                }
                val json = Gson().toJson(endBookingRequestObj)
                val requestBody = json.toRequestBody("application/json".toMediaTypeOrNull())
                // The server response replaces bookingObj, so the status check and the logs below
                // use the server's view of the booking.
                bookingObj = mainRepository.endBooking(
                    bookingObj.booking.id,
                    apiToken,
                    bearerToken,
                    requestBody
                )
                // The local end time is recorded and failure logs are uploaded only for Bolt BLE
                // chargers, and only once the server reports the booking ended.
                if (hasBookingEndedOnServer(bookingObj.booking.bookingStatus)) {
                    if (isBoltBleCharger(bookingObj.chargerDetails)) {
                        mainRepository.updateBookingEndTime(
                            this@LitePublicChargerControlActivity,
                            bookingObj.booking.id,
                            getCurrentUTC()
                        )
                        this@LitePublicChargerControlActivity.startUploadBleBookingFailureLogs(apiToken)
                    }
                    withContext(Dispatchers.Main) {
                        resetEndBookingState(this@LitePublicChargerControlActivity)
                    }
                    // The event name sent is "end", while the listener logs "End".
                    RudderStackLogger.logStartPauseOrEndChargingEvents(
                        bookingObj.chargerDetails.charger.chargerId, bookingObj.booking.id,
                        "END".lowercase(Locale.ROOT), getCurrentTime(), bleName,
                        bleRssiStrength
                    )
                } else {
                    // The server did not end the booking. The charger status is logged to show
                    // why.
                    withContext(Dispatchers.Main) {
                        updateEndBookingState(this@LitePublicChargerControlActivity)
                    }
                    RudderStackLogger.logStartPauseOrEndChargingEvents(
                        bookingObj.chargerDetails.charger.chargerId, bookingObj.booking.id,
                        "END".lowercase(Locale.ROOT), getCurrentTime(), bleName,
                        bleRssiStrength,
                        "Charger status is " + bookingObj.chargerDetails.charger.chargerStatus
                    )
                }
            } catch (e: Exception) {
                // Any failure while reading logs, building the body or calling the server lands
                // here. bookingObj keeps its previous value, because the assignment never
                // happened.
                withContext(Dispatchers.Main) {
                    showEndBookingFailure(this@LitePublicChargerControlActivity)
                }
                RudderStackLogger.logStartPauseOrEndChargingEvents(
                    bookingObj.chargerDetails.charger.chargerId, bookingObj.booking.id,
                    "END".lowercase(Locale.ROOT), getCurrentTime(), bleName, bleRssiStrength,
                    e.message
                )
            }
        }
    }

}
