package com.valdevio.bolt.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.mirivo.log.BoltLog
import com.selviLix.android.BoltUser
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.isBlazeCharger
import com.selviLix.android.api.v3.data.isLevel2OrLevel3OCPPCharger
import com.selviLix.android.api.v3.data.isOCPICharger
import com.selviLix.android.data.User
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.microsoft.clarity.Clarity
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentBookChargerBinding
import com.valdevio.bolt.android.ui.extensions.hideBottomNav
import com.valdevio.bolt.android.user.data.CompatibleVehicleModel
import com.valdevio.bolt.android.vehicle.data.VehicleListResponse
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

@AndroidEntryPoint
class NewBookingDetailsSelectionFragment : Hilt_NewBookingDetailsSelectionFragment() {

    val className = this::class.java.simpleName

    //region global variables and Objects
    private lateinit var boltCharger: BoltCharger
    lateinit var user: User

    private var ocpiConnector: BoltCharger.Charger.Connector? = null
    private lateinit var usersVehiclesList: List<VehicleListResponse.VehicleData>
    private var maxBookingTimeAllowedForCharger = 0
    private var compatibleVehiclesMap: Map<String, List<CompatibleVehicleModel>>? = null
    private var bookChargerBinding: FragmentBookChargerBinding? = null

    var userToken: String? = null

    private lateinit var boltUserBuilder: BoltUser.Builder

    // Hands the back press on to the activity once this callback is disabled
    private val onBackPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Disabling first stops the dispatcher from calling this same callback again, so the
            // press reaches the next handler.
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        extractChargerObjectFromArguments(arguments)
        setupUserBuilderObject()
        // Must run after extractChargerObjectFromArguments, because building this message reads
        // boltCharger.
        BoltLog.addDebugLog(className, "Charger Details for booking: $boltCharger")
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressCallback)
    }

    private fun extractChargerObjectFromArguments(it: Bundle?) {
        if (it != null && it.containsKey("boltChargerObj")) {
            boltCharger =
                gson.fromJson(
                    it.getString("boltChargerObj"),
                    BoltCharger::class.java
                )
        }

        // boltCharger is lateinit, so if the arguments lack "boltChargerObj" this first read
        // throws UninitializedPropertyAccessException.
        if (boltCharger.isOCPICharger() && it != null && it.containsKey("connector")) {
            ocpiConnector =
                gson.fromJson(it.getString("connector"), BoltCharger.Charger.Connector::class.java)
        }

        // Loading and filtering the vehicle list hangs off this call, so it must follow the
        // charger parsing above.
        setupChargerRelatedVariables()
    }

    private fun setupUserBuilderObject() {
        // runBlocking holds the calling thread until each DataStore flow emits its first value.
        userToken = runBlocking { sharedPrefDataStoreManager.userTokenFromDataStore.first() }
        // Throws if no user is stored; user.id below must be non-null too.
        user = runBlocking { sharedPrefDataStoreManager.userFromDataStore.first() }!!

        boltUserBuilder = BoltUser.Builder(
            requireContext(),
            "YOUR_BOLT_API_KEY",
            user.id!!
        )
        boltUserBuilder.setEmail(user.email)
        boltUserBuilder.setPhoneNumber(user.phone)
    }

    private fun setupChargerRelatedVariables() {
        boltCharger.charger?.maxBookingDuration?.let {
            maxBookingTimeAllowedForCharger = it
        }

        // In case the value of getMaxBookingDuration() is null or zero
        maxBookingTimeAllowedForCharger = boltCharger.charger?.maxBookingDuration.let {
            // For example, a duration of 45 stays 45, while null or 0 becomes 20.
            if (it == null || it == 0) 20 else it
        }


        getUsersVehiclesListAndFilterCompatibleVehicles()
    }

    private fun getUsersVehiclesListAndFilterCompatibleVehicles() {
        usersVehiclesList = runBlocking {
            dataStoreManager.myVehicleList.first()
        }

        filterCompatibleVehiclesList()
    }

    private fun filterCompatibleVehiclesList() {
        val chargerModelID = boltCharger.charger?.modelId
        // Only Blaze chargers that have a model id restrict the vehicle list; other chargers keep
        // every vehicle.
        if (chargerModelID != null && boltCharger.isBlazeCharger()) {
            compatibleVehiclesMap = runBlocking {
                dataStoreManager.userConfig.first()?.chargerVehicleCompatibility
            }

            val compatibleVehicles: List<CompatibleVehicleModel>? =
                compatibleVehiclesMap?.get(chargerModelID)

            // A missing or empty compatibility list leaves the vehicle list unfiltered.
            if (compatibleVehicles.orEmpty().isNotEmpty()) {
                usersVehiclesList = usersVehiclesList.filter {
                    // Throws if any listed vehicle has a null vehicle field.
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

        // Order matters: supported types are shown first, then the model check hides some. A Level
        // 2 or 3 OCPP charger listing TWO_WHEELER still hides that button.
        toggleVehicleTypeRadioBasedOnSupportedVehicleType()
        toggleVehicleTypeRadioBasedOnChargerModel()
        return binding.root
    }

    private fun toggleVehicleTypeRadioBasedOnChargerModel() {
        if (boltCharger.isLevel2OrLevel3OCPPCharger()) {
            binding.bookChargerVehicleTypeTwoWheelerRadioButton.visibility = View.GONE
            binding.bookChargerVehicleTypeThreeWheelerRadioButton.visibility = View.GONE
        } else if (boltCharger.isBlazeCharger()) {
            binding.bookChargerVehicleTypeFourWheelerRadioButton.visibility = View.GONE
        }
    }

    private fun toggleVehicleTypeRadioBasedOnSupportedVehicleType() {
        val chargerVehicleType = boltCharger.charger?.vehicleType
        if (!chargerVehicleType.isNullOrEmpty()) {

            for (vehicleType in chargerVehicleType) {
                // Unknown type strings are ignored, and unlisted types keep the visibility set in
                // the layout.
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

        if (!sharedViewModel.wasOtaPopUpDisplayedOnce)
            checkForOTA(boltCharger)

        populateViews()

        populateChargingTimeRelatedViews()

        setupVariousObservableViewsAndCallbacks()

        setupVehicleModelListView()
        populateVehicleModelTextView()

        // Restores the coupon state kept in sharedViewModel when the view is recreated.
        if (sharedViewModel.appliedCouponData != null) {
            couponAlreadyAppliedButton()
            updateCouponIcon(true)
            if (binding.couponResponseMsgTv.visibility != View.VISIBLE)
                binding.couponResponseMsgTv.visibility = View.VISIBLE
            binding.couponResponseMsgTv
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_green))
            binding.couponResponseMsgTv.text = sharedViewModel.appliedCouponSubTextMessage
        }

        setupClickListeners()

    }

}
