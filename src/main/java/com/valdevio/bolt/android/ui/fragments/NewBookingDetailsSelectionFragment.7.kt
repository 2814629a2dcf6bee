package com.valdevio.bolt.android.ui.fragments

import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import com.mirivo.log.BoltLog
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.isBlazeCharger
import com.selviLix.android.api.v3.data.isOCPICharger
import com.selviLix.android.api.v3.data.isPaidCharger
import com.selviLix.android.managers.BookingManager
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.ui.extensions.DialogUtils
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.utilities.enableHapticOnclick
import com.valdevio.bolt.android.utilities.isOnline
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class NewBookingDetailsSelectionFragment : Hilt_NewBookingDetailsSelectionFragment() {

        val className = javaClass.simpleName
        private lateinit var bookingManager: BookingManager
        private lateinit var boltCharger: BoltCharger

        private var finalPayableAmount: Float = 0f
        private var isTemporarilyNavigatingAway: Boolean = false

        // pair.first = estimatedAmountForEnergyBasedBooking, pair.second = estimatedEnergyForEnergyBasedBooking
        private lateinit var estimatedAmountForEnergyBasedBooking: Pair<Float, Float>

        private fun setupVehicleModelTextViewListeners() {
            /**
             * The AutoCompleteTextView doesn't open the dropdown on click, so it is opened here.
             */
            binding.vehicleTextView.setOnClickListener {

                // The dropdown filters by the current text, so it is cleared first.
                if (binding.vehicleTextView.text.isNotEmpty()) {
                    //Clearing to show all items in the dropdown
                    binding.vehicleTextView.text.clear()
                }

                binding.vehicleTextView.showDropDown()
            }

            /**
             * Refresh the placeholder with the selected vehicle once the dropdown closes.
             */
            binding.vehicleTextView.setOnDismissListener {
                sharedViewModel.selectedVehicle?.let {

                    // Only refreshed when the selected vehicle matches the current vehicle type.
                    if (it.vehicle?.type == vehicleType) {
                        populateVehicleModelTextView()
                    }
                }
            }
        }

        private fun addNewVehicle() {
            val bundle = bundleOf(
                "fromLogin" to false,
                "fromBooking" to true,
                "modelId" to if (boltCharger.isBlazeCharger()) boltCharger.charger?.modelId else null,
            )

            isTemporarilyNavigatingAway = true
            safeNavigateFromNavController(
                fragment = this,
                fragmentId = R.id.action_bookChargerFragment_to_addNewVehicle,
                bundle = bundle,
            )
        }

        private fun setBookingDurationSliderOnChangeListeners() {
            binding.chargingTimeSlider.addOnChangeListener { _, value, fromUser ->

                val minutes: Int = (value % 60).toInt()
                // The slider value is in minutes and is split with truncation: 135 gives 2 hours
                // and 15 minutes.
                sharedViewModel.selectedChargingTimeHours = (value / 60).toInt()
                sharedViewModel.selectedChargingTimeMinutes = minutes

                if (fromUser) {
                    // The haptic tick fires only on whole hours.
                    if (minutes == 0) {
                        enableHapticOnclick(binding.chargingTimeSlider)
                    }
                    // Labels are refreshed only for user drags; programmatic value changes still
                    // update the view model below.
                    binding.selectedChargingTimeHrValue.text =
                        String.format("%02d", sharedViewModel.selectedChargingTimeHours)
                    binding.selectedChargingTimeMinutesValue.text =
                        String.format("%02d", sharedViewModel.selectedChargingTimeMinutes)
                }

                // Recomputed on every change, not only user ones: 2 hours and 15 minutes give 135.
                sharedViewModel.totalBookingTimeSelectedInMinutes =
                    TimeUnit.HOURS.toMinutes(sharedViewModel.selectedChargingTimeHours).toInt() + sharedViewModel.selectedChargingTimeMinutes

                // The summary and charge estimate need a chosen vehicle model, so they wait until
                // one is set.
                if (sharedViewModel.vehicleModel.isNotEmpty()) {
                    /*
                    The payment summary is recalculated on every change in the slider.*/
                    calculatePaymentSummary()
                    updateSocUI()
                }
            }
        }

        private fun updateSocUI() {
            // Minutes to fill the battery from empty: capacity 30 at charger capacity 3 gives 30 /
            // 3 * 60 = 600.
            val maximumTimeToChargingBattery: Float =
                (sharedViewModel.vehicleBatteryCapacity / sharedViewModel.vehicleBatteryChargerCapacity) * 60

            // Longer bookings than a full charge needs show a warning instead of a percentage.
            if (sharedViewModel.totalBookingTimeSelectedInMinutes > maximumTimeToChargingBattery) {
                binding.chargingSocDescTv.text = getString(R.string.soc_time_exceeds_title)
                binding.chargingSocPercentageTv.visibility = View.GONE
                binding.socWarningIcon.visibility = View.VISIBLE

            } else {
                binding.socWarningIcon.visibility = View.GONE
                binding.chargingSocPercentageTv.visibility = View.VISIBLE
                binding.chargingSocDescTv.text = getString(R.string.soc_time_selected_title)
                // Remaining charge after the estimated energy, as a percentage: capacity 30 and
                // energy 6 give (30 - 6) / 30 * 100 = 80.
                val soc =
                    ((sharedViewModel.vehicleBatteryCapacity - estimatedAmountForEnergyBasedBooking.second) / sharedViewModel.vehicleBatteryCapacity) * 100

                // Values at or below 1, including negatives when the energy exceeds the capacity,
                // are shown as 1% and logged.
                if (soc > 1) {
                    val socInPercentage = soc.toInt()
                    binding.socIcon.setPercent(socInPercentage)
                    binding.chargingSocPercentageTv.text =
                        getString(R.string.soc_lower_text, "$socInPercentage%")
                } else {
                    BoltLog.addDebugLog(
                        className,
                        "Battery Capacity - " + sharedViewModel.vehicleBatteryCapacity + ", Maximum Time to Charger - " + maximumTimeToChargingBattery
                                + " Power Rating - " + sharedViewModel.vehicleBatteryChargerCapacity
                                + " Total Selected Duration in Minutes - " + sharedViewModel.totalBookingTimeSelectedInMinutes
                                + ",  Minute Selected - " + sharedViewModel.selectedChargingTimeMinutes
                                + ",  Hours Selected - " + sharedViewModel.selectedChargingTimeHours
                                + ",  SOC Percentage is Less than or Equal to 1%"
                    )
                    binding.socIcon.setPercent(1)
                    binding.chargingSocPercentageTv.text =
                        getString(R.string.soc_lower_text, "1%")
                }
            }
        }

        private fun bookCharger() {

            // Checks run in order: connectivity, then the mandatory fields; logging and the
            // booking happen only when both pass.
            if (!isOnline(requireContext())) {
                DialogUtils.showError(
                    binding.root,
                    getString(R.string.not_connected_to_internet)
                )
                return
            }

            if (!areBookingMandatoryFieldsPresent()) {
                return
            }

            BoltLog.addDebugLog(
                className,
                "Booked a charger ${boltCharger.charger?.chargerId} with estimated price $finalPayableAmount, estimated time ${sharedViewModel.totalBookingTimeSelectedInMinutes} minutes, estimated energy ${estimatedAmountForEnergyBasedBooking.second} kWh, Wallet Balance is ${sharedViewModel.walletBalance}"
            )

            // Coupon details are logged only when a coupon is applied.
            sharedViewModel.appliedCouponData?.let {
                BoltLog.addDebugLog(
                    className,
                    "The Coupon Applied for this booking is ${it.code} with details metadata $it"
                )
            }

            proceedAsPerBookingButtonTagState()
        }

        private fun areBookingMandatoryFieldsPresent(): Boolean {


            /**
             * No vehicle type is selected when the radio group has no checked button
             * or the vehicle type is empty.
             */
            if (binding.bookChargerVehicleTypeRadioGroup.checkedRadioButtonId == -1 || vehicleType == "") {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.pls_select_vehicle_type),
                    Toast.LENGTH_SHORT
                ).show()
                BoltLog.addDebugLog(className, "User not selected the vehicle type")
                return false
            }

            if (sharedViewModel.vehicleModel.isEmpty()) {
                //User didn't select the vehicle model.
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.pls_fill_vehicle_info),
                    Toast.LENGTH_SHORT
                ).show()
                BoltLog.addDebugLog(className, "User not selected the vehicle model")
                return false
            }

            if (boltCharger.isPaidCharger()) {
                /**
                 * OCPI chargers skip the payment method check.
                 */
                if (boltCharger.isOCPICharger().not()) {
                    /**
                     * A payment method other than "NA" allows the booking; otherwise only
                     * the owner of the charger can book it.
                     */
                    if (boltCharger.paymentDetails?.paymentMethodId != null && boltCharger.paymentDetails?.paymentMethodId != "NA") {
                        // A usable payment method allows the booking without checking ownership.
                        return true
                    }

                    // The chargerId is force-unwrapped, so a null id throws here; this is reached
                    // only for paid, non-OCPI chargers without a usable payment method.
                    if (bookingManager.isOwner(boltCharger.charger?.chargerId!!).not()) {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.payment_details_not_available),
                            Toast.LENGTH_SHORT
                        ).show()
                        BoltLog.addDebugLog(className, "User don't have any payment accounts")
                        return false
                    }
                }
            }
            // Free chargers and OCPI chargers reach this point with no payment check.
            return true
        }

}
