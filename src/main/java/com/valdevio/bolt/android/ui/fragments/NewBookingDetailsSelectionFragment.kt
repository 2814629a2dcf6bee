/*
 * Runs the booking screen for one charger. onCreate decodes the charger from JSON arguments, plus
 * a connector for OCPI chargers, and loads the user, token and vehicles from data stores. Picking
 * a vehicle type, a vehicle or a duration flows through populateVehicleModelTextView or the slider
 * listener into calculatePaymentSummary. That method sets the estimate, platform fee and discount,
 * and puts an Action tag on the book button. A click dispatches on that tag to a direct booking, a
 * payment for the wallet shortfall, or wallet setup. Selections live in activity-scoped view
 * models, which onDestroy resets unless the navigation away is temporary.
 */
package com.valdevio.bolt.android.ui.fragments

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.load
import coil.request.ImageRequest
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.microsoft.clarity.Clarity
import com.mirivo.common.logging.RudderStackLogger
import com.mirivo.log.BoltLog
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.ChargerVehicleModel
import com.selviLix.android.api.v3.data.getImage
import com.selviLix.android.api.v3.data.getOcpiChargerPrice
import com.selviLix.android.api.v3.data.getOcpiConnectorPowerRating
import com.selviLix.android.api.v3.data.isBlazeCharger
import com.selviLix.android.api.v3.data.isLevel2OrLevel3OCPPCharger
import com.selviLix.android.api.v3.data.isOCPICharger
import com.selviLix.android.api.v3.data.isOCPPCharger
import com.selviLix.android.api.v3.data.isOCPPLevel3Charger
import com.selviLix.android.api.v3.data.isPaidCharger
import com.selviLix.android.data.OcpiBookingResponse
import com.selviLix.android.data.OtaConfigurationModel
import com.selviLix.android.data.User
import com.selviLix.android.managers.BookingManager
import com.selviLix.android.ui.fragments.charger_details.CustomSuccessDialogFragment
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.coupon.api.CouponManager
import com.valdevio.bolt.android.databinding.FragmentBookChargerBinding
import com.valdevio.bolt.android.login.data.isEnterpriseUser
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager
import com.valdevio.bolt.android.payment.JusPayPaymentStatus
import com.valdevio.bolt.android.ui.activities.BoltChargerOtaUpdateActivity
import com.valdevio.bolt.android.ui.activities.JusPayPaymentActivity
import com.valdevio.bolt.android.ui.adapters.SelectMyVehicleListAdapter
import com.valdevio.bolt.android.ui.extensions.DialogUtils
import com.valdevio.bolt.android.ui.extensions.getNavigationResult
import com.valdevio.bolt.android.ui.extensions.hideBottomNav
import com.valdevio.bolt.android.ui.extensions.popBackStack
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.user.data.CompatibleVehicleModel
import com.valdevio.bolt.android.utilities.calculateChargerPlatformFee
import com.valdevio.bolt.android.utilities.enableHapticOnclick
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import com.valdevio.bolt.android.utilities.isNull
import com.valdevio.bolt.android.utilities.isOnline
import com.valdevio.bolt.android.utilities.roundOffTillTwoPlaces
import com.valdevio.bolt.android.utilities.toPx
import com.valdevio.bolt.android.vehicle.data.VehicleListResponse
import com.valdevio.bolt.android.vehicle.data.VehicleListResponse.VehicleData
import com.valdevio.bolt.android.viewmodels.BookChargerViewModel
import com.valdevio.bolt.android.viewmodels.VehicleViewModel
import com.valdevio.bolt.android.wallet.api.WalletManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@SuppressLint("UseCompatLoadingForDrawables")
@AndroidEntryPoint
class NewBookingDetailsSelectionFragment : Hilt_NewBookingDetailsSelectionFragment() {
    /**
     * Tells removeSelectedCoupon why the coupon is being dropped. The name goes into the debug
     * log, and only ADD_NEW_COUPON leaves the typed code in the coupon text field.
     */
    enum class CouponRemoval {
        VEHICLE_TYPE,
        RESET_TIMER,
        VEHICLE_SELECTED,
        COUPON_DIALOG,
        BOOKING_DURATION,
        ADD_NEW_COUPON,
        INVALID_AMOUNT,
        ON_BACK_PRESS;
    }

    /**
     * setupWalletAndBookChargerStates stores one of these as the book button's tag, and
     * proceedAsPerBookingButtonTagState reads it back on click. If no tag has been set, the when
     * there matches nothing and the click only runs the validation.
     */
    enum class Action {
        SETUP_WALLET, ADD_MONEY_AND_BOOK, BOOK_CHARGER
    }

    val className = NewBookingDetailsSelectionFragment::class.java.simpleName
    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter below throws
     * NullPointerException if it is read outside that span, so delayed and asynchronous code must
     * not reach it after the view is gone.
     */
    private var bookChargerBinding: FragmentBookChargerBinding? = null
    internal val binding get() = bookChargerBinding!!
    private val miscellaneousApiManager = BoltSdk.miscellaneousApisManager
    private val bookingManager = BoltSdk.bookingManager
    /**
     * Activity-scoped, so the vehicle, duration, coupon and wallet balance survive trips to the
     * payment, add-vehicle and dialog destinations and back.
     */
    internal val sharedViewModel: BookChargerViewModel by activityViewModels()

    /**
     * Both are filled in onCreate by setupUserBuilderObject. userToken is sent with coupon
     * requests, and user.id is used for the wallet fetch in onResume.
     */
    lateinit var user: User
    lateinit var userToken: String

    /**
     * Saved just before showProgress replaces the button label, so that hideProgress can put the
     * same label back after an error or a dismissed dialog.
     */
    private var bookButtonText: String = ""

    /**
     * Keyed by charger model id. It is loaded only for Blaze chargers that have a model id, and
     * stays null otherwise, which makes the compatibility link do nothing.
     */
    private var compatibleVehiclesMap: Map<String, List<CompatibleVehicleModel>>? = null
    private var vehicleModel = ""
    private var vehicleCompany = ""
    /**
     * Set only on the OCPI path of calculatePaymentSummary, from the second value of the estimate
     * pair, and passed as a Float to bookOcpiCharger.
     */
    private var estimatedEnergyConsumption: Double = 0.0

    private val ocpiBookingTimeOut = 7 * 60 * 1000L // 7 minutes
    /**
     * lateinit, so onDestroyView checks isInitialized before cancelling it; reading it
     * uninitialized would throw.
     */
    private lateinit var ocpiBookingStatusTimer: CountDownTimer
    /**
     * Decoded from the "connector" argument only for OCPI chargers. The OCPI image, power rating,
     * price, power type and booking connector id all come from it.
     */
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

    /**
     * Counted in hours; calculateMaxChargingTimeAndMaxAllowedBookingTime multiplies it by 60 to
     * get slider minutes.
     */
    private var maxBookingTimeAllowedForCharger = 0
    /**
     * Counted in minutes. It positions the vehicle's full-charge mark on the slider.
     */
    private var maxTimeToChargeForVehicle = 0f
    private lateinit var boltCharger: BoltCharger
    private lateinit var boltUserBuilder: BoltUser.Builder
    /**
     * Set before going to add a vehicle or to pay, and cleared in onResume. While it is true,
     * onDestroy keeps the shared view model's state.
     */
    private var isTemporarilyNavigatingAway = false

    var reloadWallet = true


    /**
     * Registered in setupVariousObservableViewsAndCallbacks and removed in onDestroyView. Each
     * method checks isAdded because a result may arrive after the fragment has been detached.
     */
    private val bookingManagerCallback = object : BookingManager.Callback {

        override fun onBookingSuccessful(
            bookingId: String?,
            chargerType: String?,
            chargerId: String?,
            bookingDuration: Double?,
            paymentType: String?,
            cost: Float?,
            couponCode: String?,
            selectedConnector: String?,
        ) {
            if (!isAdded) return

            // Passes the connector to the view model, logs the booking with the current wallet
            // balance, and then pops back to the charger screen.
            sharedViewModel.onBookingSuccessful(selectedConnector)
            RudderStackLogger.logChargerBooked(
                chargerId = chargerId,
                bookingId = bookingId,
                paymentSource = paymentType,
                couponCode = couponCode,
                cost = cost,
                bookingDuration = bookingDuration,
                walletBalance = sharedViewModel.walletBalance
            )
            Timber.d( "Book Charger Fragment onBookingSuccessful")
            // The pop runs 500 ms later, so isAdded is checked again inside the runnable; the
            // fragment may leave during the wait.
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

        // Same delayed pop as a successful post-paid booking. There is no early isAdded check
        // here, so the runnable's check is the only guard.
        override fun onOcpiBookingSessionStarted() {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (isAdded) {
                        popBackStack(R.id.chargerFragment)
                    }
                },
                500
            )
        }

