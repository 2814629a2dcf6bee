package com.valdevio.bolt.android.charger.initialisation

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.selviLix.android.utilities.ChargerType
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.data.UsageTypeModel
import com.valdevio.bolt.android.databinding.FragmentChargerDetailsBinding
import com.valdevio.bolt.android.host.payments.data.HostPaymentAccount
import com.valdevio.bolt.android.ui.activities.MyPaymentAccounts

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChargerDetailsFragment : Hilt_ChargerDetailsFragment() {
    
    
    lateinit var binding: FragmentChargerDetailsBinding

    private var selectedAccount: HostPaymentAccount? = null


    private fun clearAllAvailableChipIcon() = with(binding.addChargerAvailabilityLayout) {
        setChipIconVisibility(false, addChargerTimingDaysSunRadioButton)
        setChipIconVisibility(false, addChargerTimingDaysMonRadioButton)
        setChipIconVisibility(false, addChargerTimingDaysTueRadioButton)
        setChipIconVisibility(false, addChargerTimingDaysWedRadioButton)
        setChipIconVisibility(false, addChargerTimingDaysThuRadioButton)
        setChipIconVisibility(false, addChargerTimingDaysFriRadioButton)
        setChipIconVisibility(false, addChargerTimingDaysSatRadioButton)
    }

    /**
     * Chip icons are cleared on both hide and show, so no day stays marked.
     */
    private fun hideAvailabilitySelectionView() {
        binding.addChargerAvailabilityLayout.availabilityCommonLayout.visibility =
            View.GONE
        clearAllAvailableChipIcon()
    }


    private fun showAvailabilitySelectionView() {
        binding.addChargerAvailabilityLayout.availabilityCommonLayout.visibility =
            View.VISIBLE
        clearAllAvailableChipIcon()
    }

    private fun setChargerCaptiveStatus(isCaptive: Boolean) {
        // Does nothing when the charger or its attributes are null.
        viewModel.charger.charger?.attributes?.captive = isCaptive
    }


    private fun showPaymentAccounts(
        accounts: List<HostPaymentAccount>?,
        paymentMethodId: String?
    ) {
        binding.addPaymentAccount.setOnClickListener {
            val bundle = bundleOf("addPaymentAccount" to true)
            val intent = Intent(requireActivity(), MyPaymentAccounts::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // Null and empty lists are treated alike: saving is disabled and only the add-account
        // prompt is shown.
        if (!accounts.isNullOrEmpty()) {
            binding.saveChargerDetails.isEnabled = true
            binding.linkPaymentAccountGroup.visibility = View.VISIBLE
            binding.paymentAccountGroup.visibility = View.VISIBLE
            // Cleared first so calling this again does not stack duplicate rows.
            binding.paymentAccountList.removeAllViews()
            binding.addPaymentAccountGroup.visibility = View.GONE
            // With a single account it is linked directly, whatever paymentMethodId says.
            if (accounts.size == 1) {
                selectedAccount = accounts[0]
                binding.linkedAccountTv.text = selectedAccount?.bankInfo?.accountNumber
                // Skipped when paymentDetails is null, so the selection is then only on screen.
                viewModel.charger.paymentDetails?.paymentMethodId = selectedAccount?.id
                checkAndEnableButton()
            } else {
                // The account whose id matches paymentMethodId becomes the linked one and every
                // other account gets a row; if none match, selectedAccount keeps its earlier
                // value.
                for (i in accounts.indices) {
                    if (accounts[i].id == paymentMethodId) {
                        selectedAccount = accounts[i]
                        binding.linkedAccountTv.text = selectedAccount?.bankInfo?.accountNumber
                        viewModel.charger.paymentDetails?.paymentMethodId = selectedAccount?.id
                        checkAndEnableButton()
                    } else {
                        val view = layoutInflater.inflate(R.layout.payment_account_item, null)
                        val tv = view.findViewById<TextView>(R.id.payment_account_tv)
                        val selectTV = view.findViewById<TextView>(R.id.linked_account_select_tv)
                        tv.text = accounts[i].bankInfo?.accountNumber
                        tv.tag = accounts[i]
                        // Swap the tapped account with the currently linked one
                        selectTV.setOnClickListener {
                            // The row's tag holds the account it shows; after the swap the row
                            // holds the previously linked account, so repeated taps keep trading
                            // the two.
                            val account: HostPaymentAccount = tv.tag as HostPaymentAccount
                            tv.tag = selectedAccount
                            selectedAccount = account
                            viewModel.charger.paymentDetails?.paymentMethodId =
                                 selectedAccount?.id
                            // Text is swapped along with the tag so each label keeps showing the
                            // account its tag or selection holds.
                            val tempAccount = tv.text
                            tv.text = binding.linkedAccountTv.text
                            binding.linkedAccountTv.text = tempAccount
                            checkAndEnableButton()
                        }
                        // Inserting at index 0 lists the rows in reverse order of the accounts
                        // list.
                        binding.paymentAccountList.addView(view, 0)
                    }
                }
            }
        } else {
            binding.saveChargerDetails.isEnabled = false
            binding.addPaymentAccountGroup.visibility = View.VISIBLE
            binding.bankAccount.setOnClickListener {
                val bundle = bundleOf("addPaymentAccount" to true)
                val intent = Intent(requireActivity(), MyPaymentAccounts::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }



    private fun setBackground(
        view: View,
        hasFocus: Boolean
    ) {
        if (hasFocus) {
            // When the fragment has no context, the background is set to null.
            view.background = context?.let { ContextCompat.getDrawable(it, R.drawable.rectangle_round_corners_green_boarder) }
        }
        else{
            view.background = context?.let { ContextCompat.getDrawable(it, R.drawable.rectangle_round_corners_light_grey_boarder) }
        }

    }


    private fun getUsageType(title: String?, subTitle: String?): UsageTypeModel {
        return UsageTypeModel(title, subTitle)
    }

    private fun onPublicUsageSelected(isFree: Boolean) {
        binding.radioGroupPublicSelected.visibility = View.VISIBLE
        binding.radioGroupPrivateSelected.visibility = View.GONE

        binding.publicPaidRb.isChecked = !isFree

        binding.publicFreeRb.isChecked = isFree
    }

    private fun onPrivateUsageSelected(isPrivate: Boolean) {
        binding.radioGroupPublicSelected.visibility = View.GONE
        // Editing an OCPP charger hides the description and leaves the private group's visibility
        // as it was.
        if (viewModel.isChargerEditFlow() && viewModel.isChargerOCPP()) {
            binding.usageTypeDesc.visibility = View.GONE
            return
        }
        binding.radioGroupPrivateSelected.visibility = View.VISIBLE
        // LITE maps isPrivate to the private option; PRO and LEVAC hide that option and map
        // isPrivate to the app-driven one instead.
        when (viewModel.chargerType) {
            ChargerType.LITE -> {
                binding.usageTypePrivate.visibility = View.VISIBLE
                binding.usageTypePrivate.isChecked = isPrivate
                binding.usageTypePrivateAppDriven.isChecked = !isPrivate
            }
            ChargerType.PRO -> {
                binding.usageTypePrivate.visibility = View.GONE
                binding.usageTypePrivate.isChecked = !isPrivate
                binding.usageTypePrivateAppDriven.isChecked = isPrivate
            }
            // NONE only hides the description; neither option is checked or changed.
            ChargerType.NONE -> binding.usageTypeDesc.visibility = View.GONE
            ChargerType.LEVAC -> {
                binding.usageTypePrivate.visibility = View.GONE
                binding.usageTypePrivate.isChecked = !isPrivate
                binding.usageTypePrivateAppDriven.isChecked = isPrivate
            }
        }
    }


}
