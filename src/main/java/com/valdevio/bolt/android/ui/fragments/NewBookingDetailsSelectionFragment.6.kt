package com.valdevio.bolt.android.ui.fragments

import android.text.InputType
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.mirivo.log.BoltLog
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.isOCPICharger
import com.selviLix.android.managers.BookingManager
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.ui.adapters.SelectMyVehicleListAdapter
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.vehicle.data.VehicleListResponse.VehicleData
import dagger.hilt.android.AndroidEntryPoint
import android.widget.RadioButton
import java.util.Locale
import timber.log.Timber

@AndroidEntryPoint
class NewBookingDetailsSelectionFragment : BaseFragment() {

    val className = NewBookingDetailsSelectionFragment::class.java.simpleName
    private val bookingManager = BookingManager()

    private lateinit var boltCharger: BoltCharger
    /**
     * The first value is the estimated amount and the second is the estimated energy in kWh.
     */
    private lateinit var estimatedAmountForEnergyBasedBooking: Pair<Float, Float>
    private lateinit var usersVehiclesList: List<VehicleData>

    /**
     * Set only on the OCPI path.
     */
    private var estimatedEnergyConsumption = 0.0

    var finalPayableAmount: Float = 0.0f
    var finalDiscountPayableAmount: Float = 0.0f
    var finalPlatformFee: Double = 0.0

    //OCPI Related
    private var ocpiConnector: BoltCharger.Charger.Connector? = null
    /**
     * Each value names what the book button will do in the current wallet and amount state.
     */
    enum class Action {
        SETUP_WALLET, ADD_MONEY_AND_BOOK, BOOK_CHARGER
    }

