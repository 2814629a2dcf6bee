package com.selviLix.android.ui.activities

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.selviLix.android.R
import com.selviLix.android.api.v3.data.ChargersModel
import com.selviLix.android.ble.BoltBleManager
import com.selviLix.android.ble.BoltBleManager.ErrorCodeChargerOffState
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.data.BookingData
import com.selviLix.android.databinding.NewChargerMonitorScreenBinding
import com.selviLix.android.managers.BoltManager
import com.selviLix.android.utilities.ChargerEventType
import com.selviLix.android.utilities.getCurrentEnergyFromPrefs
import com.selviLix.android.utilities.isOnline
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.isProgressActive
import com.github.razir.progressbutton.showProgress
import com.google.android.material.button.MaterialButton

class LitePublicChargerControlActivity : AppCompatActivity(),
    BoltScanCallback, BleManagerCallback, LogsSyncCallbacks {

    private val boltManager: BoltManager = BoltManager.getInstance()
    lateinit var binding: NewChargerMonitorScreenBinding
    private var boltBleManager: BoltBleManager? = null
    lateinit var bookingObj: BookingData
    private var reconnectAttempts = 1


    private var isBookingEndedDueEnergyCutOff = false


    /**
     * The flag is set first so that a later error-code update cannot replace this message or
     * re-enable start/pause.
     */
    private fun showBookingEndedDueToEnergyCutOffViews() {
        isBookingEndedDueEnergyCutOff = true
        binding.errorWarningCardView.visibility = View.VISIBLE
            if (!binding.errorCardContactSupportLayout.isVisible) {
                binding.errorCardContactSupportLayout.visibility = View.VISIBLE
            }
        binding.errorHeadingText.text =
            getString(R.string.charger_paused_automatically)
        binding.errorHeadingSubtext.text =
            getString(R.string.vehicle_has_already_consumed_the_requested_energy_please_book_another_session_to_continue)
        toggleButtonsClickableStateBasedOnErrorCode(true)
    }

    /**
     * True greys out and disables start/pause. False restores the app colour and re-enables it.
     * The end booking button is not touched.
     */
    private fun toggleButtonsClickableStateBasedOnErrorCode(disableStartPauseButton: Boolean) {
        if (disableStartPauseButton) {
                binding.startPauseCharging.isClickable = false
                binding.startPauseCharging.isEnabled = false
                binding.startPauseCharging.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.bolt_medium_grey
                    )
                )
            
        } else {
                binding.startPauseCharging.isClickable = true
                binding.startPauseCharging.isEnabled = true
                binding.startPauseCharging.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.app_color
                    )
                )
            
        }
    }


    /**
     * A null or empty list hides the warning card and re-enables start/pause. Any other list shows
     * the card. The whole update is skipped after an energy cut-off.
     */
    private fun toggleErrorMessageBasedOnErrorCode(
        errorCodesList: ArrayList<ErrorCodeChargerOffState>?
    ) {

        if (!isBookingEndedDueEnergyCutOff) {
            if (!errorCodesList.isNullOrEmpty()) {
                binding.errorWarningCardView.visibility = View.VISIBLE
                if (!binding.errorCardContactSupportLayout.isVisible) {
                    binding.errorCardContactSupportLayout.visibility = View.VISIBLE
                }
                // Only the first code is shown, so the list order decides which fault the user
                // sees.
                errorCodesList[0].let { setErrorCodeMessageAndToggleButtonsIfRequired(it) }
            } else {
                binding.errorWarningCardView.visibility = View.GONE
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }
        }
    }

    /**
     * Every listed fault keeps start/pause enabled while showing its message. Only unlisted states
     * fall through to the stopped views.
     */
    private fun setErrorCodeMessageAndToggleButtonsIfRequired(errorCodeChargerOffState: ErrorCodeChargerOffState) {
        when (errorCodeChargerOffState) {
            ErrorCodeChargerOffState.INPUT_POWER_FAILURE -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.mains_power_is_not_available)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.UNDER_VOLTAGE_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.under_voltage_fault)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.OVER_VOLTAGE_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.over_voltage_fault)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.UNDER_FREQUENCY_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.under_frequency_fault)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.OVER_FREQUENCY_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.over_frequency_fault)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.LOW_TEMPERATURE_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.low_temperature_detected)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.HIGH_TEMPERATURE_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.high_temperature_detected)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.NO_LOAD_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.no_load_detected_by_the_charger)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.OVER_CURRENT_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.over_current_detected)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.SHORT_CIRCUIT_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.short_circuit_fault)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.RCD_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.rcd_fault)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.EMERGENCY_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.emergency_fault)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.OUTPUT_CONTACTOR_FAILURE -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.output_contractor_failure)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.EARTH_PRESENCE_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.earth_fault_detected)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            ErrorCodeChargerOffState.ENERGY_METER_FAULT -> {
                binding.errorHeadingText.text =
                    this.getString(R.string.charger_paused_automatically)
                binding.errorHeadingSubtext.text =
                    this.getString(R.string.energy_meter_fault)
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }

            else -> {
                // Unlisted states switch to the paused views instead of a fault-specific message.
                showChargingStoppedViews()
                binding.errorHeadingText.clearComposingText()
                binding.errorHeadingSubtext.clearComposingText()
                toggleButtonsClickableStateBasedOnErrorCode(false)
            }
        }

    }

    private fun updateDidBleStateChangeToCharging() {
        // Reaching the charging state ends the bypass. After this, disabling the buttons disables
        // end booking as well.
        bypassBleConnectionCheck = false
        boltManager.updateIsBleChargerStateChangedToCharging(
            this@LitePublicChargerControlActivity, bookingObj.booking.id,
            true
        )
    }

    /**
     * When offline, no call is made and nothing is shown for any event type.
     */
    private fun checkInternetAndMakeApiCall(eventType: ChargerEventType) {
        if (isOnline(this@LitePublicChargerControlActivity)) {
            when (eventType) {
                ChargerEventType.START_CHARGING -> {
                    makeStartChargingApiCall()
                }

                ChargerEventType.PAUSE_CHARGING -> {
                    makePauseChargingApiCall()
                }

                ChargerEventType.END_CHARGING -> {
                    makeEndBookingApiCall()
                }
            }
        }
    }

    private var isBleConnectionAuthenticated = false
    /**
     * While true, disabling the buttons still leaves end booking enabled.
     */
    private var bypassBleConnectionCheck = false

    /**
     * All four conditions must hold. The MAC comparison ignores case. A null device address or a
     * null bleMac on the booking's charger gives false.
     */
    fun isConnectedToChargerViaBle(): Boolean {
        return isBleConnectionAuthenticated && boltBleManager?.isConnected == true && boltBleManager?.bluetoothDevice != null && boltBleManager?.bluetoothDevice?.address?.uppercase() == bookingObj.chargerDetails.specification?.bleMac?.uppercase()
    }

    /**
     * This only ever clears the flag and never sets it. The flag drops once the link is lost or
     * the connected device no longer matches the booking's charger.
     */
    fun toggleBleConnectionAuthenticatedFlag() {
        if (!isConnectedToChargerViaBle()) {
            isBleConnectionAuthenticated = false
        }
    }

    /**
     * Start/pause gets a white spinner. Any other button gets a green spinner, hides start/pause
     * (INVISIBLE keeps its layout space) and loses its end booking click listener.
     * hideButtonProgressAndShowButton puts the listener back.
     */
    private fun showButtonProgressAndDisableClick(
        button: MaterialButton,
        isBleConnectionInProgress: Boolean
    ) {
        if (button == binding.startPauseCharging) {
            button.showProgress {
                progressColor = Color.parseColor("#FFFFFF")
            }
        } else {
            button.showProgress {
                progressColor = Color.parseColor("#62d16a")
            }
            binding.startPauseCharging.visibility = View.INVISIBLE
            binding.endBooking.setOnClickListener(null)
            binding.endBooking.isEnabled = false
        }
        toggleButtonsClickableState(false)
        // The 3000 ms fallback applies only to start/pause on chargers that are neither Wi-Fi nor
        // SIM, and not while searching. In other cases the spinner stays until something else
        // hides it.
        if (button == binding.startPauseCharging && !isWifiOrSim(bookingObj.chargerDetails) && !isBleConnectionInProgress) {
            Handler(Looper.getMainLooper()).postDelayed({
                // Skipped if the progress was already hidden, so the label set there is not
                // overwritten.
                if (button.isProgressActive()) {
                    hideButtonProgressAndShowButton(
                        button,
                        if (isChargerBleStateOn()) R.string.pause_text else R.string.start_charging
                    )
                }
            }, 3000)
        }
    }

    /**
     * End booking needs its listener re-attached because showButtonProgressAndDisableClick removed
     * it.
     */
    fun hideButtonProgressAndShowButton(button: MaterialButton, buttonText: Int) {
        button.hideProgress(buttonText)
        if (button == binding.endBooking) {
            binding.endBooking.setOnClickListener {
                checkConnectionAndShowInfoOrConfirmationDialog()
            }
        }
        toggleButtonsClickableState(true)
    }

    /**
     * Start/pause always follows the argument. End booking follows it except when disabling during
     * a bypass.
     */
    private fun toggleButtonsClickableState(isButtonClickable: Boolean) {
        if (bypassBleConnectionCheck && !isButtonClickable) {
            binding.endBooking.isEnabled = true
            binding.endBooking.isClickable = true
            // End booking stays usable while the connection check is bypassed
        } else {
            binding.endBooking.isEnabled = isButtonClickable
            binding.endBooking.isClickable = isButtonClickable
        }
        binding.startPauseCharging.isEnabled = isButtonClickable
        binding.startPauseCharging.isClickable = isButtonClickable
    }

    fun showChargingStoppedViewsOnBookingEndedInDevice() {
        binding.chargingStatusStaticText.text = getString(R.string.paused)
        binding.boltControlChargingLottieView.visibility = View.GONE
        binding.boltControlDischargingLottieView.visibility = View.VISIBLE
    }

    private fun showSearchChargerAgainOption() {
        binding.startPauseCharging.isEnabled = true
        binding.startPauseCharging.isClickable = true
        binding.startPauseCharging.text = getString(R.string.search_again)
        // The tag values "searchAgain" and "connecting" mark start/pause as being in something
        // other than its normal start/pause role.
        binding.startPauseCharging.tag = "searchAgain"
        binding.chargingStatusStaticText.text = getString(R.string.search_again)
        // This resets the counter to 0, while a fresh activity starts it at 1.
        reconnectAttempts = 0
    }

    private fun showSearchingForCharger() {
        // Passing true skips the 3-second fallback, so the spinner stays until the search result
        // arrives.
        showButtonProgressAndDisableClick(binding.startPauseCharging, true)
        binding.chargingStatusStaticText.text =
            getString(R.string.charger_control_connecting_to_charger)
        binding.startPauseCharging.tag = "connecting"
    }

    private fun populateCurrentBookingEnergy() {
        val getCurrentBookingEnergyFromDevice =
            this.getCurrentEnergyFromPrefs()
        // Stored energy from a different booking is ignored, and the displayed value is left
        // unchanged.
        if (getCurrentBookingEnergyFromDevice?.bookingId == bookingObj.booking.id) {
            // The stored raw value is scaled by the charger's energyFactor. For example, 1500 ×
            // 0.001 gives 1.5, shown as "1.500". A missing value gives 0.0.
            val currentEnergyConsumedValue =
                (this.getCurrentEnergyFromPrefs()?.energyValue?.toDouble()
                    ?.times(bookingObj.chargerDetails.charger.energyFactor) ?: 0.0)
            bookingObj.booking.energyConsumption.value = currentEnergyConsumedValue.toFloat()

            // With no Locale given, the decimal separator follows the device default. For example,
            // some locales show "1,500".
            binding.energyConsumedValue.text =
                String.format("%.3f", currentEnergyConsumedValue.toFloat())
        }
    }


    /**
     * Unavailable shows the internet-lost message and disables start/pause. Available hides the
     * card whatever message it held.
     */
    private fun updateChargerStatusView(isAvailable: Boolean) {
        if (isAvailable) {
            binding.errorWarningCardView.visibility = View.GONE
            binding.startPauseCharging.isEnabled = true
        } else {
            binding.errorWarningCardView.visibility = View.VISIBLE
            binding.errorHeadingText.text = getString(R.string.internet_connection_lost)
            binding.errorHeadingSubtext.text = getString(R.string.charger_unavailable)
            binding.startPauseCharging.isEnabled = false
        }
    }

    /**
     * Status 0 and 9 end the booking. Status 1, any other value and null all refresh the charging
     * views.
     */
    private fun readInternetChargerStatusAndTakeAction(internetChargerStatus: Int?) {
        when (internetChargerStatus) {
            1 -> {
                checkCommTypeAndToggleChargingViews()
            }

            9 -> {
                checkCommTypeAndEndBooking()
            }

            0 -> {
                checkCommTypeAndEndBooking()
            }

            else -> {
                checkCommTypeAndToggleChargingViews()
            }
        }
    }

    /**
     * The comparison is exact and case-sensitive. A null type or mode gives false, so the charger
     * is handled like a BLE-only one.
     */
    fun isWifiOrSim(charger: ChargersModel.ChargerData): Boolean {
        return charger.chargerType?.mode == "WIFI" || charger.chargerType?.mode == "SIM"
    }
}
