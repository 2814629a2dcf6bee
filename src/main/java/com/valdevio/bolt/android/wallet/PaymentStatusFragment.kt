/*
 * Shows the outcome of a payment and, on success, finishes the follow-up step before leaving the
 * screen. Navigation arguments give the payment status, order id, purpose (booking or wallet
 * recharge), origin screen and OCPI flag; the Lottie animation is chosen from the status, and
 * everything else waits for that animation to end. For a successful non-OCPI booking, the fragment
 * collects the booking manager's active-booking state, polls for it after a delay, and then hands
 * the resulting booking to a charger control activity. Failures and wallet recharges update the
 * messages and pop the back stack instead.
 */
package com.valdevio.bolt.android.wallet

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.mirivo.common.logging.RudderStackLogger
import com.mirivo.log.BoltLog
import com.selviLix.android.BoltSdk
import com.selviLix.android.api.v3.data.ChargersModel
import com.selviLix.android.api.v3.data.isBoltBleCharger
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.BookingInternal
import com.selviLix.android.data.User
import com.selviLix.android.data.UserActiveBookingViewState
import com.selviLix.android.managers.BookingManager
import com.selviLix.android.ui.activities.ChargerControlActivity
import com.selviLix.android.ui.activities.LitePublicChargerControlActivity
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentPaymentStatusBinding
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.payment.SecondaryPaymentTransactionStatus
import com.valdevio.bolt.android.ui.extensions.popBackStack
import com.valdevio.bolt.android.utilities.isChargerBlazeDC
import com.valdevio.bolt.android.viewmodels.BookChargerViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class PaymentStatusFragment : Hilt_PaymentStatusFragment() {

    /**
     * Tag passed to every BoltLog call in this fragment.
     */
    internal val className = PaymentStatusFragment::class.java.name

    /**
     * Only non-null between onCreateView and onDestroyView.
     */
    private var paymentStatusBinding: FragmentPaymentStatusBinding? = null
    /**
     * Scoped to the activity, so coupon, wallet balance and vehicle data are shared with the
     * booking screens.
     */
    private val bookChargerViewModel: BookChargerViewModel by activityViewModels()
    private val bookingManager: BookingManager = BoltSdk.bookingManager

    @Inject
    lateinit var gson: Gson
    private lateinit var fromScreen: String
    /**
     * Either "BOOKING" or "WALLET_RECHARGE" selects a branch in setMessage,
     * performSecondaryTransactionAfterPayment and navigateAfterPaymentAndSecondaryTransaction; any
     * other value makes all three do nothing.
     */
    internal lateinit var paymentFor: String

    @Inject
    lateinit var dataStoreManager: DataStoreManager
    /**
     * Starts as the navigation argument, but is overwritten with "PAYMENT_FAILED" when the
     * follow-up booking step fails, so later checks take the failure path.
     */
    internal lateinit var paymentStatus: String
    internal lateinit var jusPayOrderId: String
    private var user: User? = null
    /**
     * True sends a successful payment straight back to the booking screen, with no polling for an
     * active booking.
     */
    private var isOcpiBooking: Boolean = false

    /**
     * Throws if read before onCreateView or after onDestroyView, which is why the delayed and
     * collected callbacks check isAdded first.
     */
    internal val binding get() = paymentStatusBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        paymentStatusBinding = FragmentPaymentStatusBinding.inflate(inflater)
        BoltLog.addScreenViewLog(className)

        // Missing arguments become empty strings, which match no status or purpose branch below.
        paymentStatus = arguments?.getString("jusPayPaymentStatus").orEmpty()
        jusPayOrderId = arguments?.getString("jusPayId").orEmpty()
        paymentFor = arguments?.getString("paymentFor").orEmpty()
        fromScreen = arguments?.getString("fromScreen").orEmpty()
        // Missing arguments, or a missing key, both give false.
        isOcpiBooking = arguments?.getBoolean("is_ocpi_booking") ?: false

        // Blocks until the data store emits, and throws if no user is stored.
        user = runBlocking {
            dataStoreManager.getUser().first()
        }!!

        // The token is captured once here and reused by the delayed booking poll.
        val userToken = runBlocking {
            dataStoreManager.getUserToken().first()
        }.orEmpty()

        Firebase.crashlytics.log("PaymentStatusFragment: juspayOrderId: $jusPayOrderId, paymentStatus: $paymentStatus, paymentFor: $paymentFor, fromScreen: $fromScreen")


        // All follow-up work is driven from the end of the animation, so if the status is neither
        // success nor failure, no animation is set and nothing below runs.
        binding.paymentStatusDialogLottieView.addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // Animation has started
            }

            override fun onAnimationEnd(animator: Animator) {
                // Example: status "PAYMENT_SUCCESSFUL", purpose "BOOKING", not OCPI shows the
                // pending message, starts collecting booking states, then polls after 3000 ms.
                if (paymentStatus == "PAYMENT_SUCCESSFUL") {
                    if (!isOcpiBooking) {

                        setMessage(SecondaryPaymentTransactionStatus.PENDING)
                        observeViewStates()
                        // The collector is started before the poll is scheduled, so it is already
                        // running when the poll begins.
                        performSecondaryTransactionAfterPayment(userToken)

                    }
                    else {
                        popBackStack(this@PaymentStatusFragment, R.id.bookChargerFragment)
                    }

                } else {
                    // For a booking this pops back to bookChargerFragment; for a wallet recharge
                    // it pops to myWalletFragment after 3000 ms.
                    setMessage(SecondaryPaymentTransactionStatus.FAILED)
                    navigateAfterPaymentAndSecondaryTransaction()
                }
            }

            override fun onAnimationCancel(animator: Animator) {
                // Animation has been cancelled
            }

            override fun onAnimationRepeat(animator: Animator) {
                // Animation has repeated
            }
        })

        // Titles set here are replaced by setMessage once the animation ends.
        if (paymentStatus == "PAYMENT_SUCCESSFUL") {
            binding.paymentSuccessTitle.text = getString(R.string.success_string)
            binding.paymentStatusDialogLottieView.setAnimation(R.raw.success_animation)

        } else if (paymentStatus == "PAYMENT_FAILED") {
            binding.paymentSuccessTitle.text = getString(R.string.failed)
            binding.paymentStatusDialogLottieView.setAnimation(R.raw.failed_animation)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        paymentStatusBinding = null
    }

    /**
     * Booking results arrive asynchronously through observeViewStates, while a wallet recharge
     * goes straight to navigation.
     */
    private fun performSecondaryTransactionAfterPayment(userToken: String) {
        if (paymentFor == "BOOKING") {
            BoltLog.addDebugLog(className, "Creating booking for order id $jusPayOrderId")

            Firebase.crashlytics.log("PaymentStatusFragment: getting booking details")

            // The 3000 ms delay runs on the main thread, and isAdded stops the poll if the user
            // has already left the screen.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (isAdded) {
                        bookingManager.pollGetUsersActiveBookingsApiAfterPayment(
                            userToken,
                            "YOUR_API_TOKEN",
                        )
                    }
                },
                3000,
            )
        } else if (paymentFor == "WALLET_RECHARGE") {
            BoltLog.addDebugLog(className, "Doing wallet recharge for order id $jusPayOrderId")

            Firebase.crashlytics.log("PaymentStatusFragment: getting wallet details")

            navigateAfterPaymentAndSecondaryTransaction()
        }
    }

    /**
     * For bookings the status argument decides the text; for wallet recharges it is ignored and
     * the paymentStatus field decides instead.
     */
    internal fun setMessage(secondaryPaymentTransactionStatus: SecondaryPaymentTransactionStatus) {
        if (paymentFor == "BOOKING") {
            when (secondaryPaymentTransactionStatus) {
                SecondaryPaymentTransactionStatus.PENDING -> {
                    binding.paymentSuccessTitle.text =
                        getString(R.string.booking_charger_payment_status_title)
                    binding.paymentSuccessMessage.text =
                        getString(R.string.booking_charger_payment_status_message)
                }

                else -> {
                    binding.paymentSuccessTitle.text =
                        getString(R.string.booking_charger_failed_payment_status_title)
                    binding.paymentSuccessMessage.text =
                        getString(R.string.payment_failed_for_booking)
                }
            }
        } else if (paymentFor == "WALLET_RECHARGE") {
            if (paymentStatus == "PAYMENT_SUCCESSFUL") {
                binding.paymentSuccessTitle.text =
                    getString(R.string.updating_wallet_balance_title)
                binding.paymentSuccessMessage.text =
                    getString(R.string.updating_wallet_balance_message)
            } else {
                binding.paymentSuccessTitle.text =
                    getString(R.string.updating_wallet_balance_failed)
                binding.paymentSuccessMessage.text =
                    getString(R.string.updating_wallet_balance_failed_message)
            }
        }
    }

    /**
     * Tied to the view lifecycle, so collection ends with onDestroyView.
     */
    private fun observeViewStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            bookingManager.userActiveBookingListStateFlow.collect {
                when (it) {
                    is UserActiveBookingViewState.ActiveBooking -> {
                        if (isAdded) {
                            BoltLog.addDebugLog(
                                className,
                                "For order id $jusPayOrderId, payment status is $paymentStatus  for $paymentFor, secondary transaction success",
                            )
                            // Either value may be null, in which case
                            // navigateAfterPaymentAndSecondaryTransaction shows the failure state
                            // instead of navigating.
                            navigateAfterPaymentAndSecondaryTransaction(
                                it.activeBookingData?.booking,
                                it.activeBookingData?.chargerDetails,
                            )
                        }
                    }

                    // The UI is touched only while the fragment is added. The collector is tied
                    // to the view's lifecycle, so it stops when the view is destroyed.
                    UserActiveBookingViewState.Error -> {
                        BoltLog.addDebugLog(
                            className,
                            "For order id $jusPayOrderId, payment status is $paymentStatus  for $paymentFor, secondary transaction failed",
                        )
                        if (isAdded) {
                            // Hides the progress bar, since no further result is expected for this
                            // payment.
                            binding.pbPaymentStatus.isVisible = false
                            // Marks the payment as failed so any later branch on paymentStatus
                            // treats it as a failure.
                            paymentStatus = "PAYMENT_FAILED"
                            setMessage(SecondaryPaymentTransactionStatus.FAILED)
                            binding.paymentStatusDialogLottieView.setAnimation(R.raw.failed_animation)
                        }
                    }
                }
            }
        }
    }

    /**
     * Both parameters default to null, as in the failure and wallet calls, which only use
     * paymentFor and paymentStatus.
     */
    internal fun navigateAfterPaymentAndSecondaryTransaction(
        bookingInternal: BookingInternal? = null,
        chargerData: ChargersModel.ChargerData? = null,
    ) {
        if (paymentFor == "BOOKING") {
            if (paymentStatus == "PAYMENT_SUCCESSFUL") {
                // Booking and charger data are both needed to build BookingData; without either,
                // the screen switches to the failure state and stays here.
                if (bookingInternal != null && chargerData != null) {
                    val bookingData = BookingData(
                        bookingInternal,
                        chargerData,
                    )
                    updateBookingData(bookingData)
                    startChargerControlActivityAfterBooking(bookingData)
                } else {
                    paymentStatus = "PAYMENT_FAILED"
                    setMessage(SecondaryPaymentTransactionStatus.FAILED)
                    binding.paymentStatusDialogLottieView.setAnimation(R.raw.failed_animation)
                }
            } else {
                // A failed booking payment returns the user to the booking screen.
                popBackStack(this, R.id.bookChargerFragment)
            }
        } else if (paymentFor == "WALLET_RECHARGE") {
            // The 3000 ms delay leaves the wallet message visible before the wallet screen is
            // shown again; it is skipped if the fragment is no longer added.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (isAdded) {
                        popBackStack(this, R.id.myWalletFragment)
                    }
                },
                3000,
            )
        }
    }

    /**
     * Called only after a successful booking, before the control activity starts.
     */
    private fun updateBookingData(bookingData: BookingData) {
        bookChargerViewModel.clearCoupon()

        // save default vehicle
        if (!bookingData.chargerDetails.charger.connectors.isNullOrEmpty()) {
            // Only the first connector's type is saved; for example, with two connectors, the type
            // at index 0 becomes the default vehicle, and a null type saves nothing.
            bookingData.chargerDetails.charger.connectors?.get(0)?.type?.apply(
                bookChargerViewModel::saveVehicle,
            )
        }

        // log event chargerBooked
        bookingData.chargerDetails.charger.apply {
            // The nested apply blocks resolve chargerId from the charger and id, paymentType,
            // amount and bookingDuration from the booking.
            bookingData.booking.apply {
                RudderStackLogger.logChargerBooked(
                    chargerId = chargerId,
                    bookingId = id,
                    paymentSource = paymentType,
                    couponCode = bookChargerViewModel.appliedCouponData?.code,
                    cost = amount,
                    bookingDuration = bookingDuration,
                    walletBalance = bookChargerViewModel.walletBalance,
                )
            }
        }
    }

    /**
     * The charger model decides which control screen opens; after either one starts, the stack is
     * popped back to chargerFragment.
     */
    private fun startChargerControlActivityAfterBooking(
        bookingData: BookingData,
    ) {
        // The three OCPP levels and Blaze DC models use the full control screen; every other model
        // uses the lite screen.
        if (bookingData.chargerDetails.charger.modelId == "OCPP_LEVEL_1" ||
            bookingData.chargerDetails.charger.modelId == "OCPP_LEVEL_2" ||
            bookingData.chargerDetails.charger.modelId == "OCPP_LEVEL_3" ||
            isChargerBlazeDC(bookingData.chargerDetails.charger.modelId)
        ) {
            startChargerControlActivity(
                bookingData,
            )
        } else {
            // Only BLE chargers have their booking id stored locally before the lite screen opens.
            if (bookingData.chargerDetails.isBoltBleCharger()) {
                bookingManager.insertBookingIdInDbIfBleBooking(bookingData = bookingData)
            }
            startBoltLiteChargerControlActivity(
                bookingData,
            )
        }

        popBackStack(fragment = this, R.id.chargerFragment)
    }

    private fun startBoltLiteChargerControlActivity(
        booking: BookingData,
    ) {
        // The booking is passed as JSON under "bookingObjectArgKey", and the receiving activity
        // must parse it back into BookingData.
        Intent(context, LitePublicChargerControlActivity::class.java).also {
            it.putExtras(
                bundleOf(
                    "bookingObjectArgKey" to gson.toJson(booking),
                    "apiToken" to "YOUR_API_TOKEN",
                ),
            )
            requireContext().startActivity(it)
        }
        // Booking state in the manager is cleared only after the activity has been started with
        // its copy of the booking.
        bookingManager.cleanUpBookingVariables()
    }

    /**
     * Same extras and cleanup as the lite path, but opens ChargerControlActivity.
     */
    private fun startChargerControlActivity(
        bookingData: BookingData,
    ) {
        Intent(context, ChargerControlActivity::class.java).also {
            it.putExtras(
                bundleOf(
                    "bookingObjectArgKey" to gson.toJson(bookingData),
                    "apiToken" to "YOUR_API_TOKEN",
                ),
            )
            requireContext().startActivity(it)
        }
        bookingManager.cleanUpBookingVariables()
    }
}