        // Restores the book button so the user can try again, and shows a generic toast; the
        // message argument is not displayed.
        override fun onError(message: String) {
            if (isAdded) {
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

    /**
     * Registered as a field initializer, because activity result launchers must be registered
     * before the fragment reaches STARTED. Only RESULT_OK results that carry data are handled, and
     * the "jusPayPaymentStatus" extra must hold an exact JusPayPaymentStatus name: valueOf throws
     * on any other string, and the !! throws if the extra is missing.
     */
    private val activityResultContract =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_OK && it.data != null) {
                binding.bookChargerButton.isClickable = true
                when (
                    JusPayPaymentStatus.valueOf(
                        it.data?.getStringExtra("jusPayPaymentStatus")!!
                    )
                ) {
                    // The success navigation forwards the payment id and whether this is an OCPI
                    // booking, so the payment status screen can go on with the booking.
                    JusPayPaymentStatus.PAYMENT_SUCCESSFUL -> {
                        BoltLog.addDebugLog(className, "JusPay payment status success")
                        safeNavigateFromNavController(
                            R.id.action_bookChargerFragment_to_payment_status,
                            bundleOf("jusPayPaymentStatus" to "PAYMENT_SUCCESSFUL", "jusPayId" to it.data?.getStringExtra("jusPayId")!!, "paymentFor" to "BOOKING", "fromScreen" to "fromBookingScreen", "is_ocpi_booking" to boltCharger.isOCPICharger())
                        )
                    }

                    // Every failure, abort, pending or back-press status leads to the same
                    // PAYMENT_FAILED navigation with an empty payment id, after the button has
                    // been restored.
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

    /**
     * Added in onCreate with the fragment as lifecycle owner, so it intercepts back only while the
     * fragment is started. The coupon is cleared first so that the activity-scoped view model does
     * not carry it into the next visit.
     */
    private val onBackPressCallback = object : OnBackPressedCallback(enabled = true) {
        override fun handleOnBackPressed() {
            if (sharedViewModel.appliedCouponData != null) {
                removeSelectedCoupon(CouponRemoval.ON_BACK_PRESS)
            }
            findNavController().navigateUp()
        }
    }


    /**
     * beforeText keeps the text from before each edit, so onTextChanged can tell that the user
     * edited away from the applied code. Example: the applied code is "SAVE10", the user deletes
     * one character, beforeText is "SAVE10" and the new text is "SAVE1", so the coupon is cleared
     * and the summary is recomputed without a discount.
     */
    private val couponCodeEditTextWatcher = object : TextWatcher {
        private var isRemovingAppliedCoupon = false
        private var beforeText = ""
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
            beforeText = s.toString()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // While no coupon is applied, any typed text switches the field icon back to the offer
            // tag.
            if (sharedViewModel.appliedCouponData == null && s.isNotEmpty()) {
                updateCouponIcon(false)
            }
            sharedViewModel.appliedCouponData?.let {
                if (beforeText == it.code && s.toString() != it.code) {
                    isRemovingAppliedCoupon = true
                    sharedViewModel.clearCoupon()
                    calculatePaymentSummary()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {
            if (isRemovingAppliedCoupon) isRemovingAppliedCoupon = false

            // Does nothing while a coupon is still applied; once an edit has cleared it, the
            // button is enabled or disabled by the text length.
            checkAndEnableApplyButton(s.toString())
        }
    }

    /**
     * Set by populatePaymentSummaryViews from calculatePriceWithDiscount: the amount payable after
     * the coupon, and the coupon discount. Both are sent with the booking and drive the wallet
     * state of the button.
     */
    var finalPayableAmount = 0f
    var finalDiscountPayableAmount = 0f
    /**
     * The platform fee after its percentage discount. calculatePlatformFee sets it, and
     * resetPaymentSummaryViews sets it back to 0.0.
     */
    var finalPlatformFee = 0.0

    /**
     * first is the estimated energy cost and second is the estimated energy in kWh. It is lateinit
     * and assigned in calculatePaymentSummary, so updateSocUI and bookCharger must run after at
     * least one summary calculation.
     */
    private lateinit var estimatedAmountForEnergyBasedBooking: Pair<Float, Float>

    /**
     * Loaded in onCreate. For Blaze chargers it is narrowed to compatible vehicles, and it is
     * reloaded when a new vehicle is added.
     */
    private lateinit var usersVehiclesList: List<VehicleListResponse.VehicleData>

    private val sharedVehicleViewModel: VehicleViewModel by activityViewModels()

    /**
     * The arguments must carry "boltChargerObj". Otherwise boltCharger stays uninitialized, and
     * the next read of it, in extractChargerObjectFromArguments itself, throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        extractChargerObjectFromArguments(arguments)
        setupUserBuilderObject()
        BoltLog.addDebugLog(className, "Charger Details for booking: $boltCharger")
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressCallback)
    }

    /**
     * Both objects arrive as JSON strings and are decoded with the injected Gson, which Hilt has
     * already provided by the time onCreate runs.
     */
    private fun extractChargerObjectFromArguments(it: Bundle?) {
        if (it != null && it.containsKey("boltChargerObj")) {
            boltCharger =
                gson.fromJson(
                    it.getString("boltChargerObj"),
                    BoltCharger::class.java
                )
        }

        // The connector is decoded only for OCPI chargers; for any other charger ocpiConnector
        // stays null.
        if (boltCharger.isOCPICharger() && it != null && it.containsKey("connector")) {
            ocpiConnector =
                gson.fromJson(it.getString("connector"), BoltCharger.Charger.Connector::class.java)
        }

        // Runs after the charger is known, because the booking limit and the vehicle filtering
        // both read boltCharger.
        setupChargerRelatedVariables()
    }

    /**
     * Blocks the main thread to read the first value of each data store flow. The !! operators
     * throw when no token or user is stored, so this screen needs a signed-in user.
     */
    private fun setupUserBuilderObject() {
        userToken = runBlocking { sharedPrefDataStoreManager.getUserTokenFromDataStore().first() }!!
        user = runBlocking { sharedPrefDataStoreManager.getUserFromDataStore().first() }!!

        // The builder is kept, and build() is called fresh for each booking request, with the
        // user's id, email and phone.
        boltUserBuilder = BoltUser.Builder(
            requireContext(),
            "YOUR_BOLT_API_KEY",
            user.id!!
        )
        boltUserBuilder.setEmail(user.email)
        boltUserBuilder.setPhoneNumber(user.phone)
    }

    /**
     * Sets the per-charger booking limit and then the user's usable vehicles.
     */
    private fun setupChargerRelatedVariables() {
        boltCharger.charger?.maxBookingDuration?.let {
            maxBookingTimeAllowedForCharger = it
        }

        // In case the value of getMaxBookingDuration() is null or zero
        maxBookingTimeAllowedForCharger = boltCharger.charger?.maxBookingDuration.let {
            // A missing or zero maximum becomes 20, so null gives 20, 0 gives 20 and 8 stays 8. In
            // slider minutes these are 1200 and 480.
            if (it == null || it == 0) 20 else it
        }


        getUsersVehiclesListAndFilterCompatibleVehicles()
    }

    /**
     * Blocking read of the stored vehicle list, followed by the Blaze compatibility filter. It
     * runs from onCreate and again when a vehicle is added.
     */
    private fun getUsersVehiclesListAndFilterCompatibleVehicles() {
        usersVehiclesList = runBlocking {
            dataStoreManager.getMyVehicleList().first()
        }

        filterCompatibleVehiclesList()
    }

    private fun filterCompatibleVehiclesList() {
        val chargerModelID = boltCharger.charger?.modelId
        // Only Blaze chargers that have a model id are filtered. Every other charger keeps the
        // full vehicle list.
        if (chargerModelID != null && boltCharger.isBlazeCharger()) {
            compatibleVehiclesMap = runBlocking {
                dataStoreManager.getUserConfig().first()?.chargerVehicleCompatibility
            }

            val compatibleVehicles: List<CompatibleVehicleModel>? =
                compatibleVehiclesMap?.get(chargerModelID)

            // When the config has no entry, or an empty one, for this model, the list is left
            // unfiltered instead of being emptied.
            if (compatibleVehicles.orEmpty().isNotEmpty()) {
                // Vehicles are kept when their vehicle _id appears in the compatible list.
                // it.vehicle!! throws for a stored entry that has no vehicle details.
                usersVehiclesList = usersVehiclesList.filter {
                    arrayContains(compatibleVehicles!!, it.vehicle!!)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Clarity.setCurrentScreenName("BookChargerScreen")
        bookChargerBinding = FragmentBookChargerBinding.inflate(layoutInflater)
        hideBottomNav()
        Firebase.crashlytics.log("NewBookingDetailsSelectionFragment onCreateView")
        BoltLog.addScreenViewLog(className)

        // Runs first, making visible each vehicle type the charger lists. The model rule then runs
        // second and can hide some of them: a Level 2 or Level 3 OCPP charger that lists
        // TWO_WHEELER still ends up offering only four-wheelers.
        toggleVehicleTypeRadioBasedOnSupportedVehicleType()
        toggleVehicleTypeRadioBasedOnChargerModel()
        return binding.root
    }

    /**
     * OCPP Level 2 or 3 chargers hide the two- and three-wheeler options, and Blaze chargers hide
     * the four-wheeler option.
     */
    private fun toggleVehicleTypeRadioBasedOnChargerModel() {
        if (boltCharger.isLevel2OrLevel3OCPPCharger()) {
            binding.bookChargerVehicleTypeTwoWheelerRadioButton.visibility = View.GONE
            binding.bookChargerVehicleTypeThreeWheelerRadioButton.visibility = View.GONE
        } else if (boltCharger.isBlazeCharger()) {
            binding.bookChargerVehicleTypeFourWheelerRadioButton.visibility = View.GONE
        }
    }

    /**
     * Only sets buttons to VISIBLE and never hides any. Types the charger does not list keep
     * whatever visibility the layout gives them.
     */
    private fun toggleVehicleTypeRadioBasedOnSupportedVehicleType() {
        val chargerVehicleType = boltCharger.charger?.vehicleType
        if (!chargerVehicleType.isNullOrEmpty()) {

            for (vehicleType in chargerVehicleType) {
                when (vehicleType) {
                    "TWO_WHEELER" -> binding.bookChargerVehicleTypeTwoWheelerRadioButton.visibility =
                        View.VISIBLE

                    "FOUR_WHEELER" -> binding.bookChargerVehicleTypeFourWheelerRadioButton.visibility =
                        View.VISIBLE

                    "THREE_WHEELER" -> binding.bookChargerVehicleTypeThreeWheelerRadioButton.visibility =
                        View.VISIBLE
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The OTA prompt appears at most once for the lifetime of the shared view model, because
        // showOtaAlert sets wasOtaPopUpDisplayedOnce.
        if (!sharedViewModel.wasOtaPopUpDisplayedOnce)
            checkForOTA(boltCharger)

        // Charger views and the auto-selection of a previously booked vehicle run before any
        // listener is attached, so these programmatic radio checks cannot trigger the vehicle-type
        // reset.
        populateViews()

        populateChargingTimeRelatedViews()

        setupVariousObservableViewsAndCallbacks()

        setupVehicleModelListView()
        populateVehicleModelTextView()

        // When the user comes back with a coupon still applied in the shared view model, the
        // coupon UI is rebuilt from the stored subtext.
        if (sharedViewModel.appliedCouponData != null) {
            couponAlreadyAppliedButton()
            updateCouponIcon(true)
            if (binding.couponResponseMsgTv.visibility != View.VISIBLE)
                binding.couponResponseMsgTv.visibility = View.VISIBLE
            binding.couponResponseMsgTv
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_green))
            binding.couponResponseMsgTv.text = sharedViewModel.appliedCouponSubTextMessage
        }

        // Listeners are attached last, after the state above has been restored.
        setupClickListeners()

    }


    private fun populateViews() {
        populateChargerRelatedViews(boltCharger)

        binding.offerCouponTv.isSelected = true // so that marquee keeps running.

        toggleCouponAndWalletViewsBasisUsageType(boltCharger)

        // A null vehicle type lets the stored connector-to-vehicle lookup return a vehicle of any
        // type.
        autoPopulatePreviouslyBookedVehicleForConnectorType(null)

        scrollToVehicle()

        addCampaignData()
    }

    private fun populateChargingTimeRelatedViews() {
        val totalMinutes = sharedViewModel.totalBookingTimeSelectedInMinutes
        // The slider change listener is not attached yet at this point, so the hours and minutes
        // are split and written here by hand. Example: 95 minutes gives 1 and 35, shown as "01"
        // and "35".
        binding.chargingTimeSlider.value = totalMinutes.toFloat()

        val newHours = totalMinutes / 60
        val newMinutes = totalMinutes % 60

        sharedViewModel.selectedChargingTimeHours = newHours
        sharedViewModel.selectedChargingTimeMinutes = newMinutes

        binding.selectedChargingTimeHrValue.text = String.format("%02d", sharedViewModel.selectedChargingTimeHours)
        binding.selectedChargingTimeMinutesValue.text = String.format("%02d", sharedViewModel.selectedChargingTimeMinutes)
    }

    private fun scrollToVehicle() {
        binding.bookingScrollView.postDelayed({
            if (isAdded) {
                // Posted with a 100 ms delay so the layout has been measured, because top is 0
                // before layout. The target is 24 dp above the vehicle-type title.
                val targetY =
                    binding.bookChargerVehicleTypeTitle.top - 24.toPx(resources)
                binding.bookingScrollView.isSmoothScrollingEnabled = true
                binding.bookingScrollView.smoothScrollTo(0, targetY)
            }
        }, 100) // Adjust the delay as needed
    }

    private fun toggleCouponAndWalletViewsBasisUsageType(chargerObject: BoltCharger) {
        // The booking manager decides whether the charger is free from its id and usage type. If
        // either is missing the result is false, so the charger is treated as paid and the coupon
        // and wallet cards are shown.
        val usageType = chargerObject.charger?.chargerId?.let { chargerId ->
            chargerObject.charger?.usageType?.let { usageType ->
                bookingManager.isChargerFreeToUse(chargerId, usageType)
            }
        } ?: false
        if (!usageType) {
            binding.bookingScreenCouponCard.isVisible = true
            addCouponTag()
            binding.bookingScreenWalletDetailsCardView.isVisible = true
        } else {
            binding.bookingScreenCouponCard.isVisible = false
            binding.bookingScreenWalletDetailsCardView.isVisible = false
        }
    }

    //region populate charger related views
    private fun populateChargerRelatedViews(chargerObject: BoltCharger?) {
        if (chargerObject == null) return

        binding.chargerName.text = chargerObject.charger?.chargerName
        binding.chargerIdValue.text = chargerObject.charger?.chargerId

        populateConnectorAndPowerRatingViews(chargerObject)
        populateChargerConnectivityType(chargerObject)

        populateChargerRatePerUnitBasisUsageTypeAndModel(chargerObject)

        // The carry-charger warning is hidden for OCPP Level 2 and 3, Blaze and OCPI chargers, and
        // shown for every other model.
        if (chargerObject.charger?.modelId == "OCPP_LEVEL_2" ||
            chargerObject.charger?.modelId == "OCPP_LEVEL_3" ||
            chargerObject.isBlazeCharger() || chargerObject.isOCPICharger()
        ) {
            binding.carryChargerWarning.isVisible = false
        } else {
            binding.carryChargerWarning.isVisible = true
        }

        toggleVehicleCompatibilityMessageView(chargerObject)
    }

    /**
     * OCPI chargers take the image, type and two-decimal power rating from the connector argument.
     * Other chargers take the first connector's image and type, and the one-decimal rating of the
     * charger type.
     */
    private fun populateConnectorAndPowerRatingViews(charger: BoltCharger) {
        if (charger.isOCPICharger()) {
            // this means OCPI charger

            val connectorImage = ocpiConnector?.let {
                it.getImage()
            }
            binding.chargerConnectorTypeImg.setImageDrawable(
                connectorImage?.let {
                    ContextCompat.getDrawable(requireContext(), it)
                }
            )

            binding.chargerPower.text = getString(
                R.string.value_2_decimal_with_unit,
                ocpiConnector?.let { it.getOcpiConnectorPowerRating() },
                getString(R.string.kw)
            )

            binding.connectorTypeValue.text = ocpiConnector?.type

            // A missing type becomes "", which has no generic name, so the generic label is
            // hidden.
            val connectorGenericName = getConnectorGenericName(ocpiConnector?.type ?: "")
            if (connectorGenericName.isNotEmpty()) {
                binding.connectorTypeGenericName.text = "(${connectorGenericName})"
                binding.connectorTypeGenericName.isVisible = true
            } else {
                binding.connectorTypeGenericName.isVisible = false
            }
        } else {
            // With no connectors, the image and type views keep their layout defaults; the power
            // rating below is still set.
            if (charger.charger?.connectors != null && charger.charger?.connectors!!.isNotEmpty()) {
                val connectorImage = charger.charger?.connectors!![0]?.getImage()
                binding.chargerConnectorTypeImg.setImageDrawable(
                    connectorImage?.let {
                        ContextCompat.getDrawable(requireContext(), it)
                    }
                )

                val connectorTypeName = charger.charger?.connectors!![0]?.type // this is in API format
                // The raw API code, such as "CCS2", is mapped to a display name. An unknown code
                // shows as an empty string.
                binding.connectorTypeValue.text = connectorTypeName?.let { getConnectorsName(requireContext(), it) }
                val connectorGenericName = getConnectorGenericName(connectorTypeName ?: "")
                if (connectorGenericName.isNotEmpty()) {
                    binding.connectorTypeGenericName.text = "(${connectorGenericName})"
                    binding.connectorTypeGenericName.isVisible = true
                } else {
                    binding.connectorTypeGenericName.isVisible = false
                }
            }
            binding.chargerPower.text = getString(
                R.string.value_1_decimal_with_unit,
                charger.chargerType?.powerRating?.value,
                getString(R.string.kw)
            )
        }
    }

    private fun populateChargerConnectivityType(charger: BoltCharger) {
        val mode = charger.chargerType?.mode
        if (mode != null) {
            // "BLE" shows Bluetooth, and any other non-null mode shows Internet. A null mode on a
            // non-OCPI charger leaves the view as the layout has it.
            if (mode == "BLE") {
                binding.connectivityType.text = getString(R.string.bluetooth_comm)
                binding.connectivityType.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_connectivity_bluetooth, 0
                )
            } else {
                binding.connectivityType.text = getString(R.string.internet)
                binding.connectivityType.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_connectivity_internet, 0
                )
            }
        }
        // OCPI chargers always show Internet, overriding whatever the mode branch set.
        if (charger.isOCPICharger()) {
            binding.connectivityType.text = getString(R.string.internet)
            binding.connectivityType.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_connectivity_internet, 0
            )
        }
    }

    private fun populateChargerRatePerUnitBasisUsageTypeAndModel(charger: BoltCharger) {
        // Both free usage types show the FREE label. Every other usage type, including a null one,
        // goes down the paid branch.
        if (charger.charger?.usageType != "PUBLIC_FREE" &&
            charger.charger?.usageType != "PRIVATE_SHARABLE_FREE"
        ) {
            // The OCPI rate comes straight from the connector's price, and the platform fee is not
            // added to it.
            if (boltCharger.isOCPICharger()) {
                val price = ocpiConnector?.let { it.getOcpiChargerPrice() }
                binding.rateValue.text = getString(
                    R.string.cost_per_kwh, price
                )
                binding.chargerRatePerUnitValue.text = getString(
                    R.string.cost_per_kwh, price
                )
            } else {
                // Without a tariff mode the rate views are left untouched. With one, the rate
                // shown is the cost per kWh plus the per-unit platform fee from
                // calculateChargerPlatformFee, or 0 when the cost per kWh is missing.
                if (charger.paymentDetails?.tariffMode != null) {
                    val discountRate = charger.paymentDetails?.platformFeeDiscount
                    val platformFee = calculateChargerPlatformFee(
                        discountRate, charger.paymentDetails!!.platformFee
                    )
                    binding.rateValue.text = getString(
                        R.string.cost_per_kwh,
                        (charger.paymentDetails?.costPerkWh?.plus(platformFee) ?: 0f)
                    )
                    binding.chargerRatePerUnitValue.text = getString(
                        R.string.cost_per_kwh,
                        (charger.paymentDetails?.costPerkWh?.plus(platformFee) ?: 0f)
                    )
                }
            }
        } else {
            binding.rateValue.text = getString(R.string.free).uppercase(Locale.ROOT)
            binding.chargerRatePerUnitValue.text =
                getString(R.string.free).uppercase(Locale.ROOT)
        }
    }

    private fun toggleVehicleCompatibilityMessageView(charger: BoltCharger) {
        charger.charger?.modelId?.let { modelId ->
            if (charger.isBlazeCharger()) {
                binding.bookingVehicleCompatibilityAlertCard.isVisible = true
                // The link covers the last characters of the full message, as many as
                // check_compatibility has, so every translation of the full message must end with
                // exactly that text.
                val text = getString(R.string.please_ensure_your_2_wheeler_is_compatible_with_this_charger_check_compatibility)
                val spannableString = SpannableString(text)

                // Opens the compatible-vehicle dialog for this model. When the map is null or has
                // no non-empty list for this model, tapping does nothing.
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        val compatibleVehicleList = compatibleVehiclesMap?.get(modelId)
                            ?.takeIf { it.isNotEmpty() }
                        compatibleVehicleList?.let { vehicleList ->
                            val bundle = bundleOf("vehicleList" to vehicleList)
                            safeNavigateFromNavController(
                                R.id.action_bookChargerFragment_to_compatibleVehicleListDialog, bundle
                            )
                        }
                    }
                }

                spannableString.setSpan(
                    clickableSpan,
                    text.length - getString(R.string.check_compatibility).length,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(requireContext(), R.color.vehicle_compatibility_text_color)
                    ),
                    text.length - getString(R.string.check_compatibility).length,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // LinkMovementMethod is what routes taps to the ClickableSpan; without it the span
                // text would not react.
                binding.vehicleCompatibilityAlert.movementMethod = LinkMovementMethod.getInstance()
                binding.vehicleCompatibilityAlert.isClickable = true
                binding.vehicleCompatibilityAlert.text = spannableString
            } else {
                binding.bookingVehicleCompatibilityAlertCard.isVisible = false
            }
        }
    }
    //endregion

    //region setup various observable views and callbacks
    private fun setupVariousObservableViewsAndCallbacks() {

        observeNewVehicleAdded()

        observeAppliedCoupon()

        observeWalletAndBookingFailureState()

        // Paired with removeCallback in onDestroyView, so the callback is registered only while a
        // view exists.
        bookingManager.addCallback(bookingManagerCallback)
    }

    private fun observeNewVehicleAdded() {
        // vehicleAddedLiveData is activity-scoped and hands its latest value to each new observer.
        // A vehicle added on the add-vehicle screen is therefore picked up when this view is
        // created again.
        sharedVehicleViewModel.vehicleAddedLiveData.observe(viewLifecycleOwner) { newVehicle ->
            if (newVehicle != null) {
                try {
                    sharedViewModel.selectedVehicle = newVehicle
                    newVehicle.vehicle?.let {
                        // The list is reread from the data store so the new vehicle appears in it,
                        // and then the dropdown and text are rebuilt with it selected.
                        getUsersVehiclesListAndFilterCompatibleVehicles()
                        setupVehicleModelListView()
                        populateVehicleModelTextView()
                        Timber.d("maniac observeNewVehicleAdded $it")
                    }
                } catch (e: Exception) {

                }
            }
        }
    }


    /**
     * Collection runs in the view's lifecycleScope, so it is cancelled when the view is destroyed;
     * onViewCreated starts it again for each new view.
     */
    private fun observeAppliedCoupon() {
        viewLifecycleOwner.lifecycleScope.launch {
            couponManager.couponViewStateFlow.collect(
                AppliedCouponCollector(this@NewBookingDetailsSelectionFragment)
            )
        }
    }

    private fun observeWalletAndBookingFailureState() {
        // collect suspends until its coroutine is cancelled, so each of the three flows needs its
        // own launch to be collected at the same time. All three stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            walletManager.createUserWalletViewStateFlow.collect(
                CreateWalletStateCollector(this@NewBookingDetailsSelectionFragment)
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            walletManager.userWalletViewStateFlow.collect(
                WalletDetailsCollector(this@NewBookingDetailsSelectionFragment)
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.bookingFailedFlow.collect(
                WalletBookingSuccessCollector(this@NewBookingDetailsSelectionFragment)
            )
        }
    }


    private fun setupClickListeners() {
        // The toolbar's up arrow repeats the back callback: it drops any applied coupon and then
        // navigates up.
        binding.bookChargerHeadingToolbar.setNavigationOnClickListener {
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

        // Must run before any showProgress or hideProgress call on this button.
        bindProgressButton(binding.bookChargerButton)

        setBookingDurationSliderOnChangeListeners()

        // bookCharger validates first; the real action depends on the button tag at the moment of
        // the click.
        binding.bookChargerButton.setOnClickListener { bookCharger() }

        setApplyCouponButtonListener()

    }


    private fun autoPopulatePreviouslyBookedVehicleForConnectorType(vehicleType: String?) {
        var vehicleForChargerToBook: VehicleListResponse.VehicleData? = null

        // Blocking read. If the charger, its first connector or that connector's type is missing,
        // the lookup is skipped and nothing gets selected.
        runBlocking {
            val chargerToBook = boltCharger.charger ?: return@runBlocking
            val connectorToBook = chargerToBook.connectors?.firstOrNull() ?: return@runBlocking
            val connectorType = connectorToBook.type ?: return@runBlocking
            Timber.d("ConnectorToVehicleMapping chargerToBook connector type: $connectorType")
            vehicleForChargerToBook = dataStoreManager.getVehicleForBooking(
                connectorType, vehicleType
            )
        }

        // Each entry is compared by _id with the vehicle last booked for this connector type; the
        // match selects its radio button and fills the vehicle field.
        usersVehiclesList.forEach {
            if (vehicleForChargerToBook?._id == it._id) {
                when (it.vehicle?.type) {
                    "TWO_WHEELER" -> {
                        // return inside the inline forEach returns from the whole method, so a
                        // match whose type button is hidden ends the method and also skips the
                        // not-selected card check below.
                        if (!binding.bookChargerVehicleTypeTwoWheelerRadioButton.isVisible) return
                        binding.bookChargerVehicleTypeTwoWheelerRadioButton.isChecked = true
                        sharedViewModel.selectedVehicle = it
                        populateVehicleModelTextView()
                        Timber.d("maniac autoPopulatePreviouslyBookedVehicleForConnectorType 2W ${vehicleForChargerToBook?.vehicle}")
                    }
                    "THREE_WHEELER" -> {
                        if (!binding.bookChargerVehicleTypeThreeWheelerRadioButton.isVisible) return
                        binding.bookChargerVehicleTypeThreeWheelerRadioButton.isChecked = true
                        sharedViewModel.selectedVehicle = it
                        populateVehicleModelTextView()
                        Timber.d("maniac autoPopulatePreviouslyBookedVehicleForConnectorType 3W ${vehicleForChargerToBook?.vehicle}")

                    }
                    "FOUR_WHEELER" -> {
                        if (!binding.bookChargerVehicleTypeFourWheelerRadioButton.isVisible) return
                        binding.bookChargerVehicleTypeFourWheelerRadioButton.isChecked = true
                        sharedViewModel.selectedVehicle = it
                        populateVehicleModelTextView()
                        Timber.d("maniac autoPopulatePreviouslyBookedVehicleForConnectorType 4W ${vehicleForChargerToBook?.vehicle}")

                    }
                }
            }
        }
        // An empty field means no vehicle was populated, so the prompt card asks the user to
        // choose one.
        if (binding.vehicleTextView.text.isNullOrEmpty()) {
            binding.vehicleNotSelectedCard.isVisible = true
        }

    }

    private fun populateVehicleModelTextView() {

        // The central recalculation chain. With no selected vehicle, nothing is recalculated.
        val selectedVehicle = sharedViewModel.selectedVehicle ?: return
        Timber.d("maniac inside populateVehicleModelTextView method ${selectedVehicle.vehicle}")
        // An empty nickname shows "company - model"; any other nickname is shown first, with
        // company and model in brackets.
        if (selectedVehicle.nickname=="") {
            binding.vehicleTextView.setText("${selectedVehicle.vehicle?.company} - ${selectedVehicle.vehicle?.model}")
        } else {
            binding.vehicleTextView.setText("${selectedVehicle.nickname} (${selectedVehicle.vehicle?.company} - ${selectedVehicle.vehicle?.model})")
        }
        // Checks the radio button for the vehicle's type and rebuilds the dropdown for that type.
        ensureVehicleTypeRadioButtonIsSetBasedOnModel(selectedVehicle)
        binding.vehicleNotSelectedCard.isVisible = false
        // The model has to be in the view model before calculatePaymentSummary runs, because the
        // summary skips the platform fee and shows zeros while the model is empty.
        assignVehicleModelAndCompanyToViewModel(selectedVehicle)
        calculateAndSetVehicleAndChargerBatteryCapacity(selectedVehicle)
        // The effective charging rate from the previous call must be set before the slider limits
        // are derived from it.
        calculateMaxChargingTimeAndMaxAllowedBookingTime()
        calculatePaymentSummary()
        // Last, because it reads the estimate pair that calculatePaymentSummary has just set.
        updateSocUI()
    }

    private fun ensureVehicleTypeRadioButtonIsSetBasedOnModel(selectedVehicle: VehicleListResponse.VehicleData) {
        // An unknown or missing type clears the radio group, which makes getVehicleType return "".
        when(selectedVehicle.vehicle?.type) {
            "TWO_WHEELER" -> binding.bookChargerVehicleTypeTwoWheelerRadioButton.isChecked = true
            "THREE_WHEELER" -> binding.bookChargerVehicleTypeThreeWheelerRadioButton.isChecked = true
            "FOUR_WHEELER" -> binding.bookChargerVehicleTypeFourWheelerRadioButton.isChecked = true
            else -> {
                // Clearing the group also means the dropdown rebuilt below shows every vehicle.
                binding.bookChargerVehicleTypeRadioGroup.clearCheck()
            }
        }
        setupVehicleModelListView()
    }

    private fun assignVehicleModelAndCompanyToViewModel(selectedVehicle: VehicleListResponse.VehicleData?) {
        // toString turns a null model or company into the text "null", which counts as non-empty
        // in the checks that read vehicleModel.
        vehicleModel = selectedVehicle?.vehicle?.model.toString()
        sharedViewModel.vehicleModel = vehicleModel

        vehicleCompany = selectedVehicle?.vehicle?.company.toString()
        sharedViewModel.vehicleCompany = vehicleCompany
    }

    private fun calculatePlatformFee() {
        // Only a paid charger booked by someone other than its owner pays a platform fee. The
        // booking manager computes it from the minutes, the effective charging rate and the
        // charger's fee; every other case gives 0.
        val fee = if (boltCharger.isPaidCharger()) {
            // The charger id must be present, because the !! throws on null.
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

        // paymentDetails must be non-null here even for free chargers, because the !! throws
        // otherwise. A missing discount counts as 0.
        val feeDiscount: Float = boltCharger.paymentDetails!!.platformFeeDiscount?:0f

        // apply the percentage discount to the platform fee
        val discountedFee: Double = fee - (boltCharger.paymentDetails!!.platformFeeDiscount?.let {
            // The discount is a percentage of the fee. Example: a fee of 20.00 with a discount of
            // 25 gives 20 - 25 / 100 * 20 = 15.00.
            it / 100 * fee
        } ?: 0.00)

        finalPlatformFee = discountedFee

        // A 100 % discount shows the free label with the original fee struck through. A 0 %
        // discount shows only the fee, and any other discount shows the discounted fee next to the
        // struck-through original.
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
            // No discount, so the struck-through view is hidden and finalPlatformFee equals the
            // undiscounted fee.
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
            // Partial discount: both values are shown, the discounted one plainly and the original
            // with STRIKE_THRU_TEXT_FLAG.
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
        // OCPP Level 3 and Blaze chargers use the vehicle's DC capacity. OCPI chargers use it only
        // for a DC connector and otherwise use the AC power rating, as do all other chargers.
        vehicleChargingRate = when {
            boltCharger.isOCPPLevel3Charger() || boltCharger.isBlazeCharger() -> vehicle?.dc_capacity
            boltCharger.isOCPICharger() -> if (ocpiConnector?.powerType == "DC") {
                vehicle?.dc_capacity
            } else {
                vehicle?.power_rating
            }
            else -> vehicle?.power_rating
        }

        selectedVehicle.vehicle?.battery_capacity?.let {
            // Every character except digits and dots is removed, so "30.2 kWh" becomes 30.2.
            // toFloat throws NumberFormatException when nothing parseable is left, as with "N/A"
            // or "1.2.3".
            val cleanedBatteryCapacity = it.replace("[^0-9.]".toRegex(), "")
            sharedViewModel.vehicleBatteryCapacity = cleanedBatteryCapacity.toFloat()
        }

        // The charger rating comes from the OCPI connector, or else from the charger type's power
        // rating.
        chargerRating = if (boltCharger.isOCPICharger()) {
            ocpiConnector?.let { it.getOcpiConnectorPowerRating() }
        } else {
            boltCharger.chargerType?.powerRating?.value
        }

        // With no vehicle rate, the view model keeps whatever rate an earlier vehicle left there.
        if (vehicleChargingRate != null) {

            // Uses the lower of the two rates, and the charger's rate when the vehicle's rate is
            // 0. Example: vehicle 3.3 and charger 7.4 give 3.3. With no charger rating the result
            // is 0, which later makes calculateMaximumChargingTime fall back to one hour.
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

        // A charger with manually set time uses the whole booking limit both as the slider maximum
        // and as the vehicle's full-charge mark.
        val calculateMaxTimeToChargeForVehicle = if (boltCharger.charger?.isTimeSetManually == true) {
            sliderMaxValue = maxBookingTimeAllowedForCharger*60f
            Timber.d("SliderIssue timeSliderMaxValue maxBookingTimeAllowedForCharger*60f: $sliderMaxValue\nmaxBookingTimeAllowedForCharger: $maxBookingTimeAllowedForCharger")
            sliderMaxValue
        } else {

            // Hours to full charge, converted to minutes. Example: a 3 kWh battery at 1.5 kW gives
            // 2 h, so 120 minutes.
            val maximumChargingTime = calculateMaximumChargingTime()*60

            //don't exceed charger's max allowed time
            val maxValueWithBuffer = ceil(maximumChargingTime * 1.2f / 10f) * 10f
            // The slider gets 20 % headroom rounded up to 10 minutes and is capped by the booking
            // limit. Example: 120 × 1.2 = 144, rounded up to 150; with a 20 h limit (1200) it
            // stays 150.
            sliderMaxValue = minOf(maxValueWithBuffer, maxBookingTimeAllowedForCharger*60f)
            Timber.d("SliderIssue Don't exceed charger's max allowed time, take min of maxValueWithBuffer and maxBookingTimeAllowedForCharger*60f: maxValueWithBuffer: $maxValueWithBuffer\n\nmaxBookingTimeAllowedForCharger*60f: ${maxBookingTimeAllowedForCharger*60f}")
            // The full-charge mark is the plain charging time, also capped by the booking limit:
            // min(120, 1200) = 120.
            minOf(maximumChargingTime, maxBookingTimeAllowedForCharger*60f)
        }

        // do not let slider max go below 20 minutes
        sliderMaxValue = maxOf(sliderMaxValue, 20.0f)
        Timber.d("SliderIssue taking maxOf timeSliderMaxValue, 20f and set it to timeSliderMaxValue : $sliderMaxValue")

        maxTimeToChargeForVehicle = calculateMaxTimeToChargeForVehicle

        // Below one hour the mark is rounded up to whole 10 minutes. Example: 25 minutes becomes
        // 30.
        maxTimeToChargeForVehicle = if (sliderMaxValue < 60f) {
            ceil(maxTimeToChargeForVehicle / 10f) * 10f
        } else {
            maxTimeToChargeForVehicle
        }



        // if you reduced slider end value, let's reduce slider thumb also to max
        if(binding.chargingTimeSlider.value > sliderMaxValue){
            // The thumb is pulled back before valueTo shrinks, because the slider rejects a value
            // above its maximum.
            adjustSliderValue(sliderMaxValue)
        }
        updateChargingTimeUI(sliderMaxValue, maxTimeToChargeForVehicle)
    }

    private fun calculateMaximumChargingTime() :Float{

        // Hours to full charge as capacity divided by rate. When either value is 0 it falls back
        // to 1 hour, which avoids dividing by zero.
        val maximumChargingTime = if (sharedViewModel.vehicleBatteryChargerCapacity > 0 && sharedViewModel.vehicleBatteryCapacity > 0) {
            sharedViewModel.vehicleBatteryCapacity / sharedViewModel.vehicleBatteryChargerCapacity
            } else {
                1f
            }
        return maximumChargingTime
    }

    private fun adjustSliderValue(maxValue: Float) {
        // totalBookingTimeSelectedInMinutes is an Int, so / 10 truncates before ceil and the value
        // is rounded down to 10. Example: 157 becomes 150, then the result is capped at maxValue.
        val newCurrentValue = minOf((ceil((sharedViewModel.totalBookingTimeSelectedInMinutes / 10).toDouble()) * 10).toFloat(), maxValue)
        binding.chargingTimeSlider.value = newCurrentValue
        Timber.d("SliderIssue setSliderValue: $newCurrentValue")

        // Example: 150 gives 2 hours and 30 minutes. The text is written here because the change
        // listener only updates the text for user drags.
        val currentValueHr = (newCurrentValue / 60).toInt()
        val currentValueMin = (newCurrentValue % 60).toInt()
        sharedViewModel.selectedChargingTimeHours = currentValueHr
        sharedViewModel.selectedChargingTimeMinutes = currentValueMin
        binding.selectedChargingTimeHrValue.text = String.format(Locale.getDefault(), "%02d", currentValueHr)
        binding.selectedChargingTimeMinutesValue.text = String.format(Locale.getDefault(), "%02d", currentValueMin)

    }

    /**
     * Places the full-charge mark and sets the slider's maximum and its label. The label drops the
     * minutes when they are whole hours: 120 gives "2" plus the hours unit, and 150 adds "30" plus
     * the minutes unit.
     */
    private fun updateChargingTimeUI(sliderMaxValue: Float, maxTimeToCharge: Float) {
        // update maxChargingTimeForVehicleMark position inside slider to the max charging time


        val params = binding.maxChargingTimeForVehicleMark.layoutParams as ConstraintLayout.LayoutParams
        // The width fraction is the mark's share of the slider plus a 0.06 offset. Example: 120 /
        // 150 = 0.8, so 0.86.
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
        // The exceeds-charge card is made visible on every recalculation; only
        // resetSelectedVehicleAndSocCard hides it.
        binding.bookingTimeExceedsMaxSocCard.visibility = View.VISIBLE
    }


    /**
     * Shows all vehicles, or only those of the checked type, and always ends with an "Add New
     * Vehicle" entry. The click listener recognizes that entry by its nickname text.
     */
    private fun setupVehicleModelListView(){
        var vehicleModelList = arrayListOf<VehicleData>()
        vehicleModelList.addAll(usersVehiclesList)
        if(getVehicleType().isNotEmpty()){
            vehicleModelList = ArrayList(filterVehicleList(usersVehiclesList, getVehicleType()))
        }
        // Appended after any filtering, so it is always the last entry in the dropdown.
        vehicleModelList.add(VehicleData(
            nickname= "Add New Vehicle",
            companyModel ="Add New Vehicle"))

        val vehicleListAdapter = SelectMyVehicleListAdapter(requireActivity(), android.R.layout.simple_list_item_1, vehicleModelList)
        binding.vehicleSearchLayout.setEndIconOnClickListener(null)
        binding.vehicleTextView.setAdapter(vehicleListAdapter)
        binding.vehicleSearchLayout.setEndIconDrawable(R.drawable.ic_drop_down)
        // Turn off keyboard suggestions
        binding.vehicleTextView.inputType = binding.vehicleTextView.inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // Re-attaches the click and dismiss listeners each time the list is rebuilt.
        setupVehicleModelTextViewListeners()

        binding.vehicleTextView.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, i, _ ->
                if (vehicleListAdapter.getItem(i)?.nickname == "Add New Vehicle") {
                    // The text is cleared so the sentinel label is not left in the field while the
                    // add-vehicle screen is open.
                    binding.vehicleTextView.text.clear()
                    addNewVehicle()
                } else {
                    // A real vehicle becomes the selection and runs the full recalculation chain.
                    sharedViewModel.selectedVehicle = vehicleListAdapter.getItem(i)
                    vehicleListAdapter.getItem(i)?.also {
                        Timber.d("maniac new vehicle list item selected in vehicleTextView item listener method ${it.vehicle}")
                        populateVehicleModelTextView()
                    }
                }
            }
    }

    /**
     * The estimate pair comes either from the OCPI connector estimator or from the post-paid
     * estimator, with minutes and the effective rate as inputs. The post-paid path needs a
     * non-null costPerkWh, because the !! throws otherwise.
     */
    fun calculatePaymentSummary(){
        if (boltCharger.isOCPICharger()) {
            estimatedAmountForEnergyBasedBooking = bookingManager.calculateOcpiEstimatedBookingCost(
                ocpiConnector,
                sharedViewModel.totalBookingTimeSelectedInMinutes,
                sharedViewModel.vehicleBatteryChargerCapacity
            )
            // Only the OCPI path records the energy separately, for the OCPI booking request.
            this.estimatedEnergyConsumption = estimatedAmountForEnergyBasedBooking.second.toDouble()
            populatePaymentSummaryViews()
        } else {
            estimatedAmountForEnergyBasedBooking = bookingManager.getPostPaidEstimateAmount(
                boltCharger,
                sharedViewModel.totalBookingTimeSelectedInMinutes,
                sharedViewModel.vehicleBatteryChargerCapacity,
                boltCharger.paymentDetails?.costPerkWh!!
            )
            // The fee is computed only once a vehicle model is known. Until then finalPlatformFee
            // keeps its last value, which resetPaymentSummaryViews zeroes when the vehicle type
            // changes.
            if (sharedViewModel.vehicleModel.isNotEmpty())
                calculatePlatformFee()
            populatePaymentSummaryViews()
        }
    }

    private fun populatePaymentSummaryViews() {

        // With no vehicle model, zeros are shown and the method returns before the wallet and
        // button state is refreshed, so the button keeps its previous tag.
        if (sharedViewModel.vehicleModel.isEmpty()) {
            resetEnergyValues()
            binding.paymentSummaryEstimatedCostValueTv.text = getString(R.string.money_block_float, getString(R.string.inr_rupee_symbol), 0.0F)
            binding.totalPayableAmountValueTv.text = getString(R.string.money_block_float, getString(R.string.inr_rupee_symbol), 0.0F)
            return
        }

        // The coupon applies to the energy estimate plus the platform fee. Example: 100.00 + 15.00
        // = 115.00, and calculatePriceWithDiscount returns the discount and the payable amount.
        val estimatedAmountBeforeDiscount = (estimatedAmountForEnergyBasedBooking.first + finalPlatformFee).toFloat()
        val resultFromCalculateTariffCall = bookingManager.calculatePriceWithDiscount(estimatedAmountBeforeDiscount, sharedViewModel.appliedCouponData)
        finalDiscountPayableAmount = resultFromCalculateTariffCall.first
        finalPayableAmount = resultFromCalculateTariffCall.second

        // This line shows the energy cost without the platform fee, while estimatedCostValueTv
        // below includes the fee.
        binding.paymentSummaryEstimatedCostValueTv.text =
            getString(
                R.string.money_block_float,
                getString(R.string.inr_rupee_symbol),
                estimatedAmountForEnergyBasedBooking.first
            )

        //Now displaying discounted amount coming from calculatePriceWithDiscount method as payable amount
        var formattedAmount = String.format("%.2f", finalPayableAmount)
        // The payable amount is formatted to two decimals, so 99.5 shows as 99.50.
        var couponDiscountText = getString(R.string.money_block_string, getString(R.string.inr_rupee_symbol), formattedAmount)
        binding.totalPayableAmountValueTv.text = couponDiscountText
        //Update the payment summary UI

        binding.totalPayableAmountValueTv.text = couponDiscountText

        //UPDATE ENERGY DETAILS
        val formmatedEnergyConsumption = String.format(Locale.ENGLISH, "%.3f", estimatedAmountForEnergyBasedBooking.second)
        // Energy is shown to three decimals with an English locale, so the decimal separator is
        // always a dot.
        binding.estimatedEnergyConsumedTv.text = formmatedEnergyConsumption
        binding.estimatedEnergyUnitTv.text = getString(R.string.unit_kwh)
        binding.estimatedCostCurrencySymbolTv.text = getString(R.string.inr_rupee_symbol)
        // The estimate card shows energy cost plus fee, before any coupon. Example: 100 + 15 shows
        // 115.00.
        formattedAmount = String.format(
            Locale.ENGLISH,
            "%.2f",
            (estimatedAmountForEnergyBasedBooking.first.toDouble()) + (finalPlatformFee)
        )
        binding.estimatedCostValueTv.text = formattedAmount


        //UPDATE PAYMENT DETAILS
        if(sharedViewModel.appliedCouponData == null){
            // The discount rows appear only while a coupon is applied. RELATIVE and ABSOLUTE
            // coupons get their own labels; any other type leaves the label texts unchanged.
            binding.couponDiscountGroupView.visibility = View.GONE
        }else {
            binding.couponDiscountGroupView.visibility = View.VISIBLE
            sharedViewModel.appliedCouponData?.let { couponData ->
                when (couponData.type) {
                    "RELATIVE" -> {
                        couponDiscountText = "%s %.2f".format(getString(R.string.rupee), finalDiscountPayableAmount)
                        binding.couponDiscountTypeTv.text = "Percentage discount"
                        binding.couponDiscountedAmountForBooking.text = "-$couponDiscountText"
                    }
                    "ABSOLUTE" -> {
                        // A flat coupon larger than the total is shown capped at the total.
                        // Example: a 200 coupon on 115.00 shows -115.00.
                        finalDiscountPayableAmount = Math.min(finalDiscountPayableAmount, estimatedAmountBeforeDiscount)
                        couponDiscountText = "%s %.2f".format(getString(R.string.rupee), finalDiscountPayableAmount)
                        binding.couponDiscountTypeTv.text = "Flat discount"
                        binding.couponDiscountedAmountForBooking.text = "-$couponDiscountText"
                    }
                }
                binding.couponCodeNameValueTv.text = couponData.code
            }

        }

        // Last, because the button state depends on the finalPayableAmount set above.
        setupWalletAndBookChargerStates()

    }

    private fun setupWalletAndBookChargerStates() {
        // Free means the booking manager answered true for the charger's id and usage type. A
        // missing id or usage type makes the charger count as paid.
        val isChargerFreeToUse = boltCharger.charger?.let {
            it.chargerId?.let { chargerId ->
                boltCharger.charger?.usageType?.let { usageType ->
                    bookingManager.isChargerFreeToUse(
                        chargerId,
                        usageType
                    )
                }
            }
        } == true
        if(isChargerFreeToUse.not()) {
            // Missing profile details force the wallet setup state, whatever the amount.
            if(!isUserProfileDetailsComplete()) {

                BoltLog.addDebugLog(this@NewBookingDetailsSelectionFragment.className, "Setup Wallet First, User details is missing.")
                //Update payment summary views
                binding.apply {

                    bookingScreenSetupWalletTv.visibility = View.VISIBLE
                    bookingScreenWalletAmountTv.visibility = View.GONE
                    bookingScreenSetupWalletTv.text = getString(R.string.set_up_wallet)
                    bookingScreenWalletDetailsCardView.setCardBackgroundColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.faq_tab_background
                        )
                    )
                    bookChargerButton.text = getString(R.string.setup_wallet_book_charger)
                    bookChargerButton.tag = Action.SETUP_WALLET
                    bookingScreenSetupWalletTv.setOnClickListener {
                        BoltLog.addDebugLog(this@NewBookingDetailsSelectionFragment.className, "Setup Wallet, Adding user details for wallet.")
                        val args = bundleOf("fromScreen" to "bookingScreen")
                        safeNavigateFromNavController(R.id.action_bookChargerFragment_to_userWalletFragment, args)
                    }
                }

            } else if (finalPayableAmount != 0.0F) {
                // A non-zero amount above the wallet balance asks the user to pay the shortfall
                // first. Otherwise the booking goes straight ahead on the wallet.
                if(getAvailableWalletAmount() < finalPayableAmount) {

                    // Example: payable 115.40 with a balance of 100 gives ceil(15.40) = 16, and
                    // the button offers to pay 16 and charge.
                    val amountToAddToWallet = getAmountToAddToWallet(finalPayableAmount)
                    if(amountToAddToWallet >= 1) {

                        binding.apply {
                            bookChargerButton.text = getString(R.string.pay_and_charge, getAmountToAddToWallet(finalPayableAmount))
                            bookChargerButton.tag = Action.ADD_MONEY_AND_BOOK
                            bookingScreenWalletAmountTv.visibility = View.VISIBLE
                            bookingScreenSetupWalletTv.visibility = View.GONE
                            bookingScreenWalletAmountTv.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_error_color))
                            bookingScreenWalletDetailsCardView.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.faq_tab_background
                                )
                            )

                        }
                    } else {

                        binding.bookChargerButton.apply {

                            text = getString(R.string.book_charger)
                            tag = Action.BOOK_CHARGER

                        }

                    }

                } else {

                    binding.apply {

                        bookingScreenSetupWalletTv.visibility = View.GONE
                        bookingScreenWalletDetailsCardView.setCardBackgroundColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.light_green_bg
                            )
                        )
                        bookingScreenWalletAmountTv.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_green))

                        bookChargerButton.apply {
                            text = getString(R.string.book_charger)
                            tag = Action.BOOK_CHARGER
                        }

                    }

                }

            } else {

                //No estimated payable amount.
                binding.apply {

                    // Reached when the payable amount is exactly 0, for instance after a discount
                    // that covers the whole total; the booking goes ahead without a wallet check.
                    bookingScreenSetupWalletTv.visibility = View.GONE
                    bookingScreenWalletAmountTv.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_green))
                    bookChargerButton.text = getString(R.string.book_charger)
                    bookChargerButton.tag = Action.BOOK_CHARGER

                }

            }

        } else {

            //User selected a free charger.
            binding.apply {

                // Free chargers always get a plain, enabled book button.
                bookingScreenSetupWalletTv.visibility = View.GONE
                bookingScreenWalletAmountTv.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_green))
                bookChargerButton.text = getString(R.string.book_charger)
                bookChargerButton.tag = Action.BOOK_CHARGER
                bookChargerButton.isEnabled = true

            }

        }

    }

    private fun setupVehicleTypeRadioGroupCheckedListener(){
        binding.bookChargerVehicleTypeRadioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            val radioButton = radioGroup.findViewById<RadioButton>(checkedId)
            // isPressed is true only for a user tap. Programmatic isChecked changes, such as those
            // from autoPopulatePreviouslyBookedVehicleForConnectorType and
            // ensureVehicleTypeRadioButtonIsSetBasedOnModel, therefore do not reset the selection
            // they just made.
            if(radioButton.isPressed){
                // A type change drops the vehicle, energy and payment figures, rebuilds the
                // dropdown for the new type, and picks the vehicle last booked for this connector
                // among that type.
                resetSelectedVehicleAndSocCard()
                resetEnergyValues()
                resetPaymentSummaryViews()
                setupVehicleModelListView()
                autoPopulatePreviouslyBookedVehicleForConnectorType(getVehicleType())
            }
        }
    }


    private fun setupVehicleModelTextViewListeners() {
        /**
         * The AutoCompleteTextView doesn't open the dropdown on click, so it is opened here.
         */
        binding.vehicleTextView.setOnClickListener {

            // The AutoCompleteTextView filters by its text, so the text is cleared to list every
            // vehicle.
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
            // After the dropdown closes, the selected vehicle's text is restored only if its type
            // matches the checked type; otherwise the field stays empty.
            sharedViewModel.selectedVehicle?.let {

                if (it.vehicle?.type == getVehicleType()) {
                    populateVehicleModelTextView()
                }
            }
        }
    }

    private fun addNewVehicle() {
        // The charger model id is passed only for Blaze chargers, so the add-vehicle screen can
        // work with this charger's compatibility.
        val bundle = bundleOf(
            "fromLogin" to false,
            "fromBooking" to true,
            "modelId" to if (boltCharger.isBlazeCharger()) boltCharger.charger?.modelId else null,
        )

        // Keeps onDestroy from resetting the shared booking state while the user is away adding a
        // vehicle.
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
            // Hours and minutes come from the slider value. Example: 95 gives 1 hour and 35
            // minutes.
            sharedViewModel.selectedChargingTimeHours = (value / 60).toInt()
            sharedViewModel.selectedChargingTimeMinutes = minutes

            // Texts are refreshed only for user drags; code that sets the value itself writes
            // them. Each whole hour, where minutes are 0, gets a haptic tick.
            if (fromUser) {
                if (minutes == 0) {
                    enableHapticOnclick(binding.chargingTimeSlider)
                }
                binding.selectedChargingTimeHrValue.text =
                    String.format("%02d", sharedViewModel.selectedChargingTimeHours)
                binding.selectedChargingTimeMinutesValue.text =
                    String.format("%02d", sharedViewModel.selectedChargingTimeMinutes)
            }

            // Example: 1 hour gives 60 minutes, plus 35, so 95. This total feeds the estimate, the
            // fee and the state-of-charge view.
            sharedViewModel.totalBookingTimeSelectedInMinutes =
                TimeUnit.HOURS.toMinutes(sharedViewModel.selectedChargingTimeHours.toLong()).toInt() + sharedViewModel.selectedChargingTimeMinutes

            // Before a vehicle is chosen there is no rate to estimate with, so only the time is
            // stored.
            if (sharedViewModel.vehicleModel.isNotEmpty()) {
                /*
                The payment summary is recalculated on every change in the slider.*/
                calculatePaymentSummary()
                updateSocUI()
            }
        }
    }

    private fun updateSocUI() {
        // Minutes to full charge at the effective rate. Example: a 3 kWh battery at 1.5 kW gives
        // 120 minutes. With a rate of 0 the float division gives Infinity, so the exceeds branch
        // is never taken.
        val maximumTimeToChargingBattery: Float =
            (sharedViewModel.vehicleBatteryCapacity / sharedViewModel.vehicleBatteryChargerCapacity) * 60

        // A duration longer than a full charge replaces the percentage with a warning.
        if (sharedViewModel.totalBookingTimeSelectedInMinutes > maximumTimeToChargingBattery) {
            binding.chargingSocDescTv.text = getString(R.string.soc_time_exceeds_title)
            binding.chargingSocPercentageTv.visibility = View.GONE
            binding.socWarningIcon.visibility = View.VISIBLE

        } else {
            binding.socWarningIcon.visibility = View.GONE
            binding.chargingSocPercentageTv.visibility = View.VISIBLE
            binding.chargingSocDescTv.text = getString(R.string.soc_time_selected_title)
            // Example: capacity 3 with an estimate of 1.2 kWh gives (3 - 1.2) / 3 × 100 = 60,
            // which is shown as "60%".
            val soc =
                ((sharedViewModel.vehicleBatteryCapacity - estimatedAmountForEnergyBasedBooking.second) / sharedViewModel.vehicleBatteryCapacity) * 100

            // Any value of 1 or less, including negative values and NaN, is shown as 1 %, and the
            // inputs are logged.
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

        // The checks run in order: connectivity, then the required selections, then logging, and
        // only then does the tag decide what happens.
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

        sharedViewModel.appliedCouponData?.let {
            BoltLog.addDebugLog(
                className,
                "The Coupon Applied for this booking is ${it.code} with details metadata $it"
            )
        }

        proceedAsPerBookingButtonTagState()
    }

    /**
     * Each failing check shows its own toast, logs and returns false, so only the first missing
     * item is reported.
     */
    private fun areBookingMandatoryFieldsPresent(): Boolean {


        /**
         * No vehicle type is selected when the radio group has no checked button
         * or the vehicle type is empty.
         */
        if (binding.bookChargerVehicleTypeRadioGroup.checkedRadioButtonId == -1 || getVehicleType() == "") {
            Toast.makeText(
                requireActivity(),
                getString(R.string.pls_select_vehicle_type),
                Toast.LENGTH_SHORT
            ).show()
            BoltLog.addDebugLog(className, "User not selected the vehicle type")
            return false
        }

        // A vehicle model is set only once a vehicle has been picked through the dropdown or
        // auto-selection.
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

        // Free and OCPI chargers skip the payment account check altogether.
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
                    // A real payment method id ends the checks at once.
                    return true
                }

                // Without a payment method only the charger's owner may go on; the id !! throws if
                // the charger id is missing.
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
        return true
    }


    private fun proceedAsPerBookingButtonTagState() {
        when (binding.bookChargerButton.tag) {
            Action.BOOK_CHARGER -> {
                BoltLog.addDebugLog(className, "User action on Booking: ${Action.BOOK_CHARGER}")
                binding.bookChargerButton.isClickable = false
                bookButtonText = binding.bookChargerButton.text.toString()
                binding.bookChargerButton.showProgress()
                // The OCPI path needs a connector id; without one nothing is sent. additionalId
                // must be non-null, because the !! throws otherwise.
                if (boltCharger.isOCPICharger()) {
                    ocpiConnector?.id?.let { connectorId ->
                        bookingManager.bookOcpiCharger(
                            user = boltUserBuilder.build(),
                            chargerId = boltCharger.charger?.chargerId!!,
                            additionalId = boltCharger.charger?.additionalId!!,
                            connectorId = connectorId,
                            durationInMinutes = sharedViewModel.totalBookingTimeSelectedInMinutes,
                            vehicleType = getVehicleType(),
                            vehicleMake = sharedViewModel.vehicleCompany,
                            vehicleModel = sharedViewModel.vehicleModel,
                            totalBookingCost = finalPayableAmount,
                            estimatedEnergyConsumption = estimatedEnergyConsumption.toFloat(),
                            discountAmount = finalDiscountPayableAmount,
                            couponData = sharedViewModel.appliedCouponData,
                        )
                        // The waiting dialog's "dismiss" result restores the button, while success
                        // arrives through bookingManagerCallback.
                        showOCPIWaitingDialog()
                    }
                } else {
                    // Post-paid bookings use the first connector's id as text, so a missing id is
                    // sent as "null". The result comes back through bookingManagerCallback.
                    bookingManager.postPaidBooking(
                        user = boltUserBuilder.build(),
                        chargerId = boltCharger.charger?.chargerId!!,
                        connectorId = boltCharger.charger?.connectors?.get(0)?.id.toString(),
                        context = requireContext(),
                        charger = boltCharger,
                        durationInMinutes = sharedViewModel.totalBookingTimeSelectedInMinutes,
                        vehicleType = getVehicleType(),
                        vehicleMake = sharedViewModel.vehicleCompany,
                        vehicleModel = sharedViewModel.vehicleModel,
                        totalBookingCost = finalPayableAmount,
                        discountAmount = finalDiscountPayableAmount,
                        couponData = sharedViewModel.appliedCouponData,
                    )
                }
            }
            Action.ADD_MONEY_AND_BOOK -> {
                BoltLog.addDebugLog(className, "User action on Booking: ${Action.ADD_MONEY_AND_BOOK}")
                // The label is saved before progress replaces it, so hideProgress can restore it
                // after a failed payment.
                bookButtonText = binding.bookChargerButton.text.toString()
                binding.bookChargerButton.showProgress()
                addMoneyToWallet(finalAmount = finalPayableAmount)
            }
            Action.SETUP_WALLET -> {
                BoltLog.addDebugLog(className, "User action on Booking: ${Action.SETUP_WALLET}")
                bookButtonText = binding.bookChargerButton.text.toString()
                val bundle = bundleOf("fromScreen" to "bookingScreen")
                // Enterprise users without a stored phone number are sent to enter one, along with
                // the payment details. Everyone else goes to wallet setup.
                if (isEnterpriseUser(requireContext())){
                    val enterpriseUserPhone = runBlocking { dataStoreManager.getEnterpriseUserPhoneNumber().first() }.orEmpty()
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

    private fun addMoneyToWallet(finalAmount: Float) {
        // The shortfall is ceil(payable - balance), or 0 when the balance already covers the
        // amount.
        val bookingAmountToBeAddedToWallet =
            if (getAmountToAddToWallet(finalAmount) > 0f) getAmountToAddToWallet(finalAmount) else 0f
        // The booking details are stored in the shared view model before leaving, because the
        // booking finishes on later screens.
        saveBookingDataInViewModel(
            charger = boltCharger,
            durationInMinutes = sharedViewModel.totalBookingTimeSelectedInMinutes,
            estimatedAmount = finalAmount
        )
        binding.bookChargerButton.showProgress()
        BoltLog.addDebugLog(className, "Creating a JusPay Order for the amount $bookingAmountToBeAddedToWallet")
        binding.bookChargerButton.isClickable = false
        // The payment screens must not trigger the reset in onDestroy.
        isTemporarilyNavigatingAway = true
        // Same enterprise phone check as for wallet setup: without a number the user goes to the
        // phone screen with the payment details, and otherwise the payment activity starts right
        // away.
        if (isEnterpriseUser(requireContext())){
            val enterpriseUserPhone = runBlocking { dataStoreManager.getEnterpriseUserPhoneNumber().first() }.orEmpty()
            if (enterpriseUserPhone.isEmpty()){
                val bundle = bundleOf(
                    "paymentAmount" to bookingAmountToBeAddedToWallet.roundOffTillTwoPlaces(),
                    "createOrderNotes" to sharedViewModel.getCreateJusPayOrderNotesForBooking(appToken = "0898b429d36f96"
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

    private fun navigateToSaveEnterprisePhoneNumberFragment() {
        val bookingAmountToBeAddedToWallet =
            if (getAmountToAddToWallet(finalPayableAmount) > 0f) getAmountToAddToWallet(finalPayableAmount) else 0f
        saveBookingDataInViewModel(
            charger = boltCharger,
            durationInMinutes = sharedViewModel.totalBookingTimeSelectedInMinutes,
            estimatedAmount = finalPayableAmount
        )
        binding.bookChargerButton.showProgress()
        BoltLog.addDebugLog(className, "Creating a JusPay Order for the amount $bookingAmountToBeAddedToWallet")
        binding.bookChargerButton.isClickable = false

        val bundle = bundleOf(
            "paymentAmount" to bookingAmountToBeAddedToWallet.roundOffTillTwoPlaces(),
            "createOrderNotes" to sharedViewModel.getCreateJusPayOrderNotesForBooking(appToken = "0898b429d36f96"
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

    private fun startJuspayPaymentsActivity(amountRoundOffTillTwoPlaces: Float) {
        val intent = Intent(requireContext(), JusPayPaymentActivity::class.java).apply {
            // The amount is rounded to two places again before it is put into the intent.
            putExtra("paymentAmount", amountRoundOffTillTwoPlaces.roundOffTillTwoPlaces())
            // The order notes must be Parcelable, because the cast throws ClassCastException
            // otherwise.
            putExtra(
                "createOrderNotes",
                sharedViewModel.getCreateJusPayOrderNotesForBooking(appToken = "0898b429d36f96") as Parcelable
            )
            putExtra("paymentType", "BOOKING_FEE")
        }
        // Launched through the launcher registered above, so the result comes back to
        // activityResultContract.
        activityResultContract.launch(intent)
    }

    private fun saveBookingDataInViewModel(
        charger: BoltCharger,
        durationInMinutes: Int,
        estimatedAmount: Float
    ) {
        var chargerId = charger.charger?.chargerId
        // OCPP chargers are booked by "<chargerId>-<first connector id>"
        if (charger.isOCPPCharger()) {
            // OCPP chargers are stored as charger id and first connector id. Example: "CH12" with
            // connector 1 becomes "CH12-1".
            chargerId = "$chargerId-${charger.charger?.connectors?.get(0)?.id}"
        }
        // Example: 90 minutes is stored as 1.5 hours.
        val durationInHours = durationInMinutes.toFloat() / 60

        // Nothing is stored when the charger id is null.
        chargerId?.let {
            sharedViewModel.chargerIdToBeBooked = it
            sharedViewModel.vehicleType = getVehicleType()
            sharedViewModel.payableAmount = estimatedAmount.roundOffTillTwoPlaces()
            sharedViewModel.bookingDuration = durationInHours
            sharedViewModel.vehicleModel = sharedViewModel.vehicleModel
            sharedViewModel.couponDiscountAmount = finalDiscountPayableAmount
        }
    }

    private fun setApplyCouponButtonListener() {
        binding.applyCouponButton.setOnClickListener {
            // The tag is "APPLY" after enableCouponApplyButton and "REMOVE" after
            // couponAlreadyAppliedButton; any other tag makes the tap do nothing.
            when (binding.applyCouponButton.tag) {
                "APPLY" -> {
                    // Surrounding spaces are trimmed before the code is checked and sent.
                    val couponId = binding.bookingScreenEnterCouponCodeEt.text.trim().toString()
                    if (isCouponApplicable(couponId = couponId)) {
                        disableCouponApplyButton()
                        // The button is disabled before the request so repeated taps do not send
                        // duplicates. The result arrives through the coupon state collector.
                        couponManager.applyCoupon(coupon = couponId, userToken = userToken)
                    }
                }
                "REMOVE" -> showCouponRemoveDialog()
            }
        }
    }


    /**
     * Clears both the local and the shared model, so the summary shows zeros and booking
     * validation asks for a vehicle again.
     */
    private fun resetSelectedVehicleAndSocCard() {
        binding.bookingTimeExceedsMaxSocCard.isVisible = false
        binding.vehicleTextView.text.clear()
        sharedViewModel.vehicleModel = ""
        vehicleModel = ""
        vehicleCompany = ""
    }

    private fun resetEnergyValues() {
        binding.estimatedEnergyConsumedTv.setText("0.000")
        binding.estimatedCostValueTv.setText("0.00")
    }

    private fun resetPaymentSummaryViews() {
        // Zeroed so that a later summary cannot add a fee left over from the previous vehicle
        // before a new one is chosen.
        finalPlatformFee = 0.0
        binding.paymentSummaryPlatformFeeValueTv.text = getString(
            R.string.money_block_string,
            getString(R.string.inr_rupee_symbol),
            "0.00"
        )
        binding.paymentSummaryPlatformFeeStrikeThruTv.isVisible = false
        binding.paymentSummaryPlatformFeeFreeTv.isVisible = false
        binding.paymentSummaryEstimatedCostValueTv.text = getString(
            R.string.money_block_float,
            getString(R.string.inr_rupee_symbol),
            0.0f
        )
        binding.totalPayableAmountValueTv.text =
            getString(
                R.string.money_block_float,
                getString(R.string.inr_rupee_symbol),
                0.0f
            )
    }

    /**
     * Maps the checked radio button to the API's vehicle type string; "" means no type is checked.
     */
    private fun getVehicleType(): String {
        return when {
            binding.bookChargerVehicleTypeTwoWheelerRadioButton.isChecked -> "TWO_WHEELER"
            binding.bookChargerVehicleTypeThreeWheelerRadioButton.isChecked -> "THREE_WHEELER"
            binding.bookChargerVehicleTypeFourWheelerRadioButton.isChecked -> "FOUR_WHEELER"

            else -> ""
        }
    }

    private fun getConnectorsName(context: Context, connectorName: String): String {

        // "TYPE_D" and "Industrial_Socket" share one label, and any code not listed gives "".
        return when (connectorName) {
            "TYPE_6" -> context.getString(R.string.type_6)
            "TYPE_7" -> context.getString(R.string.type_7)
            "TYPE_D", "Industrial_Socket" ->
                context.getString(R.string.connector_type_type_d)

            "CCS2" -> context.getString(R.string.connector_type_ccs2)
            "GB_T" -> context.getString(R.string.connector_type_gb_t)
            "AC001" -> context.getString(R.string.ac001)
            "DC001" -> context.getString(R.string.connector_type_dc001)
            "Tesla" -> context.getString(R.string.tesla)
            "TYPE_2_PLUG" ->
                context.getString(R.string.connector_type_type_2_plug)

            "CHAdeMO" -> context.getString(R.string.connector_type_chademo)
            "CHOGORI" -> context.getString(R.string.chogori)
            else -> ""
        }
    }

    private fun getConnectorGenericName(connectorName: String): String {

        // "Industrial_Socket" shares the AC001 generic name here, unlike in getConnectorsName.
        // "GB_T", "DC001", "Tesla" and "CHAdeMO" have no generic name, so the label is hidden for
        // them.
        return when (connectorName) {
            "TYPE_6" -> getString(R.string.type_6_generic)
            "TYPE_7" -> getString(R.string.type_7_generic)
            "TYPE_D" -> getString(R.string.type_D_generic)
            "Industrial_Socket",
            "AC001",
                -> getString(R.string.ac001_generic)

            "CCS2" -> getString(R.string.ccs2_generic)
            "TYPE_2_PLUG" -> getString(R.string.type_2_generic)
            "CHOGORI" -> getString(R.string.chogori_generic)

            else -> ""
        }
    }

    private fun addCouponTag() {
        val couponList = sharedPrefDataStoreManager.getMyCouponFromPerf()

        if (couponList.isEmpty()) {
            binding.offerCouponLayout.isVisible = false
        } else {

            // Every active description is followed by a single space
            val combinedDescriptions = couponList
                .filter { it.status == "ACTIVE" }
                .joinToString(separator = "") { "${it.description} " }

            // Each active description is followed by a space. Example: "A" and "B" become "A B ".
            // With no active coupon the text is empty and the strip is hidden.
            if (combinedDescriptions.isNotEmpty()) {
                requireContext().let {
                    // When the stored campaign data has a COUPON_HEADER banner, its image is
                    // loaded and the text and icons turn black to suit it.
                    miscellaneousApiManager.getCampaignDataPref(it)?.let { data ->
                        data.eventBanners.forEach { images ->
                            if (images.name == "COUPON_HEADER") {
                                binding.offerCouponIv.load(images.img)
                                binding.offerCouponTv.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.black
                                    )
                                )
                                setDrawableColor(binding.offerCouponTv, R.color.black)
                            }
                        }
                    }
                }
                binding.offerCouponLayout.isVisible = true
                binding.offerCouponTv.text = combinedDescriptions
            } else {
                binding.offerCouponLayout.isVisible = false
            }
        }
    }

    /**
     * SRC_IN tints every non-null compound drawable fully in the given color.
     */
    private fun setDrawableColor(view: TextView, color: Int) {
        view.compoundDrawablesRelative.filterNotNull().forEach {
            it.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(view.context, color),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    private fun showCouponRemoveDialog() {
        val dialogKeysMap = bundleOf(
            "KEY_TITLE" to getString(R.string.remove_the_coupon_title),
            "KEY_SUBTITLE" to getString(R.string.remove_the_coupon_desc),
            "KEY_BTN_POSITIVE" to getString(R.string.yes),
            "KEY_BTN_NEGATIVE" to getString(R.string.no),
            "KEY_ICON" to R.drawable.ic_coupon_confirm_icon,
            "KEY_CANCELABLE" to true,
        )

        with(this) {
            // The result observer is registered before navigating so the dialog's answer is
            // caught. Only "positive" removes the coupon; any other answer keeps it.
            getNavigationResult("action")?.observe(viewLifecycleOwner) { res ->
                when (res) {

                    "positive" -> {
                        removeSelectedCoupon(CouponRemoval.COUPON_DIALOG)
                    }

                    else -> { /*Do nothing*/
                    }
                }
            }
            safeNavigateFromNavController(
                this,
                R.id.action_bookChargerFragment_to_confirmation_dialog,
                dialogKeysMap
            )
        }
    }

    private fun removeSelectedCoupon(couponRemovedFrom: CouponRemoval) {
        BoltLog.addDebugLog(className, "Removed Selected Coupon on changing: ${couponRemovedFrom.name}")
        // The coupon is cleared before the summary is recalculated, so the new totals carry no
        // discount.
        sharedViewModel.clearCoupon()
        calculatePaymentSummary()
        enableCouponApplyButton()
        updateCouponIcon(false)
        // An ADD_NEW_COUPON removal keeps the typed code; every other reason empties the field.
        if (couponRemovedFrom != CouponRemoval.ADD_NEW_COUPON) {
            binding.bookingScreenEnterCouponCodeEt.text.clear()
        }
    }

    private fun updateCouponIcon(isApplied: Boolean) {
        val icon = if (isApplied) R.drawable.ic_tick_filled else R.drawable.ic_offer_tag_new
        binding.bookingScreenEnterCouponCodeEt.apply {
            setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        }
    }

    private fun checkAndEnableApplyButton(couponCode: String) {
        // While a coupon is applied the button stays in its REMOVE state.
        if (sharedViewModel.appliedCouponData != null) return

        // At least three characters enable the button. Example: "AB" is disabled and "ABC" is
        // enabled.
        if (couponCode.isNotEmpty() && couponCode.length > 2) {
            enableCouponApplyButton()
        } else {
            disableCouponApplyButton()
        }
    }

    internal fun enableCouponApplyButton() {
        binding.apply {
            couponResponseMsgTv.isGone = true
            applyCouponButton.tag = "APPLY"
            applyCouponButton.isClickable = true
            applyCouponButton.text = getString(R.string.apply_coupon)
            applyCouponButton.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.dark_green)
            )
        }
    }

    private fun disableCouponApplyButton() {
        binding.apply {
            applyCouponButton.isClickable = false
            applyCouponButton.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.grey_50)
            )
        }
    }

    private fun isCouponApplicable(couponId: String): Boolean {
        // Uses the same vehicle checks as booking, so a coupon cannot be requested before a
        // vehicle type and model are set.
        val noVehicleTypeChecked =
            binding.bookChargerVehicleTypeRadioGroup.checkedRadioButtonId == -1
                || getVehicleType().isEmpty()

        when {

            noVehicleTypeChecked -> {
                showCouponApplyFailedUI(getString(R.string.pls_select_vehicle_type))
                return false
            }

            sharedViewModel.vehicleModel.isEmpty() -> {
                showCouponApplyFailedUI(getString(R.string.pls_fill_vehicle_info))
                return false
            }

            couponId.isEmpty() -> {
                showCouponApplyFailedUI(getString(R.string.enter_coupon_code))
                return false
            }
        }
        return true
    }

    /**
     * Called after the coupon response has been stored in the shared view model.
     * finalPayableAmount still holds the total from before this coupon, because the summary is
     * recalculated only after the check.
     */
    internal fun onCouponApplied(message: String?) {
        val appliedCouponData = sharedViewModel.appliedCouponData

        appliedCouponData?.let { couponData ->

            if (finalPayableAmount == 0f ||
                (!boltCharger.isOCPICharger() && finalPayableAmount < couponData.baseAmount)
            ) {
                // A payable amount of 0, or, for non-OCPI chargers, an amount below the coupon's
                // baseAmount rejects the coupon. Example: baseAmount 200 and payable 115 removes
                // it with INVALID_AMOUNT.
                if (sharedViewModel.appliedCouponData != null) {
                    Timber.d(
                        "finalPayableAmount: $finalPayableAmount\nbaseAmount:" +
                            " ${couponData.baseAmount}\nappliedCouponData: ${sharedViewModel.appliedCouponData}",
                    )
                    removeSelectedCoupon(CouponRemoval.INVALID_AMOUNT)
                    showCouponApplyFailedUI(getString(R.string.coupon_amount_invalid))
                    return
                }
            }

            // Recalculated with the coupon applied, then the success message and the REMOVE button
            // are shown.
            calculatePaymentSummary()
            showCouponApplySuccessUI(message)
            couponAlreadyAppliedButton()
            BoltLog.addDebugLog(className, "User applying for coupon: ${couponData.code}")
        }
    }

    private fun couponAlreadyAppliedButton() {
        binding.apply {
            couponResponseMsgTv.isVisible = true
            // The tag switches the apply button's click handler to the remove-confirmation dialog.
            applyCouponButton.tag = "REMOVE"
            applyCouponButton.isClickable = true
            applyCouponButton.text = getString(R.string.remove)
            applyCouponButton.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.text_error_color)
            )
        }
    }

    private fun showCouponApplySuccessUI(successMessage: String?) {
        if (!binding.couponResponseMsgTv.isVisible) binding.couponResponseMsgTv.isVisible = true
        binding.couponResponseMsgTv.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.dark_green)
        )
        binding.couponResponseMsgTv.text = successMessage
            ?: getString(R.string.coupon_apply_success_desc)
        updateCouponIcon(true)
        // Shown through childFragmentManager, so the dialog belongs to this fragment.
        CustomSuccessDialogFragment.newInstance(
            getString(R.string.coupon_applied_successfully),
            getString(R.string.discount_success_desc),
        )
            .show(childFragmentManager, "CustomDeleteDialogFragment")
    }

    internal fun showCouponApplyFailedUI(errorMessage: String?) {
        if (!binding.couponResponseMsgTv.isVisible) binding.couponResponseMsgTv.isVisible = true
        binding.couponResponseMsgTv.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.transaction_debit_text_color)
        )
        binding.couponResponseMsgTv.text = errorMessage
    }

    private fun checkForOTA(charger: BoltCharger) {
        charger.charger?.let {
            // The prompt needs both the charger's OTA flag and a stored OTA configuration;
            // context?.let returns nothing when the fragment is detached.
            if (it.showOTABanner) {
                val otaConfig = context?.let { it1 -> miscellaneousApiManager.getOtaConfig(it1) }
                if (otaConfig != null) {
                    showOtaAlert(otaConfig)
                }
            }
        }
    }

    private fun showOtaAlert(configuration: OtaConfigurationModel) {
        // Owners of the charger see the host texts, everyone else the user texts
        val otaValues = if (bookingManager.isOwner(boltCharger.charger?.chargerId!!)) {
            configuration.host
        } else {
            configuration.user
        }
        val otaConfirmationDialogBundle = bundleOf(
            "KEY_TITLE" to otaValues.title,
            "KEY_SUBTITLE" to otaValues.message,
            "KEY_BTN_POSITIVE" to getString(
                R.string.update_charger
            ),
            "KEY_BTN_NEGATIVE" to getString(R.string.skip),
            "KEY_ICON_URL" to otaValues.icon,
            "KEY_CURRENT_SCREEN" to "pre_booking",
            "KEY_CHARGER_ID" to boltCharger.charger?.chargerId
        )
        // The result listener is registered before navigating. A "positive" answer opens the OTA
        // update activity with the charger id and the cancellation message.
        getNavigationResult(R.id.bookChargerFragment, "result") { newResult ->
            if (!isAdded) {
                return@getNavigationResult
            }
            if (newResult == "positive") {
                val otaUpdateActivityBundle = bundleOf(
                    "chargerId" to boltCharger.charger?.chargerId,
                    "ota_cancellation_msg" to otaValues.cancelMessage
                )
                val intent = Intent(requireActivity(), BoltChargerOtaUpdateActivity::class.java)
                intent.putExtras(otaUpdateActivityBundle)
                startActivity(intent)
            }
        }
        // The flag is set before the dialog opens, so onViewCreated does not show it again while
        // the view model lives.
        sharedViewModel.wasOtaPopUpDisplayedOnce = true
        safeNavigateFromNavController(
            R.id.action_bookChargerFragment_to_ota_confirmationDialog,
            otaConfirmationDialogBundle
        )
    }

    private fun callChargerOwner(contact: String?) {
        contact?.let {
            RudderStackLogger.logCallChargerHost(
                boltCharger.charger?.chargerId,
                boltCharger.charger?.chargerStatus,
                null,
                "booking"
            )
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed. A null number does nothing.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$contact")
            startActivity(intent)
        }
    }

    private fun filterVehicleList(
        list: List<VehicleListResponse.VehicleData>,
        type: String
    ): List<VehicleListResponse.VehicleData> {
        // Type comparison is exact, so vehicles without a type never match.
        return list.filter { it.vehicle?.type == type }
    }

    private fun arrayContains(
        array: List<CompatibleVehicleModel>,
        id: ChargerVehicleModel.ChargerVehicleModel_2
    ): Boolean {
        // Matching is by _id only.
        return array.any { it._id == id._id }
    }

    private fun showOCPIWaitingDialog() {
        safeNavigateFromNavController(R.id.action_bookChargerFragment_to_waitingForBookingDialog)
        // "dismiss" from the waiting dialog makes the book button usable again; other results are
        // ignored.
        getNavigationResult(R.id.bookChargerFragment, "result") { newResult ->
            Timber.d("yabayabNas showOCPIWaitingDialog getNavigationResult\nisAdded $isAdded")
            if (!isAdded) {
                return@getNavigationResult
            }
            Timber.d("yabayabNas showOCPIWaitingDialog getNavigationResult\nbinding.bookChargerButton.tag: ${binding.bookChargerButton.tag} \nbinding.bookChargerButton.isClickable: ${binding.bookChargerButton.isClickable}")
            if (newResult == "dismiss") {
                // The UI changes are posted to the main thread in case the result arrives on
                // another thread.
                requireActivity().runOnUiThread {
                    binding.bookChargerButton.isClickable = true
                    binding.bookChargerButton.hideProgress(bookButtonText)
                    Timber.d("yabayabNas showOCPIWaitingDialog getNavigationResult\nbinding.bookChargerButton.tag: ${binding.bookChargerButton.tag} \nbinding.bookChargerButton.isClickable: ${binding.bookChargerButton.isClickable}")
                }
            }
        }
    }

    /**
     * Enterprise users need a stored enterprise phone and an email; everyone else needs phone,
     * email, first and last name.
     */
    private fun isUserProfileDetailsComplete(): Boolean {
        return if (isEnterpriseUser(requireContext())) {
            !isEnterpriseUserDetailsNullOrEmpty()
        } else {
            !checkBoltUserDetailsNullOrEmpty()
        }
    }

    private fun checkBoltUserDetailsNullOrEmpty(): Boolean {
        val userDetails =
            getUserFromPrefs(requireActivity())!!
        // Returns true when any of the four fields is missing. getUserFromPrefs must return a
        // user, because the !! throws otherwise.
        return !(!userDetails.phone.isNullOrEmpty()
                && !userDetails.email.isNullOrEmpty()
                && !userDetails.firstName.isNull()
                && !userDetails.lastName.isNull())
    }

    private fun isEnterpriseUserDetailsNullOrEmpty(): Boolean {
        val userDetails =
            getUserFromPrefs(requireActivity())!!
        // Blocking read of the enterprise phone. Returns true when either the phone or the email
        // is missing.
        return !(runBlocking { dataStoreManager.getEnterpriseUserPhoneNumber().first() }.orEmpty().isNotEmpty()
                && !userDetails.email.isNullOrEmpty())
    }

    private fun getAvailableWalletAmount(): Float {
        return sharedViewModel.walletBalance
    }

    private fun getAmountToAddToWallet(payableAmount: Float): Float {
        // Rounded up to whole units. Example: 115.40 - 100 gives 16, while a balance above the
        // payable amount gives a negative result, such as 100 - 120 = -20.
        return ceil((payableAmount - getAvailableWalletAmount())).toFloat()
    }

    private fun addCampaignData() {
        miscellaneousApiManager.getCampaignDataPref(requireContext())?.eventBanners?.forEach {
            // Only the DIYA_BOOKING_SCREEN banner is used here; its image is loaded into the
            // campaign view through Coil's queue.
            when (it.name) {
                "DIYA_BOOKING_SCREEN" -> {
                    val campaignBookingImg1 = binding.campaignBookingImg1
                    Coil.imageLoader(campaignBookingImg1.context).enqueue(
                        ImageRequest.Builder(campaignBookingImg1.context)
                            .data(it.img)
                            .target(campaignBookingImg1)
                            .build()
                    )
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Coming back to this screen ends any temporary navigation.
        isTemporarilyNavigatingAway = false
        // The wallet is fetched only for chargers not known to be free. The result reaches the
        // wallet collectors, which refresh the balance used by the button state.
        val isFreeToUse = boltCharger.charger?.chargerId?.let { chargerId ->
            boltCharger.charger?.usageType?.let { usageType ->
                bookingManager.isChargerFreeToUse(chargerId, usageType)
            } == true
        } ?: false
        if (!isFreeToUse) {
            walletManager.getWallet(userToken, user.id!!)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the callback here keeps booking results from reaching a binding that is about
        // to be nulled.
        bookingManager.removeCallback(bookingManagerCallback)
        this.bookChargerBinding = null
        if (::ocpiBookingStatusTimer.isInitialized) {
            ocpiBookingStatusTimer.cancel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving for good clears the shared booking state. After a temporary trip to add a
        // vehicle or to pay, the state is kept for the screens that follow.
        if (!isTemporarilyNavigatingAway) {
            Timber.d("Resetting values in onDestroy of NewBookingScreenFragment")
            sharedViewModel.resetToDefaults()
        }
    }

    enum class CouponButtonState {
        APPLY, REMOVE
    }
}
