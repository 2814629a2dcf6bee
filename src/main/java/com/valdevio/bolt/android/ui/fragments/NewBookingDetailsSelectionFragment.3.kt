package com.valdevio.bolt.android.ui.fragments

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.getImage
import com.selviLix.android.api.v3.data.getOcpiChargerPrice
import com.selviLix.android.api.v3.data.getOcpiConnectorPowerRating
import com.selviLix.android.api.v3.data.isBlazeCharger
import com.selviLix.android.api.v3.data.isOCPICharger
import com.selviLix.android.managers.BookingManager
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.user.data.CompatibleVehicleModel
import com.valdevio.bolt.android.utilities.calculateChargerPlatformFee
import com.valdevio.bolt.android.utilities.toPx
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import timber.log.Timber

@AndroidEntryPoint
class NewBookingDetailsSelectionFragment : Hilt_NewBookingDetailsSelectionFragment() {
    /**
     * Must be assigned before populateViews runs.
     */
    private lateinit var boltCharger: BoltCharger
    private var compatibleVehiclesMap: Map<String, List<CompatibleVehicleModel>>? = null

    private var ocpiConnector: BoltCharger.Charger.Connector? = null

    private val bookingManager: BookingManager = BookingManager.getInstance()

    private lateinit var bookingManagerCallback: BookingManager.Callback

    private fun populateViews() {
        populateChargerRelatedViews(boltCharger)

        binding.offerCouponTv.isSelected = true // so that marquee keeps running.

        toggleCouponAndWalletViewsBasisUsageType(boltCharger)

        autoPopulatePreviouslyBookedVehicleForConnectorType(null)

        scrollToVehicle()

        addCampaignData()
    }

    private fun populateChargingTimeRelatedViews() {
        val totalMinutes = sharedViewModel.totalBookingTimeSelectedInMinutes
        binding.chargingTimeSlider.value = totalMinutes.toFloat()

        // Example: 135 minutes gives 2 hours and 15 minutes, shown as "02" and "15". %02d only
        // pads, so 100 or more hours shows three digits.
        val newHours = totalMinutes / 60
        val newMinutes = totalMinutes % 60

        sharedViewModel.selectedChargingTimeHours = newHours
        sharedViewModel.selectedChargingTimeMinutes = newMinutes

        binding.selectedChargingTimeHrValue.text = String.format("%02d", sharedViewModel.selectedChargingTimeHours)
        binding.selectedChargingTimeMinutesValue.text = String.format("%02d", sharedViewModel.selectedChargingTimeMinutes)
    }

    private fun scrollToVehicle() {
        // Delayed so the title has been laid out and its top is set. isAdded guards against the
        // fragment detaching during the 100 ms wait. The target leaves 24 (converted with toPx)
        // above the title.
        binding.bookingScrollView.postDelayed({
            if (isAdded) {
                val targetY =
                    binding.bookChargerVehicleTypeTitle.top - toPx(24, resources)
                binding.bookingScrollView.isSmoothScrollingEnabled = true
                binding.bookingScrollView.smoothScrollTo(0, targetY)
            }
        }, 100) // Adjust the delay as needed
    }

    private fun toggleCouponAndWalletViewsBasisUsageType(chargerObject: BoltCharger) {
        val usageType = chargerObject.charger?.chargerId?.let { chargerId ->
            chargerObject.charger?.usageType?.let { usageType ->
                bookingManager.isChargerFreeToUse(chargerId, usageType)
            }
        } ?: false
        // usageType holds the free-to-use result; a missing charger id or usage type counts as not
        // free, so the coupon and wallet cards are shown.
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

        // OCPP level 2 and 3, Blaze and OCPI chargers hide the carry-charger warning; every other
        // model shows it.
        if (chargerObject.charger?.modelId == "OCPP_LEVEL_2" ||
            chargerObject.charger?.modelId == "OCPP_LEVEL_3" ||
            isBlazeCharger(chargerObject) || isOCPICharger(chargerObject)
        ) {
            binding.carryChargerWarning.isVisible = false
        } else {
            binding.carryChargerWarning.isVisible = true
        }

        toggleVehicleCompatibilityMessageView(chargerObject)
    }

