package com.selviLix.android.ui.activities

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selviLix.android.R
import com.selviLix.android.api.BoltOkHttpClientBuilder
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.ChargerMonitorDialogViewState
import com.selviLix.android.data.ChargerMonitorViewModel
import com.selviLix.android.databinding.NewChargerMonitorScreenBinding
import com.selviLix.android.ui.fragments.charger_details.ChargingMonitorDialogFragment
import com.selviLix.android.utilities.ChargerMonitorUtils
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Charger control screen: reads the booking from the intent and drives the
 * charging start, pause and stop views and the charger monitor dialog.
 */
class LitePublicChargerControlActivity : AppCompatActivity(), BoltScanCallback,
    BleManagerCallback, LogsSyncCallbacks {

    var apiToken: String? = null // Initialize with default value
    lateinit var bookingObj: BookingData

    var energyConsumed = 0.0F
    private var estimateEnergy = 0.0F

    private var previousDialogState: ChargerMonitorDialogViewState = ChargerMonitorDialogViewState.None
    private var progressJob: Job? = null

    private var delayMillis = 100L // Delay before the coroutine starts
    private var repeatMillis = 1000L
    private var dialogDismissHandler: Handler? = null
    // Bypass flag for the BLE connection check
    private var bypassBleConnectionCheck = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewChargerMonitorScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must run before setupViews, which reads the lateinit bookingObj.
        getBookingAndApiTokenFromIntent()
        setupLocalVariables()

        // Activity-scoped view model for the charger monitor dialog
        dialogViewModel = ViewModelProvider(this)[ChargerMonitorViewModel::class.java]
        setupBookingEventsForDialogObserver()
        // setupViews may push ConnectingToCharger into dialogViewModel, so the view model and its
        // collector are set up first.
        setupViews()
        // The timer starts with the delay and repeat values declared above: first after 100 ms,
        // then every 1000 ms.
        progressJob = startCoroutineTimerForChargingProgress(delayMillis, repeatMillis)
    }

    /**
     * Set up collection for booking events flow to update UI accordingly.
     */
    private fun setupBookingEventsForDialogObserver() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. This keeps fragment
            // transactions from being committed after the state is saved, where show() would throw
            // IllegalStateException.
            this@LitePublicChargerControlActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                dialogViewModel.dialogState.collect { state ->
                    handleDialogState(state)
                }
            }
        }
    }

    private fun getBookingAndApiTokenFromIntent() {
        intent.extras?.let { bundle ->
            if (bundle.containsKey("bookingObjectArgKey")
                && bundle.containsKey("apiToken")
            ) {
                // The default is null, so apiToken can still be null when the key is present but
                // holds no string.
                apiToken = bundle.getString("apiToken", null)
                bookingObj = BoltOkHttpClientBuilder.getGsonInstance().fromJson(
                    bundle.getString("bookingObjectArgKey"),
                    BookingData::class.java
                )
                // The estimate is stored as the booking value times 1000, so an estimate of 2.5
                // becomes 2500.0F.
                estimateEnergy = bookingObj.booking.estimatedEnergyConsumption * 1000

                // A charger that the server reports as "AVAILABLE" closes this screen with a
                // different-account message. finish() does not return from onCreate, so the rest
                // of onCreate still runs after this call.
                if (bookingObj.chargerDetails.charger.chargerStatus == "AVAILABLE") {
                    val msg = getString(R.string.charger_different_account)
                    showMessageAndFinishActivity(msg)
                }

            } else {
                val msg = when {
                    !bundle.containsKey("bookingObjectArgKey") -> getString(R.string.unable_to_get_booking_details)
                    !bundle.containsKey("apiToken") -> getString(R.string.oops_something_went_wrong)
                    else -> ""
                }
                showMessageAndFinishActivity(msg)
            }
        } ?: run {
            showMessageAndFinishActivity(getString(R.string.oops_something_went_wrong))
        }
    }

    private fun showMessageAndFinishActivity(msg: String) {
        Toast.makeText(this@LitePublicChargerControlActivity, msg, Toast.LENGTH_SHORT).show()
        finish()
    }

    private fun setupViews() {
        bindProgressButton(binding.startPauseCharging)
        bindProgressButton(binding.endBooking)

        setupStartPauseButtonTagText()
        setupConnectorType()
        populateVehicleDetails()
        val fwVersion = bookingObj.chargerDetails.specification?.firmware
        if (!fwVersion.isNullOrEmpty()) {
            binding.firmwareVersionValue.text = fwVersion
        } else {
            // The firmware row is hidden when the specification is missing or the firmware value
            // is null or empty.
            binding.firmwareVersionLayout.visibility = View.GONE
        }
        binding.evModelName.text = bookingObj.booking.vehicleModel
        binding.hostName.text = bookingObj.chargerDetails.incharge.name

        // Wi-Fi or SIM chargers take their charging view from the server status. Other chargers
        // start in ConnectingToCharger until a connection is made.
        if (isWifiOrSim(bookingObj.chargerDetails)) {
            setupChargingViewsBasedOnChargerStatusOnServer()
        } else {
            dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.ConnectingToCharger)
        }

        binding.contactSupportText.text = getString(R.string.for_enquiries_call_boltearth_support_colon)
        binding.contactSupportPhoneNumber.text = "012-345-67890"
        binding.contactSupportPhoneNumber.setOnClickListener {
            callCustomerSupportNumber("012-345-67890")
        }

        populateBookingDuration()
        populateTotalAmount()
        populateCurrentBookingEnergy()
        updateBleBookingEnergyValueInDb()

        setupOnClickListeners()
    }

    private fun showChargerMonitorDialog(viewState: ChargerMonitorDialogViewState) {
        Timber.d("omega showChargerMonitorDialog called with viewState: $viewState - previousDialogState: $previousDialogState")

        // Check if the dialog state has actually changed
        if (previousDialogState == viewState) {
            Timber.d("omega Dialog state unchanged, skipping update: $viewState")
            return
        }
        // The new state is recorded before the dialog is shown, so a repeat emission during this
        // call is skipped.
        previousDialogState = viewState

        // This tag must match the tag passed to show() and the one used in
        // dismissProcessDialogIfShown.
        val existingDialog = supportFragmentManager
            .findFragmentByTag("ChargingMonitorDialogFragment")

        // An open dialog is updated in place, so there is never more than one dialog under this
        // tag.
        if (existingDialog is ChargingMonitorDialogFragment) {
            // Dialog is already showing - update it
            existingDialog.populateDialogViews(viewState)
        } else {
            // Create new dialog if doesn't exist
            val dialogFragment =
                ChargingMonitorDialogFragment.newInstance(ChargerMonitorUtils.getDialogType(viewState))
            // The callback is attached before show(), so it is ready before the dialog can
            // respond.
            dialogFragment.setDialogCallback(dialogCallback)
            dialogFragment.show(supportFragmentManager, "ChargingMonitorDialogFragment")
        }

        // Handle auto-dismiss for eligible states
        if (ChargerMonitorUtils.isStateEligibleForAutoDismiss(viewState)) {
            // Cancel any pending dismiss request
            dialogDismissHandler?.removeCallbacksAndMessages(null)
            // Schedule a new dismiss with 15-second delay
            dialogDismissHandler = Handler(Looper.getMainLooper()).apply {
                // Each eligible state restarts the 15-second timer. Dismissal goes through the
                // view model, so the collector closes the dialog through the normal state path.
                postDelayed({
                    dialogViewModel.clearDialogState()
                }, 15000) // 15 seconds in milliseconds
            }
        }

    }

    private fun dismissProcessDialogIfShown() {
        val chargingDialog = supportFragmentManager
            .findFragmentByTag("ChargingMonitorDialogFragment")
        if (chargingDialog is ChargingMonitorDialogFragment) {
            chargingDialog.dismiss()
        }
        // Reset previousDialogState when dismissing
        previousDialogState = ChargerMonitorDialogViewState.None
    }

    internal fun handleDialogState(state: ChargerMonitorDialogViewState) {
        when (state) {
            // Dismiss dialog for the initial/cleared state
            is ChargerMonitorDialogViewState.None -> dismissProcessDialogIfShown()

            // Dialog state changed, calling showChargerMonitorDialog which will check for duplicates
            is ChargerMonitorDialogViewState.ConnectingToCharger -> {
                // When the bypass is set, ConnectingToCharger is dropped completely, and
                // previousDialogState stays unchanged.
                if (!bypassBleConnectionCheck) {
                    showChargerMonitorDialog(ChargerMonitorDialogViewState.ConnectingToCharger)
                }
            }

            is ChargerMonitorDialogViewState.GettingThingsReady
                -> showChargerMonitorDialog(ChargerMonitorDialogViewState.GettingThingsReady)

            is ChargerMonitorDialogViewState.SyncingChargerLogs
                -> showChargerMonitorDialog(ChargerMonitorDialogViewState.SyncingChargerLogs)

            is ChargerMonitorDialogViewState.StartingCharging
                -> showChargerMonitorDialog(ChargerMonitorDialogViewState.StartingCharging)

            is ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest
                -> showChargerMonitorDialog(ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest)

            is ChargerMonitorDialogViewState.PauseChargingRequest
                -> showChargerMonitorDialog(ChargerMonitorDialogViewState.PauseChargingRequest)

            is ChargerMonitorDialogViewState.PausingCharging
                -> showChargerMonitorDialog(ChargerMonitorDialogViewState.PausingCharging)

            is ChargerMonitorDialogViewState.ConnectToChargerToEndBooking
                -> showChargerMonitorDialog(ChargerMonitorDialogViewState.ConnectToChargerToEndBooking)

            is ChargerMonitorDialogViewState.EndBookingRequest
                -> showChargerMonitorDialog(ChargerMonitorDialogViewState.EndBookingRequest)

            is ChargerMonitorDialogViewState.EndingBooking
                -> showChargerMonitorDialog(ChargerMonitorDialogViewState.EndingBooking)
        }
    }

    private fun setupStartPauseButtonTagText() {
        if (isWifiOrSim(bookingObj.chargerDetails)) {
            // The tag records what the button will do next; "pauseCharging", "startCharging" and
            // "connecting" are the only values set in this class.
            if (isChargerStatusOnServerCharging(bookingObj.chargerDetails.charger.chargerStatus)) {
                binding.startPauseCharging.text = getString(R.string.pause_text)
                binding.startPauseCharging.tag = "pauseCharging"
            } else {
                binding.startPauseCharging.text = getString(R.string.start_charging)
                binding.startPauseCharging.tag = "startCharging"
            }
        } else {
            binding.startPauseCharging.tag = "connecting"
            binding.chargingStatusStaticText.text =
                getString(R.string.charger_control_connecting_to_charger)
        }
    }

    private fun toggleButtonsStateBasedOnLogsSyncProgress() {
        // While logs sync, start/pause is disabled and shows a white spinner. End Booking stays
        // usable only when the BLE connection check is bypassed.
        if (isLogsSyncInProgress) {
            binding.startPauseCharging.showProgress {
                progressColor = Color.parseColor("#FFFFFF")
            }
            binding.startPauseCharging.isClickable = false
            binding.startPauseCharging.isEnabled = false
            // When bypassBleConnectionCheck is true, allow End Booking button to be enabled even during logs sync
            if (bypassBleConnectionCheck) {
                binding.endBooking.isEnabled = true
                binding.endBooking.isClickable = true
            } else {
                binding.endBooking.isEnabled = false
                binding.endBooking.isClickable = false
            }
            binding.chargingStatusStaticText.text = getString(R.string.syncing_logs)
        } else {
            if (isChargerBleStateOn()) {
                // hideProgress removes the spinner and puts this text back on the button.
                binding.startPauseCharging.hideProgress(R.string.pause_text)
                binding.startPauseCharging.tag = "pauseCharging"
                binding.chargingStatusStaticText.text = getString(R.string.charging)
                updateDidBleStateChangeToCharging()
            } else {
                binding.startPauseCharging.hideProgress(R.string.start_charging)
                binding.startPauseCharging.tag = "startCharging"
                // "Ready to charge" is shown only when the server status is booked and no energy
                // has been consumed yet. Any consumed energy means the session was paused.
                if (isChargerStatusOnServerBooked(bookingObj.chargerDetails.charger.chargerStatus)
                    && energyConsumed <= 0.0F
                ) {
                    binding.chargingStatusStaticText.text = getString(R.string.ready_to_charge)
                } else {
                    binding.chargingStatusStaticText.text = getString(R.string.paused)
                }
            }
            // Once sync has finished, both buttons are re-enabled whatever the charger state.
            binding.startPauseCharging.isEnabled = true
            binding.startPauseCharging.isClickable = true
            binding.endBooking.isEnabled = true
            binding.endBooking.isClickable = true
        }
    }

    // View model for the charger monitor dialog
    internal lateinit var dialogViewModel: ChargerMonitorViewModel

    private var isLogsSyncInProgress = false
    private lateinit var dialogCallback: ChargingMonitorDialogFragment.ConfirmDialogListener

    internal fun showChargingProgressView() {
        binding.chargingStatusStaticText.text = getString(R.string.charging)
        binding.startPauseCharging.text = getString(R.string.pause_text)
        binding.startPauseCharging.tag = "pauseCharging"

        // Show the charging lottie view
        binding.boltControlChargingLottieView.visibility = View.VISIBLE
        binding.boltControlDischargingLottieView.visibility = View.GONE
    }

    internal fun showChargingStoppedViews() {
        // This uses the same ready-versus-paused rule as the logs-sync path, so both views agree
        // on the status text.
        if (isChargerStatusOnServerBooked(bookingObj.chargerDetails.charger.chargerStatus)
            && energyConsumed <= 0.0F
        ) {
            binding.chargingStatusStaticText.text =
                getString(R.string.ready_to_charge)
        } else {
            binding.chargingStatusStaticText.text = getString(R.string.paused)
        }
        binding.startPauseCharging.text = getString(R.string.start_charging)
        binding.startPauseCharging.tag = "startCharging"

        // Show the discharging lottie view
        binding.boltControlChargingLottieView.visibility = View.GONE
        binding.boltControlDischargingLottieView.visibility = View.VISIBLE
    }

}
