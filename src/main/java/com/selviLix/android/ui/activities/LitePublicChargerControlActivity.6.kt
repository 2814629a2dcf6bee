package com.selviLix.android.ui.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.mirivo.common.logging.RudderStackLogger
import com.selviLix.android.ble.BoltBleManager
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.ChargerBookingCommandsListener
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.ChargerMonitorDialogViewState
import com.selviLix.android.data.ChargerMonitorViewModel
import com.selviLix.android.repository.BoltRepositoryV3
import com.selviLix.android.utilities.ChargerEventType
import com.selviLix.android.utilities.getCurrentTime
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

// Controls a public charger: starts and pauses charging, both through the server API and over BLE,
// and logs the outcome of each attempt.
class LitePublicChargerControlActivity : AppCompatActivity(), BoltScanCallback,
    BleManagerCallback, LogsSyncCallbacks {

    val mainRepository: BoltRepositoryV3 = BoltRepositoryV3()

    private var boltBleManager: BoltBleManager? = null

    lateinit var dialogViewModel: ChargerMonitorViewModel

    private val chargerBookingCommandsListener: ChargerBookingCommandsListener = ChargerBookingCommandsListener()

    /**
     * These three must be set before any start or pause call, or the lateinit access throws.
     */
    lateinit var bearerToken: String
    lateinit var apiToken: String
    lateinit var bookingObj: BookingData

    //Logger related variables
    private var bleRssiStrength: Int? = null
    private var bleName: String? = null
    /**
     * Sent as-is in the pause request, so it stays 0 until something updates it.
     */
    var energyConsumed: Float = 0.0f

    /**
     * While true, pausing over BLE is not attempted.
     */
    private var isLogsSyncInProgress = false

    private fun makeStartChargingApiCall() {
        // The request runs off the main thread, and lifecycleScope cancels it when the activity is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val jsonObj = JsonObject()
                jsonObj.addProperty("chargerId", bookingObj.chargerDetails.charger.chargerId)
                val requestBody = jsonObj.toString().toRequestBody("application/json".toMediaTypeOrNull())

                val startChargingResponse = mainRepository.startCharging(bookingObj.booking.id, apiToken, bearerToken, requestBody)

                // The UI sees the response before anything is logged. If this handler throws, the
                // attempt is logged as a failure through the catch below.
                withContext(Dispatchers.Main) {
                    onStartChargingResponse(startChargingResponse)
                }

                // A confirmed start logs the charger id from the response. Any other status logs
                // the booking's charger id, with the reported status as the reason.
                if (isChargerStatusOnServerCharging(startChargingResponse.chargerDetails.charger.chargerStatus)) {
                    RudderStackLogger.logStartPauseOrEndChargingEvents(startChargingResponse.chargerDetails.charger.chargerId,
                        bookingObj.booking.id,
                        "START".lowercase(),
                        getCurrentTime(),
                        bleName,
                        bleRssiStrength)
                }
                else {
                    RudderStackLogger.logStartPauseOrEndChargingEvents(
                        bookingObj.chargerDetails.charger.chargerId,
                        bookingObj.booking.id,
                        "START".lowercase(),
                        getCurrentTime(),
                        bleName,
                        bleRssiStrength,
                        "Charger status is " + startChargingResponse.chargerDetails.charger.chargerStatus)
                }
            } catch (e: Exception) {
                // Any failure lands here, whether from the request, a missing response field or
                // the UI handler, and is logged with the exception text.
                RudderStackLogger.logStartPauseOrEndChargingEvents(
                    bookingObj.chargerDetails.charger.chargerId,
                    bookingObj.booking.id,
                    "START".lowercase(),
                    getCurrentTime(),
                    bleName,
                    bleRssiStrength,
                    e.toString())
            }
        }
    }

    private fun checkCommTypeAndPauseCharging() {
        // The dialog shows the pausing state on every branch, including when only discovery
        // starts.
        dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.PausingCharging)

        // Wi-Fi or SIM chargers are always paused through the API, whatever the BLE state.
        if (isWifiOrSim(bookingObj.chargerDetails)) {
            showButtonProgressAndDisableClick(getBinding().startPauseCharging, false)
            checkInternetAndMakeApiCall(ChargerEventType.PAUSE_CHARGING)
        } else if (isConnectedToChargerViaBle() && !isLogsSyncInProgress) { //If connected
            showButtonProgressAndDisableClick(getBinding().startPauseCharging, false)
            sendPauseChargingCommand()
        } else {
            startBleDiscoveryService()
        }
    }

    private fun sendPauseChargingCommand() {
        // Does nothing when the BLE manager is null.
        boltBleManager?.turnChargerOff(bookingObj.booking.id, chargerBookingCommandsListener)
    }

    private fun makePauseChargingApiCall() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val jsonObj = JsonObject()
                jsonObj.addProperty("energyConsumed", energyConsumed)
                val requestBody = jsonObj.toString().toRequestBody("application/json".toMediaTypeOrNull())

                val stopChargingResponseData =
                    mainRepository.stopCharging(
                        bookingObj.booking.id,
                        requestBody,
                        apiToken,
                        bearerToken
                    )

                withContext(Dispatchers.Main) {
                    onPauseChargingResponse(stopChargingResponseData)
                }

                // Pauses are logged under the "stop" event name, the same as the server call.
                if (isChargerStatusOnServerPaused(stopChargingResponseData.chargerDetails.charger.chargerStatus)) {
                    RudderStackLogger.logStartPauseOrEndChargingEvents(stopChargingResponseData.chargerDetails.charger.chargerId,
                        bookingObj.booking.id,
                        "STOP".lowercase(),
                        getCurrentTime(),
                        bleName,
                        bleRssiStrength)
                }
                else {
                    RudderStackLogger.logStartPauseOrEndChargingEvents(
                        bookingObj.chargerDetails.charger.chargerId,
                        bookingObj.booking.id,
                        "STOP".lowercase(),
                        getCurrentTime(),
                        bleName,
                        bleRssiStrength,
                        "charger status is " + stopChargingResponseData.chargerDetails.charger.chargerStatus)
                }
            } catch (e: Exception) {
                RudderStackLogger.logStartPauseOrEndChargingEvents(bookingObj.chargerDetails.charger.chargerId,
                    bookingObj.booking.id,
                    "STOP".lowercase(),
                    getCurrentTime(),
                    bleName,
                    bleRssiStrength,
                    e.toString())
            }
        }
    }

}
