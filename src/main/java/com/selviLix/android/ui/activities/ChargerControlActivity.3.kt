package com.selviLix.android.ui.activities

import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import coil.load
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.ChargerMonitorDialogViewState
import com.selviLix.android.data.ChargerMonitorViewModel
import com.selviLix.android.eventbus.EventMessage
import com.selviLix.android.mq.MqttConnector
import com.selviLix.android.utilities.getCurrentEnergyFromPrefs
import com.github.razir.progressbutton.bindProgressButton
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

class ChargerControlActivity : AppCompatActivity() {
    lateinit var bookingObj: BookingData
    private var startStopChargingCallback: View.OnClickListener? = null
    private lateinit var connectionStatusObserver: Observer<MqttConnector.CONNECTION_STATUS>
    private var mqttConnector: MqttConnector? = null

    private var mHandler: Handler? = null
    var energyConsumed: Float = 0f

    lateinit var dialogViewModel: ChargerMonitorViewModel

    fun populateCurrentBookingEnergy() {
        val currentEnergyObj = getCurrentEnergyFromPrefs(this)
        // Update only if Energy is retrieved for this Booking ID
        if (currentEnergyObj?.bookingId == bookingObj.booking.id) {
            val storedEnergyVal = getCurrentEnergyFromPrefs(this)?.energyValue
            val currentEnergyUnit = getCurrentEnergyFromPrefs(this)?.energyUnit
                ?: getString(com.selviLix.android.R.string.kwh)
            // A null stored value shows 0, while a stored zero or negative value falls back to
            // energyConsumed.
            val currentEnergyVal: Float = when {
                storedEnergyVal == null -> 0f
                storedEnergyVal > 0 -> storedEnergyVal
                else -> energyConsumed
            }

            // The energy factor is applied to non-OCPI chargers only
            val displayedEnergyVal = if (isChargerOcpi(bookingObj.chargerDetails))
                currentEnergyVal
            else
                (currentEnergyVal.toDouble() * bookingObj.chargerDetails.charger.energyFactor).toFloat()

            // The booking keeps the factored value, not the raw stored reading.
            bookingObj.booking.energyConsumption.value = displayedEnergyVal
            bookingObj.booking.energyConsumption.unit = currentEnergyUnit
            // Three decimals are shown in the default locale, so 3.0 reads "3.000" and some
            // locales use a comma separator.
            binding.energyConsumedValue.text = String.format("%.3f", displayedEnergyVal)
            if (isChargerOcpp(bookingObj.chargerDetails) || isChargerOcpi(bookingObj.chargerDetails)) {
                // The OCPP waiting views are cleared only once a positive reading arrives, and a
                // zero reading leaves them unchanged.
                if (currentEnergyVal > 0) {
                    hideOcppProgressViewsIfVisible()
                    binding.chargingStatusStaticText.text =
                        getString(com.selviLix.android.R.string.charging)
                }
                if (isChargerOcppLevel3(bookingObj.chargerDetails) ||
                    isChargerBlazeDC(bookingObj.chargerDetails.charger.modelId) ||
                    isChargerOcpi(bookingObj.chargerDetails)
                ) {
                    val currentEnergySOC = getCurrentEnergyFromPrefs(this)?.soc
                    // SOC is shown only when it is above zero. toInt truncates, so 45.7 displays
                    // as "45".
                    if (currentEnergySOC != null && currentEnergySOC > 0f) {
                        binding.socLabel.visibility = View.VISIBLE
                        binding.socValue.visibility = View.VISIBLE
                        binding.socPercent.visibility = View.VISIBLE
                        binding.socValue.text = currentEnergySOC.toInt().toString()
                    } else {
                        binding.socLabel.visibility = View.GONE
                        binding.socValue.visibility = View.GONE
                        binding.socPercent.visibility = View.GONE
                        binding.socValue.clearComposingText()
                    }
                }
            }
        }
    }