    private fun setupVehicleModelListView(){
        var vehicleModelList = arrayListOf<VehicleData>()
        vehicleModelList.addAll(usersVehiclesList)
        // With no vehicle type, every vehicle is listed. Otherwise the filtered list replaces the
        // copy made above.
        if(getVehicleType().isNotEmpty()){
            vehicleModelList = ArrayList(filterVehicleList(usersVehiclesList, getVehicleType()))
        }
        // This entry is added after filtering, so it is always last and always offered. The click
        // listener at 64 finds it by nickname text alone. Keep both strings identical. A real
        // vehicle nicknamed "Add New Vehicle" would also open the add flow.
        vehicleModelList.add(VehicleData(
            nickname= "Add New Vehicle",
            vehicle ="Add New Vehicle"))

        val vehicleListAdapter = SelectMyVehicleListAdapter(requireActivity(), android.R.layout.simple_list_item_1, vehicleModelList)
        binding.vehicleSearchLayout.setEndIconOnClickListener(null)
        binding.vehicleTextView.setAdapter(vehicleListAdapter)
        binding.vehicleSearchLayout.setEndIconDrawable(R.drawable.ic_drop_down)
        // Turn off keyboard suggestions
        binding.vehicleTextView.inputType = binding.vehicleTextView.inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        setupVehicleModelTextViewListeners()

        binding.vehicleTextView.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, i, _ ->
                if (vehicleListAdapter.getItem(i)?.nickname == "Add New Vehicle") {
                    // Clears the field so the "Add New Vehicle" label is not left showing as if it
                    // were a chosen vehicle.
                    binding.vehicleTextView.text.clear()
                    addNewVehicle()
                } else {
                    sharedViewModel.selectedVehicle = vehicleListAdapter.getItem(i)
                    vehicleListAdapter.getItem(i)?.also {
                        Timber.d("maniac new vehicle list item selected in vehicleTextView item listener method ${it.vehicle}")
                        populateVehicleModelTextView()
                    }
                }
            }
    }

    fun calculatePaymentSummary(){
        // OCPI chargers are priced from the selected connector. The platform fee is not
        // recalculated on this path.
        if (boltCharger.isOCPICharger()) {
            estimatedAmountForEnergyBasedBooking = bookingManager.calculateOcpiEstimatedBookingCost(
                ocpiConnector,
                sharedViewModel.totalBookingTimeSelectedInMinutes,
                sharedViewModel.getVehicleBatteryChargerCapacity()
            )
            this.estimatedEnergyConsumption = estimatedAmountForEnergyBasedBooking.second.toDouble()
            populatePaymentSummaryViews()
        } else {
            // This throws if paymentDetails or costPerkWh is null.
            estimatedAmountForEnergyBasedBooking = bookingManager.getPostPaidEstimateAmount(
                boltCharger,
                sharedViewModel.totalBookingTimeSelectedInMinutes,
                sharedViewModel.getVehicleBatteryChargerCapacity(),
                boltCharger.paymentDetails?.costPerkWh!!
            )
            // The fee needs a selected model. Without one, the summary shows zeros anyway.
            if (sharedViewModel.getVehicleModel().isNotEmpty())
                calculatePlatformFee()
            populatePaymentSummaryViews()
        }
    }

    private fun populatePaymentSummaryViews() {

        // With no vehicle model, zero amounts are shown and the method returns before the wallet
        // and button states are refreshed.
        if (sharedViewModel.getVehicleModel().isEmpty()) {
            resetEnergyValues()
            binding.paymentSummaryEstimatedCostValueTv.text = getString(R.string.money_block_float, getString(R.string.inr_rupee_symbol), 0.0F)
            binding.totalPayableAmountValueTv.text = getString(R.string.money_block_float, getString(R.string.inr_rupee_symbol), 0.0F)
            return
        }

        // The platform fee is added before the discount, so the coupon applies to the fee too. For
        // example, energy 100.0 plus fee 5.0 gives 105.0 before the discount.
        val estimatedAmountBeforeDiscount = (estimatedAmountForEnergyBasedBooking.first + finalPlatformFee).toFloat()
        val resultFromCalculateTariffCall = bookingManager.calculatePriceWithDiscount(estimatedAmountBeforeDiscount, sharedViewModel.getAppliedCouponData())
        // The first value of the pair is the discount amount and the second is what the user pays.
        finalDiscountPayableAmount = resultFromCalculateTariffCall.first
        finalPayableAmount = resultFromCalculateTariffCall.second

        // This field shows the energy cost alone. The field set at 138 shows energy plus the
        // platform fee (105.00 in the example above).
        binding.paymentSummaryEstimatedCostValueTv.text =
            getString(
                R.string.money_block_float,
                getString(R.string.inr_rupee_symbol),
                estimatedAmountForEnergyBasedBooking.first
            )

        //Now displaying discounted amount coming from calculatePriceWithDiscount method as payable amount
        var formattedAmount = String.format("%.2f", finalPayableAmount)
        var couponDiscountText = getString(R.string.money_block_string, getString(R.string.inr_rupee_symbol), formattedAmount)
        binding.totalPayableAmountValueTv.text = couponDiscountText
        //Update the payment summary UI

        binding.totalPayableAmountValueTv.text = couponDiscountText

        //UPDATE ENERGY DETAILS
        val formmatedEnergyConsumption = String.format(Locale.ENGLISH, "%.3f", estimatedAmountForEnergyBasedBooking.second)
        binding.estimatedEnergyConsumedTv.text = formmatedEnergyConsumption
        binding.estimatedEnergyUnitTv.text = getString(R.string.unit_kwh)
        binding.estimatedCostCurrencySymbolTv.text = getString(R.string.inr_rupee_symbol)
        formattedAmount = String.format(
            Locale.ENGLISH,
            "%.2f",
            (estimatedAmountForEnergyBasedBooking.first.toDouble()) + (finalPlatformFee)
        )
        binding.estimatedCostValueTv.text = formattedAmount


        //UPDATE PAYMENT DETAILS
        if(sharedViewModel.getAppliedCouponData() == null){
            binding.couponDiscountGroupView.visibility = View.GONE
        }else {
            binding.couponDiscountGroupView.visibility = View.VISIBLE
            sharedViewModel.getAppliedCouponData()?.let { couponData ->
                when (couponData.type) {
                    "RELATIVE" -> {
                        couponDiscountText = "%s %.2f".format(getString(R.string.rupee), finalDiscountPayableAmount)
                        binding.couponDiscountTypeTv.text = "Flat discount"
                        binding.couponDiscountedAmountForBooking.text = "-$couponDiscountText"
                    }
                    "ABSOLUTE" -> {
                        // An ABSOLUTE coupon is capped at the pre-discount total. For example, a
                        // 150 coupon on a 105 total shows -105. RELATIVE amounts are shown as
                        // returned.
                        finalDiscountPayableAmount = Math.min(finalDiscountPayableAmount, estimatedAmountBeforeDiscount)
                        couponDiscountText = "%s %.2f".format(getString(R.string.rupee), finalDiscountPayableAmount)
                        binding.couponDiscountTypeTv.text = "Flat discount"
                        binding.couponDiscountedAmountForBooking.text = "-$couponDiscountText"
                    }
                }
                binding.couponCodeNameValueTv.text = couponData.code
            }

        }

        setupWalletAndBookChargerStates()

    }

    private fun setupWalletAndBookChargerStates() {
        // A charger is treated as paid unless the charger, chargerId and usageType are all present
        // and the manager reports it as free.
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
            // An incomplete profile takes priority over every amount check. The user must set up
            // the wallet before anything else.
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
                    // The tag records which Action the button currently stands for. Each branch
                    // below sets it.
                    bookChargerButton.tag = Action.SETUP_WALLET
                    bookingScreenSetupWalletTv.setOnClickListener {
                        BoltLog.addDebugLog(this@NewBookingDetailsSelectionFragment.className, "Setup Wallet, Adding user details for wallet.")
                        val args = bundleOf("fromScreen" to "bookingScreen")
                        safeNavigateFromNavController(R.id.action_bookChargerFragment_to_userWalletFragment, args)
                    }
                }

            } else if (finalPayableAmount != 0.0F) {
                // The wallet is short of the payable amount, so a top-up is needed.
                if(getAvailableWalletAmount() < finalPayableAmount) {

                    val amountToAddToWallet = getAmountToAddToWallet(finalPayableAmount)
                    // A shortfall under 1 is not offered as a top-up. The button books directly
                    // instead.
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

                    bookingScreenSetupWalletTv.visibility = View.GONE
                    bookingScreenWalletAmountTv.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_green))
                    bookChargerButton.text = getString(R.string.book_charger)
                    bookChargerButton.tag = Action.BOOK_CHARGER

                }

            }

        } else {

            //User selected a free charger.
            binding.apply {

                bookingScreenSetupWalletTv.visibility = View.GONE
                bookingScreenWalletAmountTv.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_green))
                bookChargerButton.text = getString(R.string.book_charger)
                bookChargerButton.tag = Action.BOOK_CHARGER
                // Only the free-charger branch enables the button explicitly.
                bookChargerButton.isEnabled = true

            }

        }

    }

    private fun setupVehicleTypeRadioGroupCheckedListener(){
        binding.bookChargerVehicleTypeRadioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            val radioButton = radioGroup.findViewById<RadioButton>(checkedId)
            // Only user taps pass this check, because setting the checked button from code does
            // not press it. Restoring a selection therefore never wipes the chosen vehicle or the
            // summary.
            if(radioButton.isPressed){
                // Resets run before the list is rebuilt and a past vehicle is auto-filled.
                // Otherwise the old vehicle and energy values would survive a type change.
                resetSelectedVehicleAndSocCard()
                resetEnergyValues()
                resetPaymentSummaryViews()
                setupVehicleModelListView()
                autoPopulatePreviouslyBookedVehicleForConnectorType(getVehicleType())
            }
        }
    }

}
