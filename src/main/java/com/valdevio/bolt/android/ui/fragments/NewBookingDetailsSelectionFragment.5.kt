package com.valdevio.bolt.android.ui.fragments

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.getOcpiConnectorPowerRating
import com.selviLix.android.api.v3.data.isBlazeCharger
import com.selviLix.android.api.v3.data.isOCPICharger
import com.selviLix.android.api.v3.data.isOCPPLevel3Charger
import com.selviLix.android.api.v3.data.isPaidCharger
import com.selviLix.android.managers.BookingManager
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.vehicle.data.VehicleListResponse
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlin.math.ceil
import timber.log.Timber

@AndroidEntryPoint
class NewBookingDetailsSelectionFragment : Hilt_NewBookingDetailsSelectionFragment() {

    private val bookingManager: BookingManager = BookingManager()

    private var vehicleCompany: String? = null
    private var vehicleModel: String? = null

    /**
     * In hours; every use multiplies it by 60.
     */
    private var maxBookingTimeAllowedForCharger: Int = 0

    private lateinit var boltCharger: BoltCharger
    private var ocpiConnector: BoltCharger.Charger.Connector? = null

    /**
     * In minutes.
     */
    private var maxTimeToChargeForVehicle = 0f

    private var finalPlatformFee: Double = 0.00

    private fun ensureVehicleTypeRadioButtonIsSetBasedOnModel(selectedVehicle: VehicleListResponse.VehicleData) {
        when(selectedVehicle.vehicle?.type) {
            "TWO_WHEELER" -> binding.bookChargerVehicleTypeTwoWheelerRadioButton.isChecked = true
            "THREE_WHEELER" -> binding.bookChargerVehicleTypeThreeWheelerRadioButton.isChecked = true
            "FOUR_WHEELER" -> binding.bookChargerVehicleTypeFourWheelerRadioButton.isChecked = true
            else -> {
                // Any other or missing type leaves no vehicle-type button checked.
                binding.bookChargerVehicleTypeRadioGroup.clearCheck()
            }
        }
        setupVehicleModelListView()
    }

    private fun assignVehicleModelAndCompanyToViewModel(selectedVehicle: VehicleListResponse.VehicleData?) {
        // A null anywhere in the chain makes toString() return the text "null", so both fields are
        // non-null after this call.
        vehicleModel = selectedVehicle?.vehicle?.model.toString()
        sharedViewModel.vehicleModel = vehicleModel

        vehicleCompany = selectedVehicle?.vehicle?.company.toString()
        sharedViewModel.vehicleCompany = vehicleCompany
    }

    private fun calculatePlatformFee() {
        val fee = if (boltCharger.isPaidCharger()) {
            // When isOwner returns true the fee is 0. For paid chargers chargerId must be
            // non-null, or !! throws.
            if (!bookingManager.isOwner(boltCharger.charger?.chargerId!!)) {
                boltCharger.paymentDetails!!.platformFee?.let {
                    bookingManager.calculatePlatformFee(
                        sharedViewModel.totalBookingTimeSelectedInMinutes,
                        sharedViewModel.vehicleBatteryChargerCapacity,
                        it
                    )

                } ?: 0.00
            } else {
                0.00
            }
        } else {
            0.00
        }

        // paymentDetails is dereferenced with !! even for unpaid chargers, so it must be non-null
        // whenever this runs. The discount is a percentage: a fee of 50 with a discount of 20
        // gives 50 − 0.2 × 50 = 40.
        val feeDiscount: Float = boltCharger.paymentDetails!!.platformFeeDiscount?:0f

        // apply the percentage discount to the platform fee
        val discountedFee: Double = fee - (boltCharger.paymentDetails!!.platformFeeDiscount?.let {
            it / 100 * fee
        } ?: 0.00)

        finalPlatformFee = discountedFee

        // These are exact float comparisons. 100 shows the free label over the struck original, 0
        // shows only the fee, and any other value shows the discounted fee beside the struck
        // original.
        if (feeDiscount == 100f) {
            binding.paymentSummaryPlatformFeeValueTv.visibility = View.GONE
            binding.paymentSummaryPlatformFeeFreeTv.visibility = View.VISIBLE
            binding.paymentSummaryPlatformFeeStrikeThruTv.visibility =
                View.VISIBLE
            binding.paymentSummaryPlatformFeeStrikeThruTv.paintFlags =
                binding.paymentSummaryPlatformFeeStrikeThruTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.paymentSummaryPlatformFeeStrikeThruTv.text =
                getString(
                    R.string.money_block_string,
                    getString(R.string.inr_rupee_symbol), String.format("%.2f", fee)
                )
        } else if (feeDiscount == 0f) {
            binding.paymentSummaryPlatformFeeValueTv.visibility = View.VISIBLE
            binding.paymentSummaryPlatformFeeFreeTv.visibility = View.GONE
            binding.paymentSummaryPlatformFeeStrikeThruTv.visibility =
                View.GONE
            binding.paymentSummaryPlatformFeeValueTv.text =
                getString(
                    R.string.money_block_string,
                    getString(R.string.inr_rupee_symbol),
                    String.format("%.2f", finalPlatformFee)
                )
        } else {
            binding.paymentSummaryPlatformFeeFreeTv.visibility = View.GONE
            binding.paymentSummaryPlatformFeeValueTv.visibility = View.VISIBLE
            binding.paymentSummaryPlatformFeeStrikeThruTv.visibility =
                View.VISIBLE
            binding.paymentSummaryPlatformFeeValueTv.text =
                getString(
                    R.string.money_block_string,
                    getString(R.string.inr_rupee_symbol),
                    String.format("%.2f", finalPlatformFee)
                )
            binding.paymentSummaryPlatformFeeStrikeThruTv.paintFlags =
                binding.paymentSummaryPlatformFeeStrikeThruTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.paymentSummaryPlatformFeeStrikeThruTv.text =
                getString(
                    R.string.money_block_string,
                    getString(R.string.inr_rupee_symbol), String.format("%.2f", fee)
                )
        }
    }