    private fun setupViews() {
        mHandler = Handler(mainLooper)
        with(binding) {
            this@ChargerControlActivity.bindProgressButton(startPauseCharging)
            this@ChargerControlActivity.bindProgressButton(endBooking)

            // Populate Latest Booking Current Energy value
            populateCurrentBookingEnergy()
            firmwareVersionLayout.visibility = View.GONE
            when {
                isChargerOcpp(bookingObj.chargerDetails) || isPostpaidBooking(bookingObj) -> {
                    if (isChargerOcpp(bookingObj.chargerDetails)) {
                        startPauseCharging.text =
                            getString(com.selviLix.android.R.string.start_charging)
                        socLabel.visibility = View.GONE
                        socValue.visibility = View.GONE
                    }
                    startPauseCharging.isEnabled = true
                    startPauseCharging.setOnClickListener(startStopChargingCallback)
                }
            }

            if (isChargerOcpi(bookingObj.chargerDetails)) {
                // With no connector set, no connection status is observed.
                mqttConnector?.connectionStatusLiveData?.observe(
                    this@ChargerControlActivity,
                    connectionStatusObserver
                )
                socLabel.visibility = View.GONE
                socValue.visibility = View.GONE
                startPauseCharging.visibility = View.GONE
                showChargingProgressView()
            }

            if (isWifiOrSim(bookingObj.chargerDetails) || isChargerOcpp(bookingObj.chargerDetails)) {
                mqttConnector?.connectionStatusLiveData?.observe(
                    this@ChargerControlActivity,
                    connectionStatusObserver
                )
                // Only the exact status "CHARGING" shows progress, and every other value,
                // including an unknown one, shows the stopped views.
                when (bookingObj.chargerDetails.charger.chargerStatus) {
                    "CHARGING" -> {
                        showChargingProgressView()
                    }
                    else -> {
                        showChargingStoppedViews()
                    }
                }
                startPauseCharging.text =
                    getString(com.selviLix.android.R.string.start_charging)
                startPauseCharging.isEnabled = true
                startPauseCharging.setOnClickListener(startStopChargingCallback)
            }

            endBooking.setOnClickListener {
                // The dialog state is set before the confirmation is shown, so the dialog reads
                // the end-booking request.
                dialogViewModel.updateDialogState(
                    ChargerMonitorDialogViewState.EndBookingRequest
                )
                showEndBookingConfirmation()
            }

            chargerMonitorBackButtonLayout.setOnClickListener {
                // The refresh event is posted before finishing so the charger list reloads on
                // return.
                EventBus.getDefault().post(EventMessage("Refresh Chargers", "refresh"))
                finish()
            }

            val dateParser = ISODateTimeFormat.dateTimeParser()
            // parseDateTime throws IllegalArgumentException if the booking time is not ISO-8601.
            val startDate: DateTime = dateParser.parseDateTime(bookingObj.booking.bookingStart)
            val dateParser2 = ISODateTimeFormat.dateTimeParser()
            val endDate: DateTime = dateParser2.parseDateTime(bookingObj.booking.bookingEnd)
            val bookingDuration =
                endDate.millis - startDate.millis // Booking duration in milliseconds
            populateTotalAmount()

            contactSupportText.text =
                getString(com.selviLix.android.R.string.for_enquiries_call_boltearth_support_colon)
            contactSupportPhoneNumber.text = "012-345-67890"
            contactSupportPhoneNumber.setOnClickListener {
                callCustomerSupportNumber("012-345-67890")
            }

            hostName.text = bookingObj.chargerDetails.incharge.name
            callHostIcon.setOnClickListener {
                callChargerOwner(bookingObj.chargerDetails.incharge.phoneNumber)
            }

            populateTimeRemainingCountdown()
            populateVehicleDetails()
            populatePowerRatingValueAndUnit()
            populateConnectorTypeIcons()
            val currentTime = DateTime()
            val remainingDuration =
                endDate.millis - currentTime.millis // Remaining duration in milliseconds

            // Progress is the remaining share of the booking duration
            val totalDurationFactor = remainingDuration * 100f
            // The result is a Float division. A zero-length booking gives Infinity or NaN rather
            // than throwing, and a booking already past its end gives a negative value.
            val progress = totalDurationFactor / bookingDuration
            // This scales the percentage back to a fraction. For example, with 30 minutes left of
            // 2 hours, 25 becomes 0.25.
            neonProgress.setProgressAnimated(progress / 100)
        }
    }

    private fun populateVehicleDetails() {
        with(binding) {
            evModelName.text = bookingObj.booking.vehicleModel ?: ""
            evRegistrationNumber.text = bookingObj.booking.vehicleRegistrationNumber ?: ""

            // Other vehicle types leave the icon untouched.
            when (bookingObj.booking.vehicleType) {
                "TWO_WHEELER" -> {
                    evModelIcon.load(bookingObj.booking.vehicleImageUrl) {
                        fallback(com.selviLix.android.R.drawable.ic_vehicle_2wheeler)
                    }
                }
                "FOUR_WHEELER" -> {
                    evModelIcon.load(bookingObj.booking.vehicleImageUrl) {
                        fallback(com.selviLix.android.R.drawable.ic_vehicle_4wheeler)
                    }
                }
                "THREE_WHEELER" -> {
                    evModelIcon.load(bookingObj.booking.vehicleImageUrl) {
                        fallback(com.selviLix.android.R.drawable.ic_vehicle_3wheeler)
                    }
                }
            }
        }
    }

    private fun populatePowerRatingValueAndUnit() {
        if (isChargerOcpi(bookingObj.chargerDetails)) {
            // Only connectors matching the booked connector id are kept, and the first match
            // supplies the rating.
            val connectors = bookingObj.chargerDetails.charger.connectors?.filter { connector ->
                connector.id == bookingObj.booking.connectorId
            }

            // With no matching connector, both power fields keep their previous text.
            if (!connectors.isNullOrEmpty()) {
                // Convert Power Rating from W to kW for Display
                binding.powerRatingValue.text =
                    connectors[0].powerRating?.let { (it / 1000).toString() } ?: "0"
                binding.powerRatingUnitValue.text = getString(com.selviLix.android.R.string.kilo_watt)
            }
        } else {
            binding.powerRatingValue.text =
                bookingObj.chargerDetails.chargerType?.powerRating?.value.toString()
            binding.powerRatingUnitValue.text =
                bookingObj.chargerDetails.chargerType?.powerRating?.unit.toString()
        }
    }

}
