package com.valdevio.bolt.android.charger.initialisation

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.selviLix.android.api.v3.data.BoltCharger
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentChargerDetailsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChargerDetailsFragment : Fragment() {

    /**
     * Must be assigned before setChargerData runs, or the first binding access throws.
     */
    private lateinit var binding: FragmentChargerDetailsBinding

    // Applies the charger's usage type to the screen: usage label, payment, tariff and
    // availability views, and the restricted-location switch in the edit flow.
    private fun setChargerData(charger: BoltCharger) {
        // With a null usageType or an unlisted value, no view here changes. The edit-flow block
        // below still runs.
        charger.charger?.usageType?.let {
            when(it) {
                "PRIVATE_SHARABLE_FREE" -> {
                    binding.usageTypeTv.text = getString(R.string.usage_type_private_sharable)
                    // The flag is true for the free variant and false for the paid one, as with
                    // onPrivateUsageSelected below.
                    onPublicUsageSelected(true)
                    hidePaymentAndTariffViews()
                    binding.energyTariffSelectionGroup.isVisible = false
                    binding.chargerAvailabilityGroup.isVisible = true
                    // Availability is read from viewModel.charger, not from the charger argument.
                    // A null availability counts as not 24/7.
                    if (viewModel.charger.availability?.twentyFourSeven == true) {
                        binding.selectTiming247Switch.isChecked = true
                        // When the charger is 24/7, the time-slot picker is hidden. Otherwise the
                        // picker is shown and filled from the saved availability.
                        hideAvailabilitySelectionView()
                    } else {
                        binding.selectTiming247Switch.isChecked = false
                        showAvailabilitySelectionView()
                        setChargerAvailability()
                    }
                }
                "PRIVATE_SHARABLE_PAID" -> {
                    binding.usageTypeTv.text = getString(R.string.usage_type_private_sharable)
                    onPublicUsageSelected(false)
                    // Preselects the charger's saved payment method, else the host's first
                    // account. With neither, showPaymentAccounts is never called.
                    if (viewModel.charger.paymentDetails?.paymentMethodId != null) {
                        showPaymentAccounts(viewModel.userHostPaymentAccounts, viewModel.charger.paymentDetails?.paymentMethodId!!)
                    } else if (viewModel.userHostPaymentAccounts.isNotEmpty()) {
                        showPaymentAccounts(viewModel.userHostPaymentAccounts, viewModel.userHostPaymentAccounts[0].id)
                    }
                    binding.energyTariffSelectionGroup.isVisible = true
                    // An HOURLY price is filled in only in the edit flow. A KWH price is filled in
                    // every time. Any other tariffMode leaves both price fields untouched.
                    if (viewModel.charger.paymentDetails?.tariffMode == "HOURLY") {
                        if (viewModel.isChargerEditFlow) {
                            // In the edit flow a saved hourly price above 45 is replaced with 15
                            // on the view model's paymentDetails itself, not just on screen. For
                            // example, 60 is stored and shown as 15. chargePerHour must be
                            // non-null here or this throws.
                            if (viewModel.charger.paymentDetails?.chargePerHour!! > 45F) {
                                viewModel.charger.paymentDetails?.chargePerHour = 15F
                            }
                            // toInt() truncates, so 12.7 is shown as "12".
                            binding.priceChargedEt.setText(viewModel.charger.paymentDetails?.chargePerHour!!.toInt().toString())
                            // The slider is set only for a non-zero price, so a zero price leaves
                            // the slider at its current value.
                            if (viewModel.charger.paymentDetails?.chargePerHour!! != 0F) {
                                binding.priceChargedSlider.value = viewModel.charger.paymentDetails?.chargePerHour ?: 1F
                            }
                        }
                    } else if (viewModel.charger.paymentDetails?.tariffMode == "KWH") {
                        binding.priceChargedUnit.text = getString(R.string.kwh)
                        // The same 45 → 15 cap applies to costPerkWh, but in every flow, not only
                        // edit. A null costPerkWh throws.
                        if (viewModel.charger.paymentDetails?.costPerkWh!! > 45F) {
                            viewModel.charger.paymentDetails?.costPerkWh = 15F
                        }

                        if (viewModel.charger.paymentDetails?.costPerkWh!! != 0F) {
                            binding.priceChargedSlider.value = viewModel.charger.paymentDetails?.costPerkWh ?: 1F
                        }
                        binding.priceChargedEt.setText(viewModel.charger.paymentDetails?.costPerkWh!!.toInt().toString())
                    }
                    // Paid usage types require paymentDetails with ownerCostPerkWh set. A null
                    // here throws, whatever the tariff mode.
                    binding.energyTariffEt.setText(viewModel.charger.paymentDetails?.ownerCostPerkWh!!.toInt().toString())

                    binding.chargerAvailabilityGroup.isVisible = true
                    if (viewModel.charger.availability?.twentyFourSeven == true) {
                        binding.selectTiming247Switch.isChecked = true
                        hideAvailabilitySelectionView()
                    } else {
                        binding.selectTiming247Switch.isChecked = false
                        showAvailabilitySelectionView()
                        setChargerAvailability()
                    }
                }
                "PRIVATE" -> {
                    binding.usageTypeTv.text = getString(R.string.usage_type_private)
                    onPrivateUsageSelected(true)
                    hidePaymentAndTariffViews()
                    binding.energyTariffSelectionGroup.isVisible = false
                    binding.chargerAvailabilityGroup.isVisible = false
                    // Save is enabled here only for PRIVATE, and only when the charger is not Bolt
                    // Lite.
                    if (!viewModel.isChargerBoltLite) {
                        binding.saveChargerDetails.isEnabled = true
                    }
                }
                "PUBLIC_FREE" -> {
                    binding.usageTypeTv.text = getString(R.string.usage_type_public)
                    onPublicUsageSelected(true)
                    hidePaymentAndTariffViews()
                    binding.energyTariffSelectionGroup.isVisible = false
                    binding.chargerAvailabilityGroup.isVisible = true
                    if (viewModel.charger.availability?.twentyFourSeven == true) {
                        binding.selectTiming247Switch.isChecked = true
                        hideAvailabilitySelectionView()
                    } else {
                        binding.selectTiming247Switch.isChecked = false
                        showAvailabilitySelectionView()
                        setChargerAvailability()
                    }
                }
                "PUBLIC_PAID" -> {
                    binding.usageTypeTv.text = getString(R.string.usage_type_public)
                    onPublicUsageSelected(false)
                    if (viewModel.charger.paymentDetails?.paymentMethodId != null) {
                        showPaymentAccounts(viewModel.userHostPaymentAccounts, viewModel.charger.paymentDetails?.paymentMethodId!!)
                    } else if (viewModel.userHostPaymentAccounts.isNotEmpty()) {
                        showPaymentAccounts(viewModel.userHostPaymentAccounts, viewModel.userHostPaymentAccounts[0].id)
                    }
                    binding.energyTariffSelectionGroup.isVisible = true
                    if (viewModel.charger.paymentDetails?.tariffMode == "HOURLY") {
                        if (viewModel.isChargerEditFlow) {
                            if (viewModel.charger.paymentDetails?.chargePerHour!! > 45F) {
                                viewModel.charger.paymentDetails?.chargePerHour = 15F
                            }
                            binding.priceChargedEt.setText(viewModel.charger.paymentDetails?.chargePerHour!!.toInt().toString())
                            if (viewModel.charger.paymentDetails?.chargePerHour!! != 0F) {
                                binding.priceChargedSlider.value = viewModel.charger.paymentDetails?.chargePerHour ?: 1F
                            }
                        }
                    } else if (viewModel.charger.paymentDetails?.tariffMode == "KWH") {
                        binding.priceChargedUnit.text = getString(R.string.kwh)
                        if (viewModel.charger.paymentDetails?.costPerkWh!! > 45F) {
                            viewModel.charger.paymentDetails?.costPerkWh = 15F
                        }

                        if (viewModel.charger.paymentDetails?.costPerkWh!! != 0F) {
                            binding.priceChargedSlider.value = viewModel.charger.paymentDetails?.costPerkWh ?: 1F
                        }
                        binding.priceChargedEt.setText(viewModel.charger.paymentDetails?.costPerkWh!!.toInt().toString())
                    }
                    binding.energyTariffEt.setText(viewModel.charger.paymentDetails?.ownerCostPerkWh!!.toInt().toString())

                    binding.chargerAvailabilityGroup.isVisible = true
                    if (viewModel.charger.availability?.twentyFourSeven == true) {
                        binding.selectTiming247Switch.isChecked = true
                        hideAvailabilitySelectionView()
                    } else {
                        binding.selectTiming247Switch.isChecked = false
                        showAvailabilitySelectionView()
                        setChargerAvailability()
                    }
                }
                "PRIVATE_AUTHENTICATED" -> {
                    binding.usageTypeTv.text = getString(R.string.usage_type_private)
                    onPrivateUsageSelected(false)
                    hidePaymentAndTariffViews()
                    binding.energyTariffSelectionGroup.isVisible = false
                    binding.chargerAvailabilityGroup.isVisible = false
                }
            }
        }

        // This runs after the usage branch, whatever usageType was. It leaves the edit and undo
        // buttons disabled and saveChanges false once the saved values are loaded.
        if (viewModel.isChargerEditFlow) {
            // The restricted-location switch is checked only when captive is exactly true. Null
            // attributes leave it unchecked.
            binding.selectRestrictedLocationSwitch.isChecked = viewModel.charger.charger?.attributes?.captive == true
            binding.editChargerDetails.isEnabled = false
            binding.undoChargerDetails.isEnabled = false
            viewModel.saveChanges = false
        }
    }

}