    private fun populateConnectorAndPowerRatingViews(charger: BoltCharger) {
        // With no ocpiConnector the image is cleared and the type text is null.
        if (isOCPICharger(charger)) {
            // this means OCPI charger

            val connectorImage = ocpiConnector?.let {
                getImage(it)
            }
            binding.chargerConnectorTypeImg.setImageDrawable(
                connectorImage?.let {
                    ContextCompat.getDrawable(requireContext(), it)
                }
            )

            // OCPI power uses two decimals, the other path one. If ocpiConnector is null, null is
            // formatted.
            binding.chargerPower.text = getString(
                R.string.value_2_decimal_with_unit,
                ocpiConnector?.let { getOcpiConnectorPowerRating(it) },
                getString(R.string.kw)
            )

            binding.connectorTypeValue.text = ocpiConnector?.type

            // A null type is passed as an empty string; the generic label shows only when a name
            // comes back.
            val connectorGenericName = getConnectorGenericName(ocpiConnector?.type ?: "")
            if (connectorGenericName.isNotEmpty()) {
                binding.connectorTypeGenericName.text = "(${connectorGenericName})"
                binding.connectorTypeGenericName.isVisible = true
            } else {
                binding.connectorTypeGenericName.isVisible = false
            }
        } else {
            // Only the first connector sets the image and type; with no connectors those views
            // keep their old content, but power is still set.
            if (charger.charger?.connectors != null && charger.charger?.connectors!!.isNotEmpty()) {
                val connectorImage = getImage(
                    charger.charger?.connectors!![0]
                )
                binding.chargerConnectorTypeImg.setImageDrawable(
                    connectorImage?.let {
                        ContextCompat.getDrawable(requireContext(), it)
                    }
                )

                val connectorTypeName = charger.charger?.connectors!![0].type // this is in API format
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
        // Runs after the mode check, so OCPI chargers always show internet, whatever mode says.
        if (isOCPICharger(charger)) {
            binding.connectivityType.text = getString(R.string.internet)
            binding.connectivityType.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_connectivity_internet, 0
            )
        }
    }

    private fun populateChargerRatePerUnitBasisUsageTypeAndModel(charger: BoltCharger) {
        // Only these two usage types show FREE; a null usage type goes down the paid path.
        if (charger.charger?.usageType != "PUBLIC_FREE" &&
            charger.charger?.usageType != "PRIVATE_SHARABLE_FREE"
        ) {
            if (isOCPICharger(boltCharger)) {
                val price = ocpiConnector?.let { getOcpiChargerPrice(it) }
                binding.rateValue.text = getString(
                    R.string.cost_per_kwh, price
                )
                binding.chargerRatePerUnitValue.text = getString(
                    R.string.cost_per_kwh, price
                )
            } else {
                // Without a tariff mode the rate views are left as they were. The rate shown is
                // costPerkWh plus the platform fee, e.g. 10 plus 2 shows 12; a null costPerkWh
                // shows 0.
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
            // Locale.ROOT keeps the uppercase result the same on every device locale.
            binding.rateValue.text = getString(R.string.free).uppercase(Locale.ROOT)
            binding.chargerRatePerUnitValue.text =
                getString(R.string.free).uppercase(Locale.ROOT)
        }
    }

    private fun toggleVehicleCompatibilityMessageView(charger: BoltCharger) {
        // With no modelId the alert card's visibility is left unchanged.
        charger.charger?.modelId?.let { modelId ->
            if (isBlazeCharger(charger)) {
                binding.bookingVehicleCompatibilityAlertCard.isVisible = true
                val text = getString(R.string.please_ensure_your_2_wheeler_is_compatible_with_this_charger_check_compatibility)
                val spannableString = SpannableString(text)

                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        // A missing map, missing model entry or empty list all make the tap do
                        // nothing; the dialog only opens with at least one vehicle.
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

                // The clickable range is the last N characters of the message, where N is the
                // length of the check_compatibility string, so the full message must end with
                // exactly that phrase in every translation.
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

                // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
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

        // bookingManagerCallback must be assigned before this runs, or the lateinit read throws.
        bookingManager.addCallback(bookingManagerCallback)
    }

    private fun observeNewVehicleAdded() {
        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed.
        sharedVehicleViewModel.vehicleAddedLiveData.observe(viewLifecycleOwner) { newVehicle ->
            if (newVehicle != null) {
                try {
                    // The selection is stored before the list refresh, and the refresh runs only
                    // when the vehicle has a vehicle object.
                    sharedViewModel.selectedVehicle = newVehicle
                    newVehicle.vehicle?.let {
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

}
