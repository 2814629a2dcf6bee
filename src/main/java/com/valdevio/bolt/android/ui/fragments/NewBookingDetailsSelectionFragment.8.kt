package com.valdevio.bolt.android.ui.fragments

import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import com.mirivo.log.BoltLog
import com.selviLix.android.BoltUser
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.isOCPICharger
import com.selviLix.android.api.v3.data.isOCPPCharger
import com.selviLix.android.data.User
import com.selviLix.android.managers.BookingManager
import com.github.razir.progressbutton.showProgress
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.coupon.api.CouponManager
import com.valdevio.bolt.android.login.data.isEnterpriseUser
import com.valdevio.bolt.android.ui.activities.JusPayPaymentActivity
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.utilities.roundOffTillTwoPlaces
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

@AndroidEntryPoint
class NewBookingDetailsSelectionFragment : Hilt_NewBookingDetailsSelectionFragment() {
    private val className = NewBookingDetailsSelectionFragment::class.java.simpleName

    private lateinit var boltCharger: BoltCharger
    private var ocpiConnector: BoltCharger.Charger.Connector? = null
    private lateinit var boltUserBuilder: BoltUser.Builder
    private var finalPayableAmount = 0f
    private var finalDiscountPayableAmount = 0f
    private var estimatedEnergyConsumption: Double = 0.0
    @Inject lateinit var couponManager: CouponManager
    private var isTemporarilyNavigatingAway: Boolean = false

    enum class Action {
        SETUP_WALLET,
        ADD_MONEY_AND_BOOK,
        BOOK_CHARGER,
    }

    private var bookButtonText: String? = null

    private lateinit var user: User
    private lateinit var userToken: String
    private val bookingManager: BookingManager

    private val activityResultContract: ActivityResultLauncher<Intent>

    private fun proceedAsPerBookingButtonTagState() {
        // The button's tag, not its label, decides the action. Each branch saves the current label
        // in bookButtonText before showProgress changes the button.
        when (binding.bookChargerButton.tag) {
            Action.BOOK_CHARGER -> {
                BoltLog.addDebugLog(className, "User action on Booking: ${Action.BOOK_CHARGER}")
                // Taps are blocked while the booking request runs, so a second tap cannot place a
                // second booking.
                binding.bookChargerButton.isClickable = false
                bookButtonText = binding.bookChargerButton.text.toString()
                binding.bookChargerButton.showProgress()
                if (boltCharger.isOCPICharger()) {
                    // An OCPI booking needs a connector id. When ocpiConnector or its id is null,
                    // no booking is sent and no waiting dialog is shown.
                    ocpiConnector?.id?.let { connectorId ->
                        bookingManager.bookOcpiCharger(
                            user = boltUserBuilder.build(),
                            chargerId = boltCharger.charger?.chargerId!!,
                            additionalId = boltCharger.charger?.additionalId!!,
                            connectorId = connectorId,
                            durationInMinutes = sharedViewModel.getTotalBookingTimeSelectedInMinutes(),
                            vehicleType = vehicleType,
                            vehicleMake = sharedViewModel.getVehicleModel(),
                            vehicleModel = sharedViewModel.getVehicleCompany(),
                            totalBookingCost = finalPayableAmount,
                            estimatedEnergyConsumption = estimatedEnergyConsumption.toFloat(),
                            discountAmount = finalDiscountPayableAmount,
                            couponData = sharedViewModel.getAppliedCouponData(),
                        )
                        // The dialog opens as soon as the request is made, not when a result
                        // arrives.
                        showOCPIWaitingDialog()
                    }
                } else {
                    // Chargers that are not OCPI are booked on their first connector.
                    bookingManager.postPaidBooking(
                        user = boltUserBuilder.build(),
                        chargerId = boltCharger.charger?.chargerId!!,
                        connectorId = boltCharger.charger?.connectors?.get(0)?.id.toString(),
                        context = requireContext(),
                        charger = boltCharger,
                        durationInMinutes = sharedViewModel.getTotalBookingTimeSelectedInMinutes(),
                        vehicleType = vehicleType,
                        vehicleMake = sharedViewModel.getVehicleModel(),
                        vehicleModel = sharedViewModel.getVehicleCompany(),
                        totalBookingCost = finalPayableAmount,
                        discountAmount = finalDiscountPayableAmount,
                        couponData = sharedViewModel.getAppliedCouponData(),
                    )
                }
            }
            // The button is made unclickable inside addMoneyToWallet, not here.
            Action.ADD_MONEY_AND_BOOK -> {
                BoltLog.addDebugLog(className, "User action on Booking: ${Action.ADD_MONEY_AND_BOOK}")
                bookButtonText = binding.bookChargerButton.text.toString()
                binding.bookChargerButton.showProgress()
                addMoneyToWallet(finalAmount = finalPayableAmount)
            }
            Action.SETUP_WALLET -> {
                BoltLog.addDebugLog(className, "User action on Booking: ${Action.SETUP_WALLET}")
                bookButtonText = binding.bookChargerButton.text.toString()
                val bundle = bundleOf("fromScreen" to "bookingScreen")
                // An enterprise user with no saved phone number must save one before reaching the
                // wallet. runBlocking blocks the calling thread until the first stored value is
                // read.
                if (requireContext().isEnterpriseUser()){
                    val enterpriseUserPhone = runBlocking { dataStoreManager.getEnterpriseUserPhoneNumber().first() }
                    if (enterpriseUserPhone.isEmpty()){
                        navigateToSaveEnterprisePhoneNumberFragment()
                    }else{
                        safeNavigateFromNavController(
                            R.id.action_bookChargerFragment_to_userWalletFragment,
                            bundle
                        )
                    }
                }else{

                    safeNavigateFromNavController(
                        R.id.action_bookChargerFragment_to_userWalletFragment,
                        bundle
                    )
                }
            }

        }
    }

