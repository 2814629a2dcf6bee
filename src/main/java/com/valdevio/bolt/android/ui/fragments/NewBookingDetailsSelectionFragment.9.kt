package com.valdevio.bolt.android.ui.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import coil.load
import com.mirivo.log.BoltLog
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.isOCPICharger
import com.selviLix.android.managers.MiscellaneousApisManager
import com.selviLix.android.ui.fragments.charger_details.CustomSuccessDialogFragment
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.ui.extensions.getNavigationResult
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@SuppressLint("UseCompatLoadingForDrawables")
@AndroidEntryPoint
class NewBookingDetailsSelectionFragment : Fragment() {

    /**
     * Each constant is a reason passed to removeSelectedCoupon and logged by name. Only
     * ADD_NEW_COUPON keeps the typed code in the input field.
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

    val className = NewBookingDetailsSelectionFragment::class.java.name

    private val miscellaneousApiManager = MiscellaneousApisManager()
    private var vehicleModel: String = ""
    private var vehicleCompany: String = ""
    private var finalPayableAmount: Float = 0F
    private var finalPlatformFee: Double = 0.0
    private lateinit var boltCharger: BoltCharger

    // ---------- VEHICLE ----------

    private fun resetSelectedVehicleAndSocCard() {
        binding.bookingTimeExceedsMaxSocCard.isVisible = false
        binding.vehicleTextView.text.clear()
        sharedViewModel.vehicleModel = ""
        vehicleModel = ""
        vehicleCompany = ""
    }

    private fun resetEnergyValues() {
        // Energy placeholders use three decimals and cost placeholders use two, like the values
        // shown elsewhere.
        binding.estimatedEnergyConsumedTv.setText("0.000")
        binding.estimatedCostValueTv.setText("0.00")
    }

    private fun resetPaymentSummaryViews() {
        // The stored fee is zeroed along with its label. The strike-through and free labels are
        // hidden so no stale discount stays visible.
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

    private fun getVehicleType(): String {
        return when {
            binding.bookChargerVehicleTypeTwoWheelerRadioButton.isChecked -> "TWO_WHEELER"
            binding.bookChargerVehicleTypeThreeWheelerRadioButton.isChecked -> "THREE_WHEELER"
            binding.bookChargerVehicleTypeFourWheelerRadioButton.isChecked -> "FOUR_WHEELER"

            else -> ""
        }
    }

    /**
     * An unknown connector gives an empty label. TYPE_D and Industrial_Socket share one label.
     */
    private fun getConnectorsName(context: Context, connectorName: String): String {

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

    /**
     * Here Industrial_Socket is grouped with AC001, not with TYPE_D. Names such as Tesla, GB_T,
     * DC001 and CHAdeMO give an empty string.
     */
    private fun getConnectorGenericName(connectorName: String): String {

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

            // A list with no ACTIVE coupons produces an empty string, and the layout is hidden
            // just as for an empty list.
            if (combinedDescriptions.isNotEmpty()) {
                requireContext().let {
                    // Header styling applies only when campaign data holds a COUPON_HEADER banner.
                    // Each match reloads the image, so the last matching banner is the one shown.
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

    private fun setDrawableColor(view: TextView, color: Int) {
        // SRC_IN replaces each drawable's colour while keeping its shape. Empty start, top, end or
        // bottom slots are skipped.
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
            // The observer is registered before navigating so the dialog's result is caught. Only
            // "positive" removes the coupon; any other result keeps it.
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
        // The coupon is cleared before the summary is recalculated, so the new totals no longer
        // include the discount.
        sharedViewModel.clearCoupon()
        calculatePaymentSummary()
        enableCouponApplyButton()
        updateCouponIcon(false)
        // ADD_NEW_COUPON leaves the input alone so the newly typed code survives the removal.
        // Every other reason clears it.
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
        // While a coupon is applied, the button stays in REMOVE mode whatever the user types.
        if (sharedViewModel.appliedCouponData != null) return

        // Apply needs at least three characters. For example, "AB" keeps it disabled and "ABC"
        // enables it.
        if (couponCode.isNotEmpty() && couponCode.length > 2) {
            enableCouponApplyButton()
        } else {
            disableCouponApplyButton()
        }
    }

    internal fun enableCouponApplyButton() {
        binding.apply {
            couponResponseMsgTv.isGone = true
            // The tag records the button's mode: APPLY here, REMOVE after a coupon is applied.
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

    /**
     * Checks run in order and the first failure shows its message and returns false. A vehicle
     * type, then a vehicle model, then a code are required.
     */
    private fun isCouponApplicable(couponId: String): Boolean {
        // getVehicleType returns an empty string when none of the three known buttons is checked,
        // so a checked but unmapped button also counts as no selection.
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

    internal fun onCouponApplied(message: String?) {
        val appliedCouponData = sharedViewModel.appliedCouponData

        // Nothing happens when no coupon is stored in the view model.
        appliedCouponData?.let { couponData ->

            if (finalPayableAmount == 0f ||
                (!isOCPICharger(boltCharger) && finalPayableAmount < couponData.baseAmount)
            ) {
                if (sharedViewModel.appliedCouponData == null) {
                    Timber.d(
                        "finalPayableAmount: $finalPayableAmount\nbaseAmount:" +
                            " ${couponData.baseAmount}\nappliedCouponData: ${sharedViewModel.appliedCouponData}",
                    )
                    removeSelectedCoupon(CouponRemoval.INVALID_AMOUNT)
                    showCouponApplyFailedUI(getString(R.string.coupon_amount_invalid))
                    return
                }
            }

            // The summary is recalculated before the success UI so the shown totals include the
            // coupon.
            calculatePaymentSummary()
            showCouponApplySuccessUI(message)
            couponAlreadyAppliedButton()
            BoltLog.addDebugLog(className, "User applying for coupon: ${couponData.code}")
        }
    }

    private fun couponAlreadyAppliedButton() {
        binding.apply {
            couponResponseMsgTv.isVisible = true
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
        // A null message from the caller falls back to the default success text.
        binding.couponResponseMsgTv.text = successMessage
            ?: getString(R.string.coupon_apply_success_desc)
        updateCouponIcon(true)
        CustomSuccessDialogFragment.newInstance(
            getString(R.string.coupon_applied_successfully),
            getString(R.string.discount_success_desc),
        )
            .show(childFragmentManager, "CustomDeleteDialogFragment")
    }

    internal fun showCouponApplyFailedUI(errorMessage: String) {
        // The same message view serves success and failure, and only its colour and text change.
        if (!binding.couponResponseMsgTv.isVisible) binding.couponResponseMsgTv.isVisible = true
        binding.couponResponseMsgTv.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.transaction_debit_text_color)
        )
        binding.couponResponseMsgTv.text = errorMessage
    }

    private fun checkForOTA(charger: BoltCharger) {
        // The alert is shown only when the charger has a nested charger flagged for the OTA banner
        // and a config is available. With no context, the check is skipped.
        charger.charger?.let {
            if (it.showOTABanner) {
                val otaConfig = context?.let { it1 -> miscellaneousApiManager.getOtaConfig(it1) }
                if (otaConfig != null) {
                    showOtaAlert(otaConfig)
                }
            }
        }
    }
}
