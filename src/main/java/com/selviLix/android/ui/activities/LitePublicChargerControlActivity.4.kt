package com.selviLix.android.ui.activities

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.selviLix.android.R
import com.selviLix.android.api.v3.data.isChargerPaid
import com.selviLix.android.ble.BoltBleManager
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.ChargerMonitorDialogViewState
import com.selviLix.android.data.ChargerMonitorViewModel
import com.selviLix.android.data.CurrentBookingEnergy
import com.selviLix.android.utilities.getBookingIdFromInfoString
import com.selviLix.android.utilities.getEnergyInKiloWattFromInfoString
import com.selviLix.android.utilities.updateCurrentEnergyInPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import timber.log.Timber

class LitePublicChargerControlActivity :
    AppCompatActivity(),
    BoltScanCallback,
    BleManagerCallback,
    LogsSyncCallbacks {
    private lateinit var bookingObj: BookingData
    private var totalTimeInMillis: Long = 10 * 60 * 1000L
    private var bookingRemainingTimeInMillis: Long = 10 * 60 * 1000L
    private lateinit var bookingStartTimeISO: DateTime
    private lateinit var bookingEndTimeISO: DateTime
    private var currentBookingId: String? = null
    private var internetChargerStatus: Int? = null
    private var energyConsumed: Float = 0f

    private var boltBleManager: BoltBleManager? = null
    private lateinit var dialogViewModel: ChargerMonitorViewModel
    private var bypassBleConnectionCheck: Boolean = false
    private var isChargerDisconnected = false
    private var isConnectToChargerToEndBleBookingPromptShown = false
    private var isPauseChargingConfirmationDialogShown = false

    suspend fun updateLiveBookingDetails() {
        populateBookingDuration()
        try {
            if (isWifiOrSim(bookingObj.chargerDetails) == false) {
                if (isConnectedToChargerViaBle()) {
                    val bookingIdOnCharger = getBookingIdFromInfoString(
                        boltBleManager!!.getCurrentBookingEnergyConsumptionString(),
                    )
                    currentBookingId = bookingIdOnCharger
                    // Energy is stored only when the charger reports a non-empty booking id that
                    // matches this booking, so readings left over from another booking are never
                    // saved.
                    if (currentBookingId.isNullOrEmpty().not() && currentBookingId == bookingObj.booking.id) {
                        energyConsumed =
                            getEnergyInKiloWattFromInfoString(
                                boltBleManager!!.getCurrentBookingEnergyConsumptionString(),
                            )
                        updateCurrentEnergyInPrefs(
                            this@LitePublicChargerControlActivity,
                            CurrentBookingEnergy(bookingObj.booking.id, energyConsumed),
                        )
                    }
                }
                // Runs for every non-Wifi/SIM charger on each update, whether or not the BLE read
                // above happened.
                this.toggleBypassBleConnectionCheck()
            }

            // The view changes below run on the main thread, since this suspend function may be
            // called from another dispatcher.
            withContext(Dispatchers.Main) {
                // This reads the remaining time after populateBookingDuration(); at zero or below,
                // the booking is ended instead of refreshing the views.
                if (bookingRemainingTimeInMillis > 0) {
                    populateCurrentBookingEnergy()
                    checkCommTypeAndToggleChargingViews()
                } else {
                    endBookingAndCloseScreenIfBookingTimeElapsed()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.d("C'mon: updateLiveBookingDetails()\nException: ${e.message}")
        }
    }

    private fun checkCommTypeAndToggleChargingViews() {
        // Wifi/SIM chargers report their state through the internet status
        if (isWifiOrSim(bookingObj.chargerDetails)) {
            // A null status changes no view; 1 means charging, and any other value shows charging
            // as stopped.
            internetChargerStatus?.let { charging ->
                if (charging != 1) {
                    showChargingStoppedViews()
                } else {
                    showChargingProgressView()
                }
            }
        }
        // For bluetooth chargers, check that the device is connected to the charger
        else if (isConnectedToChargerViaBle()) {
            if (isChargerBleStateOn()) {
                showChargingProgressView()
                updateDidBleStateChangeToCharging()
            } else {
                showChargingStoppedViews()
            }
        }
    }

    private fun checkConnectionAndShowInfoOrConfirmationDialog() {
        if (isWifiOrSim(bookingObj.chargerDetails).not()) {
            // When the bypass flag is set, ending a BLE booking does not require a live BLE
            // connection.
            if (bypassBleConnectionCheck) {
                dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.EndBookingRequest)
            } else {
                if (isConnectedToChargerViaBle().not()) {
                    dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.ConnectToChargerToEndBooking)
                    isConnectToChargerToEndBleBookingPromptShown = true
                } else {
                    dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.EndBookingRequest)
                }
            }
        } else {
            // A disconnected Wifi/SIM charger only gets a toast, and no end-booking dialog is
            // opened.
            if (isChargerDisconnected) {
                Toast.makeText(
                    this,
                    getString(R.string.charger_disconnected_while_ending_booking),
                    Toast.LENGTH_LONG,
                ).show()
            } else {
                dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.EndBookingRequest)
            }
        }
    }

    private fun retryActionBasedOnEventType(eventType: ChargerMonitorDialogViewState) {
        when (eventType) {
            ChargerMonitorDialogViewState.StartingCharging -> {
                checkCommTypeAndStartCharging()
            }

            ChargerMonitorDialogViewState.PauseChargingRequest -> {
                isPauseChargingConfirmationDialogShown = false
                checkCommTypeAndPauseCharging()
            }

            ChargerMonitorDialogViewState.ConnectToChargerToEndBooking -> {
                dismissProcessDialogIfShown()
                startBleDiscoveryService()
                // Clears the flag set when the connect prompt was shown in
                // checkConnectionAndShowInfoOrConfirmationDialog().
                isConnectToChargerToEndBleBookingPromptShown = false
            }

            ChargerMonitorDialogViewState.EndBookingRequest -> {
                checkCommTypeAndEndBooking()
            }

            // Progress and informational states have nothing to retry.
            ChargerMonitorDialogViewState.ConnectingToCharger,
            ChargerMonitorDialogViewState.PausingCharging,
            ChargerMonitorDialogViewState.EndingBooking,
            ChargerMonitorDialogViewState.SyncingChargerLogs,
            ChargerMonitorDialogViewState.GettingThingsReady,
            ChargerMonitorDialogViewState.None,
            ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest,
            -> Unit
        }
    }

    private fun populateBookingDuration() {
        // parseDateTime throws IllegalArgumentException on a malformed string, which reaches the
        // catch in updateLiveBookingDetails().
        val dateTimeFormatter = ISODateTimeFormat.dateTimeParser()
        bookingStartTimeISO =
            dateTimeFormatter.parseDateTime(bookingObj.booking.bookingStart)
        bookingEndTimeISO = dateTimeFormatter.parseDateTime(bookingObj.booking.bookingEnd)
        // For example, a start of 10:00:00 and an end of 11:00:00 give 3,600,000 ms, or 3,602,000
        // ms for Wifi/SIM. An end before the start gives a negative total.
        totalTimeInMillis = bookingEndTimeISO.millis - bookingStartTimeISO.millis
        // Wifi/SIM chargers get two extra seconds
        if (isWifiOrSim(bookingObj.chargerDetails)) {
            totalTimeInMillis += 2000L
        }
        populateTimeRemainingCountdown()
        populateProgressCircleViews()
    }

    private fun populateTotalAmount() {
        if (isChargerPaid(bookingObj.chargerDetails)) {
            val amount: String =
                if (bookingObj.booking.estimatedAmount < 1) "0.00" else String.format(
                    "%.2f",
                    bookingObj.booking.estimatedAmount,
                )
            getBinding().amountPaidValue.text = amount
        } else {
            getBinding().amountPaidValue.text = getString(R.string.free)
            getBinding().amountPaidUnit.visibility = View.INVISIBLE
        }
    }
}