    /**
     * Booking data is put in sharedViewModel before any navigation, and
     * isTemporarilyNavigatingAway is set, so the later steps can find it.
     */
    private fun addMoneyToWallet(finalAmount: Float) {
        // A negative top-up is clamped to zero. For example, -12.5 becomes 0f.
        val bookingAmountToBeAddedToWallet =
            if (getAmountToAddToWallet(finalAmount) > 0f) getAmountToAddToWallet(finalAmount) else 0f
        saveBookingDataInViewModel(
            charger = boltCharger,
            durationInMinutes = sharedViewModel.getTotalBookingTimeSelectedInMinutes(),
            estimatedAmount = finalAmount
        )
        binding.bookChargerButton.showProgress()
        BoltLog.addDebugLog(className, "Creating a JusPay Order for the amount $bookingAmountToBeAddedToWallet")
        binding.bookChargerButton.isClickable = false
        isTemporarilyNavigatingAway = true
        // An enterprise user with an empty stored phone number is sent to save one first, with the
        // payment details passed along. Everyone else goes straight to JusPay.
        if (requireContext().isEnterpriseUser()){
            val enterpriseUserPhone = runBlocking { dataStoreManager.getEnterpriseUserPhoneNumber().first() }
            if (enterpriseUserPhone.isEmpty()){
                val bundle = bundleOf(
                    "paymentAmount" to bookingAmountToBeAddedToWallet.roundOffTillTwoPlaces(),
                    "createOrderNotes" to sharedViewModel.getCreateJusPayOrderNotesForBooking(
                        chargerId = "0898b429d36f96"
                    ),
                    "paymentType" to "BOOKING_FEE",
                    "paymentFor" to "BOOKING"
                )
                safeNavigateFromNavController(
                    R.id.action_bookChargerFragment_to_saveEnterpriseUserPhoneNumberFragment,
                    bundle
                )
            }else{
                startJuspayPaymentsActivity(bookingAmountToBeAddedToWallet.roundOffTillTwoPlaces())
            }
        }else{
            startJuspayPaymentsActivity(bookingAmountToBeAddedToWallet.roundOffTillTwoPlaces())
        }
    }