    private fun calculateAndSetVehicleAndChargerBatteryCapacity(selectedVehicle: VehicleListResponse.VehicleData) {

        var vehicleChargingRate: Float? = null
        var chargerRating: Float? = null

        val vehicle = selectedVehicle.vehicle
        vehicleChargingRate = when {
            // Level 3 and Blaze chargers use the vehicle's DC capacity. OCPI chargers pick DC
            // capacity or the power rating based on the connector's power type.
            boltCharger.isOCPPLevel3Charger() || boltCharger.isBlazeCharger() -> vehicle?.dc_capacity
            boltCharger.isOCPICharger() -> if (ocpiConnector?.powerType == "DC") {
                vehicle?.dc_capacity
            } else {
                vehicle?.power_rating
            }
            else -> vehicle?.power_rating
        }

        selectedVehicle.vehicle?.battery_capacity?.let {
            // Keeps only digits and dots, so "3.5 kWh" becomes "3.5". A value with no digits, or
            // with two dots, makes toFloat() throw NumberFormatException.
            val cleanedBatteryCapacity = it.replace("[^0-9.]".toRegex(), "")
            sharedViewModel.vehicleBatteryCapacity = cleanedBatteryCapacity.toFloat()
        }

        chargerRating = if (boltCharger.isOCPICharger()) {
            ocpiConnector?.let { it.getOcpiConnectorPowerRating() }
        } else {
            boltCharger.chargerType?.powerRating?.value
        }

        // A null vehicle rate leaves vehicleBatteryChargerCapacity at its previous value. A zero
        // vehicle rate defers to the charger. Otherwise the lower rate wins, so vehicle 3.3 and
        // charger 7.4 give 3.3. A null charger rating stores 0, which makes
        // calculateMaximumChargingTime fall back to one hour.
        if (vehicleChargingRate != null) {

            sharedViewModel.vehicleBatteryChargerCapacity = when {
                // charger rating is not null: use the lower non-zero rate
                chargerRating != null-> when {
                    vehicleChargingRate != 0f -> {
                        if (vehicleChargingRate < chargerRating) {
                            vehicleChargingRate
                        } else {
                            chargerRating
                        }
                    }
                    else -> chargerRating
                }
                // charger rating is null
                else -> 0f

            }
        }
    }

