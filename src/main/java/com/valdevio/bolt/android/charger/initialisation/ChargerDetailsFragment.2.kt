package com.valdevio.bolt.android.charger.initialisation

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.selviLix.android.api.v3.data.BoltCharger
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.data.UsageTypeModel
import com.valdevio.bolt.android.databinding.FragmentChargerDetailsBinding
import com.valdevio.bolt.android.host.payments.data.HostPaymentAccount
import com.valdevio.bolt.android.ui.adapters.UsageTypeListAdapter
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.user.data.AccountOverview
import com.valdevio.bolt.android.utilities.InputFilterMinMax
import com.valdevio.bolt.android.viewmodels.ChargerSetupViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class ChargerDetailsFragment : Hilt_ChargerDetailsFragment() {
    lateinit var binding: FragmentChargerDetailsBinding
    private var saveChangesFragment: ChargerSaveChangesDialogFragment? = null
    private var selectedAccount: HostPaymentAccount? = null
    private var daysList = mutableListOf<BoltCharger.Availability.Day>()
    lateinit var userAction: ChargerSetupViewModel.USER_ACTION
    private lateinit var textWatcher: TextWatcher
    private lateinit var clearTextIf0: View.OnClickListener
    private lateinit var customDialogCallback: ChargerSaveChangesDialogFragment.ChargerConnectionDialogListener

    // Wires the charger details screen: time and usage-type dropdowns, radio and
    // switch listeners, availability day chips, the price slider with its fee
    // breakdown, and the save, edit and undo actions.
    private fun initView() {
        val timeList = resources.getStringArray(R.array.time_list).toList()
        setStartEndTime(timeList)
        saveChangesFragment = ChargerSaveChangesDialogFragment()
        // The dialog is created once per view setup, and the callback must already be assigned
        // before this call.
        saveChangesFragment!!.setDialogCallback(customDialogCallback)
        // In the edit flow, edit and undo replace the save button.
        if (viewModel.isChargerEditFlow) {
            binding.editChargerDetails.visibility = View.VISIBLE
            binding.undoChargerDetails.visibility = View.VISIBLE
            binding.saveChargerDetails.visibility = View.GONE
        }
        binding.usageTypeTv.setOnFocusChangeListener { _, hasFocus ->
            setBackground(binding.usageTypeTv, hasFocus)
        }
        val usageTypeList: ArrayList<UsageTypeModel> = arrayListOf()
        usageTypeList.add(getUsageType("Select Usage Type", "Select Usage Type"))
        usageTypeList.add(getUsageType(getString(R.string.usage_type_public), getString(R.string.usage_type_public_desc)))
        // Rupee chargers are never offered the private option.
        if (!viewModel.isRupeeCharger) {
            usageTypeList.add(getUsageType(getString(R.string.usage_type_private), getString(R.string.usage_type_private_desc)))
        }
        usageTypeList.add(getUsageType(getString(R.string.usage_type_private_sharable), getString(R.string.usage_type_private_sharable_desc)))
        val usageTypeListAdapter = UsageTypeListAdapter(
            requireActivity(), android.R.layout.select_dialog_item,
            usageTypeList
        )
        binding.usageTypeTv.setDropDownBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.drop_down_bg_drawable
            )
        )
        binding.usageTypeLayout.setEndIconOnClickListener(null)

        binding.usageTypeTv.setAdapter(usageTypeListAdapter)
        // Clearing a filled field before showing the dropdown makes the list appear unfiltered, so
        // every option is shown again.
        binding.usageTypeTv.setOnClickListener {
            setBackground(binding.usageTypeTv, true)
            if (binding.usageTypeTv.text.isNotEmpty()) {
                binding.usageTypeTv.text.clear()
                binding.usageTypeTv.showDropDown()
            }
        }
        binding.usageTypeTv.setOnItemClickListener { _, _, position, _ ->
            checkAndEnableButton()
            if (usageTypeListAdapter.getItem(position)?.title != "Select Usage Type") {
                setBackground(binding.usageTypeTv, false)
                binding.usageTypeTv.setText(usageTypeListAdapter.getItem(position)?.title)
                val selectedUsageType = usageTypeListAdapter.getItem(position)?.title
                // Types are matched against localized strings. Any title other than public or
                // private, namely private-sharable, falls to the else branch.
                when (selectedUsageType) {
                    getString(R.string.usage_type_public) -> {
                        viewModel.charger.charger?.usageType = "PUBLIC_FREE"
                        onPublicUsageSelected(true)
                        binding.chargerAvailabilityGroup.visibility = View.VISIBLE
                    }
                    getString(R.string.usage_type_private) -> {
                        // Private needs no price or account, so save is enabled at once.
                        binding.saveChargerDetails.isEnabled = true
                        viewModel.charger.charger?.usageType = "PRIVATE"
                        onPrivateUsageSelected(true)
                        hidePaymentAndTariffViews()
                        binding.chargerAvailabilityGroup.visibility = View.GONE
                    }
                    else -> {
                        viewModel.charger.charger?.usageType = "PRIVATE_SHARABLE_FREE"
                        onPublicUsageSelected(true)
                        hidePaymentAndTariffViews()
                        binding.chargerAvailabilityGroup.visibility = View.GONE
                    }
                }
            }
        }
        /* Set listeners */
        binding.radioGroupPublicSelected.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.public_paid_rb) {
                checkAndEnableButton()
                // Whether the charger becomes public or private-sharable paid depends on the usage
                // type already chosen in the dropdown. A null usage type ends up as
                // PRIVATE_SHARABLE_PAID.
                if (viewModel.charger.charger?.usageType == "PUBLIC_PAID" || viewModel.charger.charger?.usageType == "PUBLIC_FREE") {
                    viewModel.charger.charger?.usageType = "PUBLIC_PAID"
                } else {
                    viewModel.charger.charger?.usageType = "PRIVATE_SHARABLE_PAID"
                }
                // The first payment account is preselected when any exist. Otherwise null is
                // passed, and save later stops on the missing account.
                if (viewModel.userHostPaymentAccounts.isNotEmpty()) showPaymentAccounts(
                    viewModel.userHostPaymentAccounts,
                    viewModel.userHostPaymentAccounts[0].id
                )
                else
                    showPaymentAccounts(
                        viewModel.userHostPaymentAccounts,
                        null
                    )
                binding.energyTariffSelectionGroup.visibility = View.VISIBLE
            } else {
                checkAndEnableButton()
                // The free branch mirrors the paid one. A public type stays public, and everything
                // else, including null, becomes PRIVATE_SHARABLE_FREE.
                if (viewModel.charger.charger?.usageType == "PUBLIC_PAID" || viewModel.charger.charger?.usageType == "PUBLIC_FREE") {
                    viewModel.charger.charger?.usageType = "PUBLIC_FREE"
                } else {
                    viewModel.charger.charger?.usageType = "PRIVATE_SHARABLE_FREE"
                }
                // A free choice needs no price or account, so save is enabled regardless of the
                // other fields.
                binding.saveChargerDetails.isEnabled = true
                hidePaymentAndTariffViews()
            }
        }
        binding.radioGroupPrivateSelected.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.usage_type_private) {
                checkAndEnableButton()
                viewModel.charger.charger?.usageType = "PRIVATE"
            } else {
                checkAndEnableButton()
                viewModel.charger.charger?.usageType = "PRIVATE_AUTHENTICATED"
            }
        }
        val USAGE_TYPE_PRIVATE = getString(R.string.usage_type_private)
        val styleSpannablePrivate = SpannableString(USAGE_TYPE_PRIVATE)
        styleSpannablePrivate.setSpan(
            TextAppearanceSpan(
                context,
                R.style.Text_Body_14sp_SemiBold_Spannable
            ), 0, styleSpannablePrivate.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val VIA_APP = getString(R.string.via_button_app)
        val viaAppSpannable = SpannableString(VIA_APP)
        viaAppSpannable.setSpan(
            TextAppearanceSpan(
                context,
                R.style.Text_Body_14sp_Bold_Spannable_Black
            ), 0, viaAppSpannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val USAGE_TYPE_PRIVATE_BUTTON = getString(R.string.usage_type_private)
        val styleSpannablePrivateButton = SpannableString(USAGE_TYPE_PRIVATE_BUTTON)
        styleSpannablePrivateButton.setSpan(
            TextAppearanceSpan(
                context,
                R.style.Text_Body_14sp_SemiBold_Spannable
            ), 0, styleSpannablePrivateButton.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val VIA_BUTTON_APP = getString(R.string.via_app)
        val viaButtonAppSpannable = SpannableString(VIA_BUTTON_APP)
        viaButtonAppSpannable.setSpan(
            TextAppearanceSpan(
                context,
                R.style.Text_Body_14sp_Bold_Spannable_Black
            ), 0, viaButtonAppSpannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Each label joins a semi-bold usage-type part and a bold action part, separated by a
        // space. The spans cover each whole part.
        binding.usageTypePrivate.text = TextUtils.concat(styleSpannablePrivate, " ", viaAppSpannable)
        binding.usageTypePrivateAppDriven.text = TextUtils.concat(
            styleSpannablePrivateButton,
            " ",
            viaButtonAppSpannable
        )

        hideAvailabilitySelectionView()
        binding.selectTiming247Switch.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                checkAndEnableButton()
                if (isChecked) {
                    // hide days & timings
                    daysList.clear()
                    hideAvailabilitySelectionView()
                } else {
                    // show days & timings
                    showAvailabilitySelectionView()
                }
            }
        }

        // The restricted-location state is set before its listener is attached, so this initial
        // value does not trigger setChargerCaptiveStatus.
        binding.selectRestrictedLocationSwitch.isChecked =
            viewModel.charger.charger?.attributes?.captive == true
        binding.selectRestrictedLocationSwitch.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                checkAndEnableButton()
                setChargerCaptiveStatus(isChecked)
            }
        }
        binding.addChargerAvailabilityLayout.addChargerTimingDaysSunRadioButton.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                updateDateItem(
                    isChecked,
                    binding.addChargerAvailabilityLayout.addChargerTimingDaysSunRadioButton
                )
                checkAndEnableButton()
            }
        }
        binding.addChargerAvailabilityLayout.addChargerTimingDaysMonRadioButton.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                updateDateItem(
                    isChecked,
                    binding.addChargerAvailabilityLayout.addChargerTimingDaysMonRadioButton
                )
                checkAndEnableButton()
            }
        }
        binding.addChargerAvailabilityLayout.addChargerTimingDaysTueRadioButton.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                updateDateItem(
                    isChecked,
                    binding.addChargerAvailabilityLayout.addChargerTimingDaysTueRadioButton
                )
                checkAndEnableButton()
            }
        }
        binding.addChargerAvailabilityLayout.addChargerTimingDaysWedRadioButton.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                updateDateItem(
                    isChecked,
                    binding.addChargerAvailabilityLayout.addChargerTimingDaysWedRadioButton
                )
                checkAndEnableButton()
            }
        }
        binding.addChargerAvailabilityLayout.addChargerTimingDaysThuRadioButton.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                updateDateItem(
                    isChecked,
                    binding.addChargerAvailabilityLayout.addChargerTimingDaysThuRadioButton
                )
                checkAndEnableButton()
            }
        }
        binding.addChargerAvailabilityLayout.addChargerTimingDaysFriRadioButton.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                updateDateItem(
                    isChecked,
                    binding.addChargerAvailabilityLayout.addChargerTimingDaysFriRadioButton
                )
                checkAndEnableButton()
            }
        }
        binding.addChargerAvailabilityLayout.addChargerTimingDaysSatRadioButton.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                updateDateItem(
                    isChecked,
                    binding.addChargerAvailabilityLayout.addChargerTimingDaysSatRadioButton
                )
                checkAndEnableButton()
            }
        }
        binding.priceChargedSlider.valueTo = 45F
        binding.priceChargedMinValue.text = "${1}"
        binding.priceChargedMaxValue.text = "${45.toInt()}"
        binding.priceChargedSlider.addOnChangeListener { _, value, fromTouch ->
            if (fromTouch) {
                binding.priceChargedEt.setText(value.toInt().toString())
                binding.priceChargedEt.setSelection(binding.priceChargedEt.text.length)
            }
            // The displayed price follows every slider change, whether from a drag or from the
            // text field.
            binding.chargerDetailsPriceSetValue.text = value.toInt().toString()
            val hostDetails: AccountOverview.Data.HostOverview.HostDetails? =
                runBlocking { hostDetails(requireActivity()) }
            // The price includes a 1.18 divisor: the net value is the price divided by 1.18, and
            // the rest is shown as taxes. Host fees come off the net value. For example, a price
            // of 18 gives a net of about 15.25 and taxes of about 2.75; with host fees of 2, the
            // earnings are about 13.25.
            val netValue = value.toDouble() / 1.18
            // Earnings fall back to the full net value when no host details are returned, because
            // the fee then counts as 0.
            val priceEarnings = netValue - (hostDetails?.hostFees ?: 0F)
            val taxes = value - netValue
            binding.chargerDetailsTaxesValue.text = getString(R.string.money_block_float, getString(R.string.inr_rupee_symbol), taxes)
            binding.chargerDetailsHostFeesValue.text = getString(R.string.money_block_float, getString(R.string.inr_rupee_symbol), (hostDetails?.hostFees ?: 0F))
            binding.chargerDetailsNetEarningValue.text = getString(R.string.money_block_float, getString(R.string.inr_rupee_symbol), priceEarnings)
            // Branch order matters. Exactly 1 gets its own message before the under-15 branch can
            // catch it. 15 through 20 counts as average, and anything above 20 counts as high.
            when {
                value == 1F -> {
                    binding.priceChargedInfoText.text =
                        getString(R.string.price_charged_info_text)
                    binding.priceChargedInfoCardview.setCardBackgroundColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.price_info_bg_color,
                            null
                        )
                    )
                }
                value < 15 -> {
                    binding.priceChargedInfoText.text =
                        getString(R.string.price_charged_info_text_low)
                    binding.priceChargedInfoCardview.setCardBackgroundColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.price_low_info_bg_color,
                            null
                        )
                    )
                }
                value <= 20 -> {
                    binding.priceChargedInfoText.text =
                        getString(R.string.price_charged_info_text_avg)
                    binding.priceChargedInfoCardview.setCardBackgroundColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.price_avg_info_bg_color,
                            null
                        )
                    )
                }
                else -> {
                    binding.priceChargedInfoText.text =
                        getString(R.string.price_charged_info_text_high)
                    binding.priceChargedInfoCardview.setCardBackgroundColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.price_high_info_bg_color,
                            null
                        )
                    )
                }
            }
        }
        // Typed values are limited to 0–45, the same ceiling as the slider.
        binding.priceChargedEt.filters =
            arrayOf<InputFilter>(InputFilterMinMax(0, 45))
        binding.energyTariffEt.filters = arrayOf<InputFilter>(InputFilterMinMax(0, 45))
        binding.priceChargedEt.setOnClickListener(clearTextIf0)
        binding.energyTariffEt.setOnClickListener(clearTextIf0)

        //set text watcher
        binding.energyTariffEt.addTextChangedListener(textWatcher)
        binding.priceChargedEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    // A typed 0 never moves the slider, so the slider stays at or above the
                    // minimum of 1 shown beside it.
                    if (s.toString().toFloat() != 0f) {
                        binding.priceChargedSlider.value = s.toString().toFloat()
                        checkAndEnableButton()
                    }
                }
            }

        })
        binding.saveChargerDetails.setOnClickListener {
            // The tariff mode is set to KWH before any branch, so every save path leaves it as
            // KWH.
            viewModel.charger.paymentDetails?.tariffMode = "KWH"
            // Availability is built from the current day chips and switch, with a fixed
            // Asia/Calcutta time zone. Private types replace it below.
            viewModel.charger.availability = BoltCharger.Availability(daysList,"Asia/Calcutta",binding.selectTiming247Switch.isChecked)
            // Any type other than the two paid and two private ones skips all price and account
            // checks. That includes the free types and a null type.
            if (viewModel.charger.charger?.usageType != "PUBLIC_PAID" && viewModel.charger.charger?.usageType != "PRIVATE_SHARABLE_PAID" && viewModel.charger.charger?.usageType != "PRIVATE" && viewModel.charger.charger?.usageType != "PRIVATE_AUTHENTICATED") {
                safeNavigateFromNavController(R.id.action_chargerDetailsFragment_to_locationDetailsFragment)
                return@setOnClickListener
            }
            if (viewModel.charger.charger?.usageType == "PRIVATE" || viewModel.charger.charger?.usageType == "PRIVATE_AUTHENTICATED") {
                viewModel.charger.paymentDetails?.tariffMode = "KWH"
                // Private chargers override the availability set above with no days and always-on
                // true, whatever the switch and chips show.
                viewModel.charger.availability = BoltCharger.Availability(emptyList(), "Asia/Calcutta", true)
                safeNavigateFromNavController(R.id.action_chargerDetailsFragment_to_locationDetailsFragment)
                return@setOnClickListener
            }
            // An empty tariff field is saved as 0. An empty price field is also saved as 0 and
            // then rejected below.
            viewModel.charger.paymentDetails?.ownerCostPerkWh =
                if (binding.energyTariffEt.text.toString().isNotEmpty()) {
                    binding.energyTariffEt.text.toString().toFloat()
                } else {
                    0f
                }
            viewModel.charger.paymentDetails?.costPerkWh =
                if (binding.priceChargedEt.text.toString().isNotEmpty()) {
                    binding.priceChargedEt.text.toString().toFloat()
                } else {
                    0f
                }
            if (viewModel.charger.paymentDetails?.costPerkWh == 0F) {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.price_charged_cannot_be_zero), Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // With no selected account, save is disabled as well as refused. It stays off until
            // another listener enables it.
            if (selectedAccount == null) {
                binding.saveChargerDetails.isEnabled = false
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.payment_details_not_available), Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            safeNavigateFromNavController(R.id.action_chargerDetailsFragment_to_locationDetailsFragment)
        }
        binding.editChargerDetails.setOnClickListener {
            // The user action is reset to NONE before updateChargerDetails runs.
            userAction = ChargerSetupViewModel.USER_ACTION.NONE
            updateChargerDetails()
        }
        binding.undoChargerDetails.setOnClickListener {
            viewModel.resetData()
            setChargerData(viewModel.getCharger())
            // saveChanges is cleared only after 1000 ms on the main looper, so the reset lands
            // after the restore started on the line above.
            Handler(Looper.getMainLooper()).postDelayed({
                viewModel.saveChanges = false
            }, 1000)
        }
    }
}
