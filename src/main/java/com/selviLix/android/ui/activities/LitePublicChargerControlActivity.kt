package com.selviLix.android.ui.activities

import android.bluetooth.BluetoothAdapter
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.selviLix.android.BoltSdk
import com.selviLix.android.R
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
import com.selviLix.android.data.CurrentBookingEnergy
import com.selviLix.android.databinding.NewChargerMonitorScreenBinding
import com.selviLix.android.managers.BoltManager
import com.selviLix.android.mq.MqttConnector
import com.selviLix.android.mq.data.ChargerStatus
import com.selviLix.android.repository.BoltRepositoryV3
import com.selviLix.android.ui.fragments.charger_details.ChargingMonitorDialogFragment
import com.selviLix.android.utilities.ChargerEventType
import com.selviLix.android.utilities.getCurrentTime
import com.selviLix.android.utilities.updateCurrentEnergyInPrefs
import kotlinx.coroutines.Job
import org.joda.time.DateTime
import timber.log.Timber

// Screen for starting, pausing and ending a charging session on a public charger,
// over BLE or over the internet (MQTT charger status updates).
class LitePublicChargerControlActivity : AppCompatActivity(), BoltScanCallback, BleManagerCallback,
    LogsSyncCallbacks {
    lateinit var binding: NewChargerMonitorScreenBinding
    private val className = LitePublicChargerControlActivity::class.java.name
    private var isScanning = false
    /**
     * 30000 ms gives a 30 second scan window.
     */
    private val bleScanTimeoutDuration = 30000L
    private var bypassBleConnectionCheck: Boolean = false
    /**
     * 60000 ms is one minute.
     */
    private var bypassBleCheckTimeoutDuration: Long = 60000
    private var mqttConnector: MqttConnector? = null
    private lateinit var bookingObj: BookingData
    private lateinit var dialogViewModel: ChargerMonitorViewModel
    private lateinit var bluetoothAdapter: BluetoothAdapter
    private val mainRepository: BoltRepositoryV3 = BoltRepositoryV3()
    private var boltBleManager: BoltBleManager? = null
    private var energyConsumed = 0f
    private var estimateEnergy = 0f
    private var bleName: String? = null
    private var bleRssiStrength: Int? = null
    private var bleDiscoveryService: BleDiscoveryService? = null
    private var isBleConnectionAuthenticated: Boolean = false
    /**
     * Nullable, so it has a third, unset value until updateDidBleStateChangeToCharging runs.
     */
    private var didBleStateChangeToCharging: Boolean? = null
    private var deviceFound = false
    private val boltManager: BoltManager = BoltSdk.boltManager

    private var chargerAvailability: String? = null
    private var internetChargerStatus: Int? = null
    private var isChargerDisconnected = false
    private var isLogsSyncInProgress = false
    /**
     * Starts at None, so the first real dialog state always differs from the previous one.
     */
    private var previousDialogState: ChargerMonitorDialogViewState = ChargerMonitorDialogViewState.None
    private var handlerMainLooper: Handler? = null
    private var dialogDismissHandler: Handler? = null
    private var delayMillis: Long = 100
    private var repeatMillis: Long = 1000

    private var currentBookingId: String = ""
    /**
     * 600000 ms is ten minutes. Total and remaining time start equal, so the elapsed percentage
     * starts at 0.
     */
    private var totalTimeInMillis: Long = 600000
    private var bookingRemainingTimeInMillis: Long = 600000

    private var bookingTimeElapsedPercentage = 0.0f

    private var reconnectAttempts = 0
    /**
     * Allows five reconnect attempts, counted from reconnectAttempts at 0.
     */
    private var noOfReconnectAttempts = 5
    private var currentBookingEnergyFromDb: Float? = null
    private var bookingStartTimeISO: DateTime? = null
    private var bookingEndTimeISO: DateTime? = null
    private var progressJob: Job? = null

    private var isBookingEndedDueEnergyCutOff = false
    private var isConnectToChargerToEndBleBookingPromptShown = false

    private var topic: String = ""
    private lateinit var bearerToken: String
    private lateinit var apiToken: String
    private var isCurrentBookingIdSet = false
    private var isBleBookingEndedOnServer = false
    private var isPauseChargingConfirmationDialogShown = false

    private val dialogCallback = object : ChargingMonitorDialogFragment.ConfirmDialogListener {
        override fun onLeftButtonClick(eventType: ChargerMonitorDialogViewState) {
            Timber.d("RevampedScreen: onLeftButtonClick() called with eventType: $eventType")
            when (eventType) {
                // All three prompts cancel the same way. The flags are reset so the prompt can be
                // shown again, and the buttons are re-enabled.
                ChargerMonitorDialogViewState.PauseChargingRequest, ChargerMonitorDialogViewState.ConnectToChargerToEndBooking, ChargerMonitorDialogViewState.EndBookingRequest -> {
                    dialogViewModel.clearDialogState()
                    isPauseChargingConfirmationDialogShown = false
                    isConnectToChargerToEndBleBookingPromptShown = false
                    toggleButtonsClickableState(true)
                }

                // Progress states ignore the left button, so an operation in flight is never
                // cancelled from the dialog.
                ChargerMonitorDialogViewState.ConnectingToCharger,
                ChargerMonitorDialogViewState.EndingBooking,
                ChargerMonitorDialogViewState.GettingThingsReady,
                ChargerMonitorDialogViewState.None,
                ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest,
                ChargerMonitorDialogViewState.PausingCharging,
                ChargerMonitorDialogViewState.StartingCharging,
                ChargerMonitorDialogViewState.SyncingChargerLogs -> {
                    /** No op **/
                }
            }
        }

        override fun onRightButtonClick(eventType: ChargerMonitorDialogViewState) {
            Timber.d("RevampedScreen: onRightButtonClick() called with eventType: $eventType")
            when (eventType) {
                // The flag is cleared before the pause command, so a later pause request can show
                // the confirmation again.
                ChargerMonitorDialogViewState.PauseChargingRequest -> {
                    isPauseChargingConfirmationDialogShown = false
                    checkCommTypeAndPauseCharging()
                }

                // The prompt is dismissed before discovery starts, so the scan's own dialogs are
                // not stacked over it.
                ChargerMonitorDialogViewState.ConnectToChargerToEndBooking -> {
                    dismissProcessDialogIfShown()
                    startBleDiscoveryService()
                    isConnectToChargerToEndBleBookingPromptShown = false
                }

                ChargerMonitorDialogViewState.EndBookingRequest -> {
                    checkCommTypeAndEndBooking()
                }

                else -> {}
            }
        }

        override fun onGoBackClick(eventType: ChargerMonitorDialogViewState) {
            dismissProcessDialogIfShown()
        }

        override fun onRetryButtonClick(eventType: ChargerMonitorDialogViewState) {
            retryActionBasedOnEventType(eventType)
        }
    }
    private val chargerBookingCommandsListener = object : ChargerBookingCommandsListener {

        // Success and failure write the same log type and differ only in the status string. Every
        // handler here reads bookingObj, which throws if a callback arrives before it is assigned.
        override fun onHandshakeInitiated(isSuccess: Boolean, reason: String) {
            if (isSuccess) {
                storeBleBookingEventInDb(
                    bookingObj.booking.id,
                    BleUnableToChargeLogType.HANDSHAKE_INITIATED,
                    "SUCCESS", reason, getCurrentTime()
                )
            } else {
                storeBleBookingEventInDb(
                    bookingObj.booking.id,
                    BleUnableToChargeLogType.HANDSHAKE_INITIATED,
                    "FAILURE", reason, getCurrentTime()
                )
            }
        }

        override fun onChargingCmdWrite(isSuccess: Boolean, reason: String) {
            if (isSuccess) {
                storeBleBookingEventInDb(
                    bookingObj.booking.id,
                    BleUnableToChargeLogType.START_CHARGING_CMD_WRITE,
                    "SUCCESS", reason, getCurrentTime()
                )
            } else {
                storeBleBookingEventInDb(
                    bookingObj.booking.id,
                    BleUnableToChargeLogType.START_CHARGING_CMD_WRITE,
                    "FAILURE", reason, getCurrentTime()
                )
            }
        }

        // On success the dialog is cleared and the button switches to pause before the API call
        // and state update. The event is logged last.
        override fun onCharging(isSuccess: Boolean, reason: String) {
            if (isSuccess) {
                dialogViewModel.clearDialogState()
                hideButtonProgressAndShowButton(binding.startPauseCharging, R.string.pause_text)
                showChargingProgressView()
                checkInternetAndMakeApiCall(ChargerEventType.START_CHARGING)
                updateDidBleStateChangeToCharging()
                storeBleBookingEventInDb(
                    bookingObj.booking.id,
                    BleUnableToChargeLogType.CHARGER_STATUS_CHANGE_TO_CHARGING,
                    "SUCCESS", reason, getCurrentTime()
                )
            } else {
                // On failure only the start button is restored. Any open dialog is left as it is.
                hideButtonProgressAndShowButton(
                    binding.startPauseCharging,
                    R.string.start_charging
                )
                storeBleBookingEventInDb(
                    bookingObj.booking.id,
                    BleUnableToChargeLogType.CHARGER_STATUS_CHANGE_TO_CHARGING,
                    "FAILURE", reason, getCurrentTime()
                )
            }
        }

        override fun onChargingPausedCmdWrite(isSuccess: Boolean, reason: String) {
        }

        // The button label follows the outcome: start after a successful pause, pause again when
        // the pause fails.
        override fun onChargingPaused(isSuccess: Boolean) {
            if (isSuccess) {
                dialogViewModel.clearDialogState()
                hideButtonProgressAndShowButton(binding.startPauseCharging, R.string.start_charging)
                checkInternetAndMakeApiCall(ChargerEventType.PAUSE_CHARGING)
                showChargingStoppedViews()
            } else {
                hideButtonProgressAndShowButton(binding.startPauseCharging, R.string.pause_text)
            }
        }

        override fun onChargingPausedErrorCodes(errorCodesList: ArrayList<BoltBleManager.ErrorCodeChargerOffState>) {
            toggleErrorMessageBasedOnErrorCode(errorCodesList)
        }

        // A failed end is not handled here, so the views and dialog stay as they were.
        override fun onBookingEnded(isSuccess: Boolean) {
            if (isSuccess) {
                showChargingStoppedViewsOnBookingEndedInDevice()
                checkInternetAndMakeApiCall(ChargerEventType.END_CHARGING)
            }
        }

        override fun onBookingEndedCmdWrite(isSuccess: Boolean, reason: String) {
        }

        override fun onChargingEndedDueToEnergyCutOff() {
            showBookingEndedDueToEnergyCutOffViews()
        }

        // This uses the same log type as onBookingIdSet, so the command write and the confirmation
        // are logged under BOOKING_ID_SET.
        override fun onBookingIdSetCmdWrite(isSuccess: Boolean, reason: String) {
            if (isSuccess) {
                storeBleBookingEventInDb(
                    bookingObj.booking.id,
                    BleUnableToChargeLogType.BOOKING_ID_SET,
                    "SUCCESS", reason, getCurrentTime()
                )
            } else {
                storeBleBookingEventInDb(
                    bookingObj.booking.id,
                    BleUnableToChargeLogType.BOOKING_ID_SET,
                    "FAILURE", reason, getCurrentTime()
                )
            }
        }

        // Only success sets isCurrentBookingIdSet. A failure leaves it unchanged rather than
        // false.
        override fun onBookingIdSet(isSuccess: Boolean, reason: String) {
            if (isSuccess) {
                isCurrentBookingIdSet = true
                storeBleBookingEventInDb(
                    bookingObj.booking.id,
                    BleUnableToChargeLogType.BOOKING_ID_SET,
                    "SUCCESS", reason, getCurrentTime()
                )
            } else {
                storeBleBookingEventInDb(
                    bookingObj.booking.id,
                    BleUnableToChargeLogType.BOOKING_ID_SET,
                    "FAILURE", reason, getCurrentTime()
                )
            }
        }
    }
    /**
     * Subscribes again on every transition to CONNECTED, so updates resume after a reconnect.
     * Other statuses are ignored.
     */
    private val mqttConnectionStatusObserver = Observer<MqttConnector.CONNECTION_STATUS> {
        if (it == MqttConnector.CONNECTION_STATUS.CONNECTED) {
            subscribeToUpdateChargerStatus()
        }
    }
    /**
     * Runs for each charger status pushed over MQTT. The state is stored before it is acted on, so
     * the handlers it calls see the latest value.
     */
    private val internetConnectedChargerStatusObserver =
        Observer<ChargerStatus> { chargerStatus ->
            internetChargerStatus = chargerStatus.state
            readInternetChargerStatusAndTakeAction(chargerStatus.state)
            // A null isResponding skips the view update, so the last shown responding state stays.
            chargerStatus.isResponding?.apply {
                updateChargerStatusView(this)
            }
            // A null isDisconnected counts as connected, so the disconnected views are cleared on
            // every update that lacks the flag.
            isChargerDisconnected = chargerStatus.isDisconnected == true
            toggleChargerDisconnectedViews(isChargerDisconnected)
            chargerStatus.energyConsumed?.apply {
                // Stored energy only ever rises. A lower or repeated reading never overwrites the
                // value or prefs. The raw figure is divided by 1000, so 2500 becomes 2.5.
                if (energyConsumed < this / 1000f) {
                    energyConsumed = this / 1000f
                    updateCurrentEnergyInPrefs(
                        this@LitePublicChargerControlActivity,
                        CurrentBookingEnergy(chargerStatus.bookingId, energyConsumed)
                    )
                }
            }
        }
}