    private fun calculateMaxChargingTimeAndMaxAllowedBookingTime() {

        Timber.d("SliderIssue timeSliderMaxValue variable defined: 20.0")

        var sliderMaxValue : Float

        // When the charger's time is set manually, its limit in hours times 60 is both the slider
        // end and the returned charge time. Otherwise the slider end gets a 20% buffer rounded up
        // to 10 minutes, but the returned charge time does not. Example: capacity 40 at rate 7.4
        // is about 324.3 min, and 324.3 × 1.2 = 389.2 rounds up to 390. With an 8 h limit (480),
        // the slider ends at 390 and the charge time stays 324.3.
        val calculateMaxTimeToChargeForVehicle = if (boltCharger.charger?.isTimeSetManually == true) {
            sliderMaxValue = maxBookingTimeAllowedForCharger*60f
            Timber.d("SliderIssue timeSliderMaxValue maxBookingTimeAllowedForCharger*60f: $sliderMaxValue\nmaxBookingTimeAllowedForCharger: $maxBookingTimeAllowedForCharger")
            sliderMaxValue
        } else {

            val maximumChargingTime = calculateMaximumChargingTime()*60

            //don't exceed charger's max allowed time
            val maxValueWithBuffer = ceil(maximumChargingTime * 1.2f / 10f) * 10f
            sliderMaxValue = minOf(maxValueWithBuffer, maxBookingTimeAllowedForCharger*60f)
            Timber.d("SliderIssue Don't exceed charger's max allowed time, take min of maxValueWithBuffer and maxBookingTimeAllowedForCharger*60f: maxValueWithBuffer: $maxValueWithBuffer\n\nmaxBookingTimeAllowedForCharger*60f: ${maxBookingTimeAllowedForCharger*60f}")
            minOf(maximumChargingTime, maxBookingTimeAllowedForCharger*60f)
        }

        // do not let slider max go below 20 minutes
        sliderMaxValue = maxOf(sliderMaxValue, 20.0f)
        Timber.d("SliderIssue taking maxOf timeSliderMaxValue, 20f and set it to timeSliderMaxValue : $sliderMaxValue")

        maxTimeToChargeForVehicle = calculateMaxTimeToChargeForVehicle

        // Below a 60-minute slider end, the vehicle mark is rounded up to 10 minutes, so 24.3
        // becomes 30.
        maxTimeToChargeForVehicle = if (sliderMaxValue < 60f) {
            ceil(maxTimeToChargeForVehicle / 10f) * 10f
        } else {
            maxTimeToChargeForVehicle
        }



        // if you reduced slider end value, let's reduce slider thumb also to max
        if(binding.chargingTimeSlider.value > sliderMaxValue){
            adjustSliderValue(sliderMaxValue)
        }
        updateChargingTimeUI(sliderMaxValue, maxTimeToChargeForVehicle)
    }

    private fun calculateMaximumChargingTime() :Float{

        // The result is in hours. If either capacity is zero or below, it falls back to one hour.
        val maximumChargingTime = if (sharedViewModel.vehicleBatteryChargerCapacity > 0 && sharedViewModel.vehicleBatteryCapacity > 0) {
            sharedViewModel.vehicleBatteryCapacity / sharedViewModel.vehicleBatteryChargerCapacity
            } else {
                1f
            }
        return maximumChargingTime
    }

    private fun adjustSliderValue(maxValue: Float) {
        val newCurrentValue = minOf((ceil((sharedViewModel.totalBookingTimeSelectedInMinutes / 10).toDouble()) * 10).toFloat(), maxValue)
        binding.chargingTimeSlider.value = newCurrentValue
        Timber.d("SliderIssue setSliderValue: $newCurrentValue")

        // Splits minutes into hours and minutes, so 95 becomes 01 and 35.
        val currentValueHr = (newCurrentValue / 60).toInt()
        val currentValueMin = (newCurrentValue % 60).toInt()
        sharedViewModel.selectedChargingTimeHours = currentValueHr
        sharedViewModel.selectedChargingTimeMinutes = currentValueMin
        binding.selectedChargingTimeHrValue.text = String.format(Locale.getDefault(), "%02d", currentValueHr)
        binding.selectedChargingTimeMinutesValue.text = String.format(Locale.getDefault(), "%02d", currentValueMin)

    }

    private fun updateChargingTimeUI(sliderMaxValue: Float, maxTimeToCharge: Float) {
        // update maxChargingTimeForVehicleMark position inside slider to the max charging time


        val params = binding.maxChargingTimeForVehicleMark.layoutParams as ConstraintLayout.LayoutParams
        // sliderMaxValue is at least 20 here, so this never divides by zero. Example: 324.3 / 390
        // + 0.06 ≈ 0.89 of the width.
        params.matchConstraintPercentWidth = maxTimeToCharge / sliderMaxValue + 0.06f  // fraction of the slider width
        binding.maxChargingTimeForVehicleMark.requestLayout()

        //updating slider max
        binding.chargingTimeSlider.valueTo = sliderMaxValue
        Timber.d("SliderIssue max booking time value: $sliderMaxValue")

        //updating max booking time text
        binding.maxTimeForBookingOnSlider.text = if ((sliderMaxValue%60).toInt() == 0) {
            "${(sliderMaxValue / 60).toInt()}${getString(R.string.hour_hrs)}"
        } else {
            "${(sliderMaxValue / 60).toInt()}${getString(R.string.hour_hrs)} ${(sliderMaxValue%60).toInt()}${getString(R.string.minutes_mins)}"
        }
        Timber.d("SliderIssue max booking time text: ${binding.maxTimeForBookingOnSlider.text}")
        // This card is made visible on every call, and nothing here hides it.
        binding.bookingTimeExceedsMaxSocCard.visibility = View.VISIBLE
    }

}
