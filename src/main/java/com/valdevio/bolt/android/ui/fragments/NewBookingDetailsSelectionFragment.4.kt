package com.valdevio.bolt.android.ui.fragments

import android.text.Editable
import android.text.TextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.selviLix.android.api.v3.data.BoltCharger
import com.github.razir.progressbutton.bindProgressButton
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.vehicle.data.VehicleListResponse
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class NewBookingDetailsSelectionFragment : Fragment() {

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    private lateinit var boltCharger : BoltCharger

    private lateinit var usersVehiclesList : List<VehicleListResponse.VehicleData>

    private val couponCodeEditTextWatcher = object : TextWatcher {

        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()

            if (binding.bookingScreenViewEtScrollEnabledTw.layout.lineCount > 1) {
                /* If there is more than 1 line of text only then we want to apply these
                constraints
                 */
                binding.bookingScreenViewEtScrollEnabledTw.apply {
                    // Reassigning layoutParams, rather than only mutating them, makes the view
                    // request a new layout so the changed constraint takes effect.
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        bottomToTop = binding.rateOfChargingGuideline.id
                        // Layout margins are in pixels, so this is 8 px on every screen density.
                        bottomMargin = 8
                    }
                }
            } else {
                /* This else block will be the case if couponCodeEt is totally removed
                (if there is a single line still then this will be the case)
                 */
                binding.bookingScreenViewEtScrollEnabledTw.apply {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        bottomToTop = binding.bookingScreenEnterCouponCodeEt.id
                        bottomMargin = 0
                    }
                }
            }


            // Any edit to the code drops an already applied coupon, so the applied coupon never
            // stays paired with text that differs from it.
            sharedViewModel.appliedCouponData?.let {
                removeSelectedCoupon(CouponRemoval.COUPON_DIALOG)
            }

            // Enable the apply coupon button only for codes of at least 3 characters
            if (editable.isNullOrBlank() || editable.length < 3) {
                // Colors and icon are set by hand on each toggle because setBackgroundColor
                // replaces any state-based background styling.
                binding.bookingScreenApplyCoupon2Mtv.isEnabled = false
                binding.bookingScreenApplyCoupon2Mtv.apply {
                    setBackgroundColor(resources.getColor(R.color.disabled_button))
                    setTextColor(resources.getColor(R.color.disabled_button_text))
                    setIcon(context.getDrawable(R.drawable.ic_lock))
                }
            } else {
                binding.bookingScreenApplyCoupon2Mtv.isEnabled = true
                binding.bookingScreenApplyCoupon2Mtv.apply {
                    setBackgroundColor(resources.getColor(R.color.secondary_v2))
                    setTextColor(resources.getColor(R.color.white))
                    setIcon(null)
                }
            }

        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    }

    enum class CouponRemoval {
        VEHICLE_TYPE, RESET_TIMER, VEHICLE_SELECTED, COUPON_DIALOG, BOOKING_DURATION, ADD_NEW_COUPON, INVALID_AMOUNT, ON_BACK_PRESS
    }

    /**
     * Collection runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
     * destroyed.
     */
    private fun observeAppliedCoupon() {
        lifecycleScope.launch {
            couponManager.couponViewStateFlow.collect(
                appliedCouponCollector(this@NewBookingDetailsSelectionFragment)
            )
        }
    }

    private fun observeWalletAndBookingFailureState() {
        lifecycleScope.launch {
            walletManager.createUserWalletViewStateFlow.collect(
                createUserWalletCollector(this@NewBookingDetailsSelectionFragment)
            )
        }

        lifecycleScope.launch {
            walletManager.userWalletViewStateFlow.collect(
                userWalletCollector(this@NewBookingDetailsSelectionFragment)
            )
        }

        lifecycleScope.launch {
            sharedViewModel.bookingFailedFlow.collect(
                bookingFailedCollector(this@NewBookingDetailsSelectionFragment)
            )
        }
    }


    private fun setupClickListeners() {
        binding.bookChargerHeadingToolbar.setNavigationOnClickListener {
            // The applied coupon is cleared from the shared view model before leaving, so it does
            // not carry over to the previous screen.
            if (sharedViewModel.appliedCouponData != null) {
                removeSelectedCoupon(CouponRemoval.ON_BACK_PRESS)
            }
            findNavController().navigateUp()
        }


        binding.bookingScreenCallChargerHost.setOnClickListener {
            callChargerOwner(boltCharger.incharge?.phoneNumber)
        }

        setupVehicleTypeRadioGroupCheckedListener()

        binding.bookingScreenEnterCouponCodeEt.addTextChangedListener(couponCodeEditTextWatcher)

        bindProgressButton(binding.bookChargerButton)

        setBookingDurationSliderOnChangeListeners()

        binding.bookChargerButton.setOnClickListener { bookCharger() }

        setApplyCouponButtonListener()

    }


    private fun autoPopulatePreviouslyBookedVehicleForConnectorType(vehicleType: String) {
        var vehicleForChargerToBook: VehicleListResponse.VehicleData? = null

        // runBlocking waits for the data store read on the calling thread, so
        // vehicleForChargerToBook is set before the loop below reads it. Any early return leaves
        // it null.
        runBlocking {
            val chargerToBook = boltCharger.charger ?: return@runBlocking
            // Only the first connector of the charger decides the lookup.
            val connectorToBook = chargerToBook.connectors?.firstOrNull() ?: return@runBlocking
            val connectorType = connectorToBook.type ?: return@runBlocking
            Timber.d("ConnectorToVehicleMapping chargerToBook connector type: $connectorType")
            vehicleForChargerToBook = dataStoreManager.getVehicleForBooking(
                connectorType, vehicleType
            )
        }

        // A return inside this loop exits the whole method, which also skips the not-selected card
        // check below.
        usersVehiclesList.forEach {
            if (vehicleForChargerToBook?._id == it._id) {
                when (it.vehicle?.type) {
                    "TWO_WHEELER" -> {
                        if (!binding.bookChargerVehicleTypeTwoWheelerRadioButton.isVisible) return
                        binding.bookChargerVehicleTypeTwoWheelerRadioButton.isChecked = true
                        sharedViewModel.selectedVehicle = it
                        populateVehicleModelTextView()
                        Timber.d("maniac autoPopulatePreviouslyBookedVehicleForConnectorType 2W ${vehicleForChargerToBook?.vehicle}")
                    }
                    "THREE_WHEELER" -> {
                        if (!binding.bookChargerVehicleTypeTwoWheelerRadioButton.isVisible) return
                        binding.bookChargerVehicleTypeThreeWheelerRadioButton.isChecked = true
                        sharedViewModel.selectedVehicle = it
                        populateVehicleModelTextView()
                        Timber.d("maniac autoPopulatePreviouslyBookedVehicleForConnectorType 3W ${vehicleForChargerToBook?.vehicle}")

                    }
                    "FOUR_WHEELER" -> {
                        if (!binding.bookChargerVehicleTypeTwoWheelerRadioButton.isVisible) return
                        binding.bookChargerVehicleTypeFourWheelerRadioButton.isChecked = true
                        sharedViewModel.selectedVehicle = it
                        populateVehicleModelTextView()
                        Timber.d("maniac autoPopulatePreviouslyBookedVehicleForConnectorType 4W ${vehicleForChargerToBook?.vehicle}")

                    }
                }
            }
        }
        // The card is shown only when no vehicle text has been filled in, either earlier or by the
        // loop above.
        if (binding.vehicleTextView.text.isNullOrEmpty()) {
            binding.vehicleNotSelectedCard.isVisible = true
        }

    }

    private fun populateVehicleModelTextView() {

        val selectedVehicle = sharedViewModel.selectedVehicle ?: return
        Timber.d("maniac inside populateVehicleModelTextView method ${selectedVehicle.vehicle}")
        // Only an exact empty nickname gives the short form, for example "X - Y" for company X and
        // model Y. A null nickname takes the else branch. A nickname N gives "N (X - Y)".
        if (selectedVehicle.nickname=="") {
            binding.vehicleTextView.setText("${selectedVehicle.vehicle?.company} - ${selectedVehicle.vehicle?.model}")
        } else {
            binding.vehicleTextView.setText("${selectedVehicle.nickname} (${selectedVehicle.vehicle?.company} - ${selectedVehicle.vehicle?.model})")
        }
        ensureVehicleTypeRadioButtonIsSetBasedOnModel(selectedVehicle)
        binding.vehicleNotSelectedCard.isVisible = false
        // The vehicle's model and company are stored in the view model before the capacity, time,
        // payment and SoC steps below run.
        assignVehicleModelAndCompanyToViewModel(selectedVehicle)
        calculateAndSetVehicleAndChargerBatteryCapacity(selectedVehicle)
        calculateMaxChargingTimeAndMaxAllowedBookingTime()
        calculatePaymentSummary()
        updateSocUI()
    }
}
