package com.valdevio.bolt.android.ui.fragments

import android.app.Activity.RESULT_OK
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.mirivo.common.logging.RudderStackLogger
import com.mirivo.log.BoltLog
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.isOCPICharger
import com.selviLix.android.data.OcpiBookingResponse
import com.selviLix.android.data.User
import com.selviLix.android.managers.BookingManager
import com.github.razir.progressbutton.hideProgress
import com.google.gson.Gson
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.coupon.api.CouponManager
import com.valdevio.bolt.android.databinding.FragmentBookChargerBinding
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager
import com.valdevio.bolt.android.payment.JusPayPaymentStatus
import com.valdevio.bolt.android.ui.extensions.popBackStack
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.user.data.CompatibleVehicleModel
import com.valdevio.bolt.android.vehicle.data.VehicleListResponse
import com.valdevio.bolt.android.viewmodels.BookChargerViewModel
import com.valdevio.bolt.android.viewmodels.VehicleViewModel
import com.valdevio.bolt.android.wallet.api.WalletManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class NewBookingDetailsSelectionFragment : Hilt_NewBookingDetailsSelectionFragment() {
    /**
     * The reason an applied coupon is being removed, passed to removeSelectedCoupon.
     */
    enum class CouponRemoval {
        VEHICLE_TYPE,
        RESET_TIMER,
        VEHICLE_SELECTED,
        COUPON_DIALOG,
        BOOKING_DURATION,
        ADD_NEW_COUPON,
        INVALID_AMOUNT,
        ON_BACK_PRESS
    }
    private val className = "NewBookingDetailsSelectionFragment"
    private var bookChargerBinding: FragmentBookChargerBinding? = null
    /**
     * Throws if read while the view binding is null, which is before the view is created or after
     * it is destroyed. The callbacks below check isAdded before touching it.
     */
    internal val binding get() = bookChargerBinding!!
    private val miscellaneousApiManager = BoltSdk.getMiscellaneousApisManager()
    private val bookingManager = BoltSdk.getBookingManager()
    /**
     * This view model is scoped to the activity, so its booking and coupon state outlives this
     * fragment and is shared with other fragments in the same activity.
     */
    internal val sharedViewModel: BookChargerViewModel by activityViewModels()

    lateinit var user: User
    lateinit var userToken: String

    private var bookButtonText: String = ""

    private var compatibleVehiclesMap: Map<String, List<CompatibleVehicleModel>?>? = null
    private var vehicleModel = ""
    private var vehicleCompany = ""
    private var estimatedEnergyConsumption: Double = 0.0

    /**
     * 7 × 60 × 1000 = 420000 ms.
     */
    private val ocpiBookingTimeOut = 7 * 60 * 1000L // 7 minutes
    private var ocpiBookingStatusTimer: CountDownTimer? = null
    private var ocpiConnector: BoltCharger.Charger.Connector? = null

    @Inject
    lateinit var walletManager: WalletManager

    @Inject
    lateinit var couponManager: CouponManager

    @Inject
    lateinit var sharedPrefDataStoreManager: SharedPrefDataStoreManager

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var gson : Gson

    private var maxBookingTimeAllowedForCharger = 0
    private var maxTimeToChargeForVehicle = 0f
    private lateinit var boltCharger: BoltCharger
    private lateinit var boltUserBuilder: BoltUser.Builder
    private var isTemporarilyNavigatingAway = false

    var reloadWallet = true


    private val bookingManagerCallback = object : BookingManager.Callback {

        override fun onBookingSuccessful(
            bookingId: String,
            chargerType: String,
            chargerId: String,
            bookingDuration: Double?,
            paymentType: String,
            cost: Float?,
            couponCode: String,
            selectedConnector: String,
        ) {
            // Booking results can arrive after the fragment is detached, when the binding and
            // context are no longer usable.
            if (!isAdded) return

            sharedViewModel.onBookingSuccessful(selectedConnector)
            RudderStackLogger.logChargerBooked(
                chargerId = chargerId,
                bookingId = bookingId,
                bookingBy = paymentType,
                couponCode = couponCode,
                cost = cost,
                bookingDuration = bookingDuration,
                walletBalance = sharedViewModel.walletBalance
            )
            Timber.d( "Book Charger Fragment onBookingSuccessful")
            // isAdded is checked again inside the posted block because the fragment may be
            // detached during the 500 ms delay.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (isAdded) {
                        popBackStack(R.id.chargerFragment)
                    }
                },
                500
            )
        }

        override fun onOcpiBookingSuccessful(response: OcpiBookingResponse) {
            if (!isAdded) return
        }

        override fun onOcpiBookingSessionStarted() {
            // The isAdded check is only inside the posted block, so this callback posts even when
            // the fragment is already gone.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (isAdded) {
                        popBackStack(R.id.chargerFragment)
                    }
                },
                500
            )
        }

        override fun onError(message: String) {
            if (isAdded) {
                // Re-enables the button and restores its text so the user can try booking again.
                binding.bookChargerButton.isClickable = true
                binding.bookChargerButton.hideProgress(bookButtonText)
                Toast.makeText(
                    requireContext(),
                    getString(R.string.unable_to_book_charger),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private val activityResultContract =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Any other result code, or a missing intent, leaves the button state untouched.
            // valueOf throws IllegalArgumentException if the extra is not an enum name, and !!
            // throws if it is absent.
            if (it.resultCode == RESULT_OK && it.data != null) {
                binding.bookChargerButton.isClickable = true
                when (
                    JusPayPaymentStatus.valueOf(
                        it.data?.getStringExtra("jusPayPaymentStatus")!!
                    )
                ) {
                    JusPayPaymentStatus.PAYMENT_SUCCESSFUL -> {
                        BoltLog.addDebugLog(className, "JusPay payment status success")
                        // Reads boltCharger, which must already be initialised or this throws
                        // UninitializedPropertyAccessException.
                        safeNavigateFromNavController(
                            R.id.action_bookChargerFragment_to_payment_status,
                            bundleOf("jusPayPaymentStatus" to "PAYMENT_SUCCESSFUL", "jusPayId" to it.data?.getStringExtra("jusPayId")!!, "paymentFor" to "BOOKING", "fromScreen" to "fromBookingScreen", "is_ocpi_booking" to boltCharger.isOCPICharger())
                        )
                    }

                    // Every status in this list reaches the status screen as PAYMENT_FAILED with
                    // an empty jusPayId.
                    JusPayPaymentStatus.CREATE_ORDER_FAILED,
                    JusPayPaymentStatus.PAYMENT_FAILED,
                    JusPayPaymentStatus.PAYMENT_ABORTED,
                    JusPayPaymentStatus.USER_PRESSED_BACK_BUTTON,
                    JusPayPaymentStatus.PAYMENT_PENDING,
                    JusPayPaymentStatus.PAYMENT_AUTHENTICATION_FAILED,
                    JusPayPaymentStatus.PAYMENT_AUTHORIZATION_FAILED,
                    JusPayPaymentStatus.PAYMENT_API_FAILED -> {
                        binding.bookChargerButton.isClickable = true
                        BoltLog.addDebugLog(className, "JusPay payment status ${JusPayPaymentStatus.valueOf(it.data?.getStringExtra("jusPayPaymentStatus")!!).name}")
                        binding.bookChargerButton.hideProgress(bookButtonText)
                        safeNavigateFromNavController(
                            R.id.action_bookChargerFragment_to_payment_status,
                            bundleOf("jusPayPaymentStatus" to "PAYMENT_FAILED", "jusPayId" to "", "paymentFor" to "BOOKING")
                        )
                    }
                }
            }
        }

    private val onBackPressCallback = object : OnBackPressedCallback(enabled = true) {
        override fun handleOnBackPressed() {
            // The coupon lives in the activity-scoped view model, so it is cleared here before
            // leaving. Otherwise it would still be applied the next time this screen opens.
            if (sharedViewModel.appliedCouponData != null) {
                removeSelectedCoupon(CouponRemoval.ON_BACK_PRESS)
            }
            findNavController().navigateUp()
        }
    }


    private val couponCodeEditTextWatcher = object : TextWatcher {
        private var isRemovingAppliedCoupon = false
        private var beforeText = ""
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
            // Kept so onTextChanged can tell whether the text was exactly the applied code before
            // this edit.
            beforeText = s.toString()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (sharedViewModel.appliedCouponData == null && s.isNotEmpty()) {
                updateCouponIcon(false)
            }
            sharedViewModel.appliedCouponData?.let {
                // The coupon is cleared only when the text changes away from the applied code. An
                // edit that leaves the text equal to the code keeps it applied.
                if (beforeText == it.code && s.toString() != it.code) {
                    isRemovingAppliedCoupon = true
                    sharedViewModel.clearCoupon()
                    // Recalculates the summary so the removed discount no longer shows.
                    calculatePaymentSummary()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {
            // The flag only lasts for a single change, so it is reset once the edit completes.
            if (isRemovingAppliedCoupon) isRemovingAppliedCoupon = false

            checkAndEnableApplyButton(s.toString())
        }
    }

    private var finalPayableAmount = 0f
    private var finalDiscountPayableAmount = 0f
    private var finalPlatformFee = 0.0

    private var estimatedAmountForEnergyBasedBooking: Pair<Float, Float>? = null

    private var usersVehiclesList: List<VehicleListResponse.VehicleData>? = null

    private val sharedVehicleViewModel: VehicleViewModel by activityViewModels()

}