    /**
     * This follows the same steps as addMoneyToWallet, with two differences. The bundle also says
     * whether the charger is OCPI, and isTemporarilyNavigatingAway is left unchanged.
     */
    private fun navigateToSaveEnterprisePhoneNumberFragment() {
        val bookingAmountToBeAddedToWallet =
            if (getAmountToAddToWallet(finalPayableAmount) > 0f) getAmountToAddToWallet(finalPayableAmount) else 0f
        saveBookingDataInViewModel(
            charger = boltCharger,
            durationInMinutes = sharedViewModel.getTotalBookingTimeSelectedInMinutes(),
            estimatedAmount = finalPayableAmount
        )
        binding.bookChargerButton.showProgress()
        BoltLog.addDebugLog(className, "Creating a JusPay Order for the amount $bookingAmountToBeAddedToWallet")
        binding.bookChargerButton.isClickable = false

        val bundle = bundleOf(
            "paymentAmount" to bookingAmountToBeAddedToWallet.roundOffTillTwoPlaces(),
            "createOrderNotes" to sharedViewModel.getCreateJusPayOrderNotesForBooking(
                chargerId = "0898b429d36f96"
            ),
            "paymentType" to "BOOKING_FEE",
            "paymentFor" to "BOOKING",
            "is_ocpi_booking" to boltCharger.isOCPICharger()
        )
        safeNavigateFromNavController(
            R.id.action_bookChargerFragment_to_saveEnterpriseUserPhoneNumberFragment,
            bundle
        )
    }

    /**
     * The amount is rounded again here. Rounding a value that already has two places leaves it the
     * same, for example 45.5 stays 45.5.
     */
    private fun startJuspayPaymentsActivity(amountRoundOffTillTwoPlaces: Float) {
        val intent = Intent(requireContext(), JusPayPaymentActivity::class.java).apply {
            putExtra("paymentAmount", amountRoundOffTillTwoPlaces.roundOffTillTwoPlaces())
            putExtra(
                "createOrderNotes",
                sharedViewModel.getCreateJusPayOrderNotesForBooking(chargerId = "0898b429d36f96") as Parcelable
            )
            putExtra("paymentType", "BOOKING_FEE")
        }
        // The payment result comes back through activityResultContract.
        activityResultContract.launch(intent)
    }

    private fun saveBookingDataInViewModel(
        charger: BoltCharger,
        durationInMinutes: Int,
        estimatedAmount: Float
    ) {
        // For an OCPP charger, chargerId "C1" with first connector 2 becomes "C1-2".
        var chargerId = charger.charger?.chargerId
        // OCPP chargers are booked by "<chargerId>-<first connector id>"
        if (charger.isOCPPCharger()) {
            chargerId = "$chargerId-${charger.charger?.connectors?.get(0)?.id}"
        }
        // Minutes are turned into fractional hours. For example, 90 becomes 1.5f.
        val durationInHours = durationInMinutes.toFloat() / 60

        // With a null charger id, nothing is stored in sharedViewModel.
        chargerId?.let {
            sharedViewModel.setChargerIdToBeBooked(chargerId = it)
            sharedViewModel.setVehicleType(vehicleType = vehicleType)
            // Only the payable amount is rounded. The coupon discount is stored as it is.
            sharedViewModel.setPayableAmount(payableAmount = estimatedAmount.roundOffTillTwoPlaces())
            sharedViewModel.setBookingDuration(bookingDuration = durationInHours)
            sharedViewModel.setVehicleModel(vehicle = sharedViewModel.getVehicleModel())
            sharedViewModel.setCouponDiscountAmount(couponDiscountAmount = finalDiscountPayableAmount)
        }
    }

    private fun setApplyCouponButtonListener() {
        binding.applyCouponButton.setOnClickListener {
            // The tag switches between "APPLY" and "REMOVE". Any other tag makes a tap do nothing.
            when (binding.applyCouponButton.tag) {
                "APPLY" -> {
                    // Spaces around the typed code are removed before it is checked.
                    val couponId = binding.bookingScreenEnterCouponCodeEt.text.trim().toString()
                    if (isCouponApplicable(couponId = couponId)) {
                        // The apply button is disabled before the request is sent, so a second tap
                        // cannot send the same coupon twice.
                        disableCouponApplyButton()
                        couponManager.applyCoupon(couponId = couponId, userToken = userToken)
                    }
                }
                "REMOVE" -> showCouponRemoveDialog()
            }
        }
    }

}
