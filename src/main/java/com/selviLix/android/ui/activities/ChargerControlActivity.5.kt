package com.selviLix.android.ui.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.mirivo.common.logging.RudderStackLogger
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.ChargerMonitorDialogViewState
import com.selviLix.android.data.ChargerMonitorViewModel
import com.selviLix.android.repository.BoltRepositoryV3
import com.selviLix.android.utilities.getCurrentTime
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ChargerControlActivity : AppCompatActivity() {

    val mainRepository = BoltRepositoryV3()

    private var isEndBookingRequested = false

    /**
     * These must be set before any API call. The coroutines and their catch blocks all read them.
     */
    private lateinit var apiToken: String
    private lateinit var bearerToken: String
    private lateinit var bookingObj: BookingData
    private var energyConsumed = 0f

    private lateinit var dialogViewModel : ChargerMonitorViewModel

    private fun makeStartChargingApiCall() {
        // Runs on the IO dispatcher for the network call, in lifecycleScope so it is cancelled
        // with the activity. UI handlers switch back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            var chargerId = ""
            try {
                // Example: charger "C1" with OCPP connector 2 is sent as "C1-2". Non-OCPP chargers
                // send the plain id.
                chargerId = bookingObj.chargerDetails.charger.chargerId
                // OCPP chargers are addressed per connector
                if (isChargerOcpp(bookingObj.chargerDetails)) chargerId += "-" + bookingObj.booking.connectorId

                val requestData = JsonObject().apply {
                    addProperty("chargerId", chargerId)
                }

                val stringObj = requestData.toString()
                val requestBody =
                    stringObj.toRequestBody("application/json".toMediaTypeOrNull())

                // Argument order here is id, apiToken, bearerToken, body. stopCharging takes the
                // body second.
                val startChargingResponse =
                    mainRepository.startCharging(
                        bookingObj.booking.id,
                        apiToken,
                        bearerToken,
                        requestBody
                    )

                // The UI handler runs before analytics logging, and it receives the response even
                // when the status is not CHARGING.
                withContext(Dispatchers.Main) {
                    handleStartChargingResult(this@ChargerControlActivity, startChargingResponse)
                }

                if (startChargingResponse?.chargerDetails?.charger?.chargerStatus == "CHARGING") {
                    //successful start charging call
                    RudderStackLogger.logStartPauseOrEndChargingEvents(
                        startChargingResponse.chargerDetails.charger.chargerId,
                        bookingObj.booking.id,
                        "start",
                        getCurrentTime(),
                        null,
                        null,
                    )
                } else {
                    // Failure logs use the booking's charger id without the connector suffix.
                    RudderStackLogger.logStartPauseOrEndChargingEvents(
                        bookingObj.chargerDetails.charger.chargerId,
                        bookingObj.booking.id,
                        "start",
                        getCurrentTime(),
                        null,
                        null,
                        "charger status is ${startChargingResponse!!.chargerDetails.charger.chargerStatus}"
                    )
                }
            } catch (e: Exception) {
                RudderStackLogger.logStartPauseOrEndChargingEvents(
                    bookingObj.chargerDetails.charger.chargerId,
                    bookingObj.booking.id,
                    "start",
                    getCurrentTime(),
                    null,
                    null,
                    e.toString()
                )
                withContext(Dispatchers.Main) {
                    handleStartChargingFailure(this@ChargerControlActivity)
                }
            }
        }
    }


    private fun makeChargingStoppedApiCall() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val requestData = JsonObject().apply {
                    // Sent as a JSON number, and 0 unless energyConsumed was updated earlier.
                    addProperty("energyConsumed", energyConsumed)
                }

                val stringObj = requestData.toString()
                val requestBody =
                    stringObj.toRequestBody("application/json".toMediaTypeOrNull())
                // Argument order here is id, body, apiToken, bearerToken, unlike startCharging.
                val stopChargingResponse =
                    mainRepository.stopCharging(
                        bookingObj.booking.id,
                        requestBody,
                        apiToken,
                        bearerToken
                    )

                withContext(Dispatchers.Main) {
                    handleChargingStoppedResult(
                        this@ChargerControlActivity,
                        stopChargingResponse
                    )
                }

                // The dialog state is cleared only on STOPPED. Any other status leaves the current
                // dialog state in place.
                if (stopChargingResponse!!.chargerDetails.charger.chargerStatus == "STOPPED") {
                    dialogViewModel.clearDialogState()

                    RudderStackLogger.logStartPauseOrEndChargingEvents(
                        stopChargingResponse.chargerDetails.charger.chargerId,
                        bookingObj.booking.id,
                        "stop",
                        getCurrentTime(),
                        null,
                        null,
                    )
                } else {
                    RudderStackLogger.logStartPauseOrEndChargingEvents(
                        bookingObj.chargerDetails.charger.chargerId,
                        bookingObj.booking.id,
                        "stop",
                        getCurrentTime(),
                        null,
                        null,
                        "charger status is ${stopChargingResponse.chargerDetails.charger.chargerStatus}"
                    )
                }
            } catch (e: Exception) {
                RudderStackLogger.logStartPauseOrEndChargingEvents(
                    bookingObj.chargerDetails.charger.chargerId,
                    bookingObj.booking.id,
                    "stop",
                    getCurrentTime(),
                    null,
                    null,
                    e.toString()
                )

                withContext(Dispatchers.Main) {
                    handleChargingStoppedFailure(this@ChargerControlActivity)
                }
            }
        }
    }

    /**
     * Only sets the flag and shows nothing itself.
     */
    fun showEndBookingConfirmation() {
        isEndBookingRequested = true
    }

    private fun retryActionBasedOnEventType(eventType: ChargerMonitorDialogViewState) {
        // Every state is listed without an else, so a new state must be handled here. Only the
        // three request states retry; the rest do nothing.
        when(eventType){
            ChargerMonitorDialogViewState.PauseChargingRequest -> {
                dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.PausingCharging)
                pauseCharging()
            }
            ChargerMonitorDialogViewState.None
            -> {}
            ChargerMonitorDialogViewState.PausingCharging -> {}
            ChargerMonitorDialogViewState.EndingBooking -> {}
            ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest -> {}
            // Re-posts StartingCharging before retrying so the dialog shows progress during the
            // retry.
            ChargerMonitorDialogViewState.StartingCharging -> {
                dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.StartingCharging)
                startStopCharging()
            }
            ChargerMonitorDialogViewState.ConnectingToCharger -> {}
            ChargerMonitorDialogViewState.SyncingChargerLogs -> {}
            ChargerMonitorDialogViewState.ConnectToChargerToEndBooking -> {}
            ChargerMonitorDialogViewState.GettingThingsReady -> {}
            ChargerMonitorDialogViewState.EndBookingRequest -> {
                // Runs on Main so the dialog state update and endBooking happen on the UI thread.
                lifecycleScope.launch(Dispatchers.Main) {
                    dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.EndingBooking)
                    // Suspending briefly gives the main thread a turn to render EndingBooking
                    // before endBooking starts.
                    delay(20)
                    endBooking()
                }
            }
        }
    }

    /**
     * Pausing uses the same stop API call as ending a charge. The stop endpoint serves both.
     */
    private fun pauseCharging() {
        makeChargingStoppedApiCall()
    }

}
