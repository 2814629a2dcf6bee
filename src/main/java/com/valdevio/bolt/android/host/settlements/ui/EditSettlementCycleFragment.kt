/*
 * Shows a host's settlement cycle as three check buttons and lets them switch it after a
 * confirmation dialog. onCreateView reads the user id from prefs and the current cycle and
 * editable flag from arguments, checks the matching button, then attaches the listeners. The
 * update button checks the choice against the current cycle and opens the confirmation dialog
 * through navigation. A "positive" result from the dialog calls updateSettlementCycle, which
 * collects the activity-scoped view model's flow and pops back on Success or shows a toast on
 * Failed.
 */
package com.valdevio.bolt.android.host.settlements.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentEditSettlementCycleBinding
import com.valdevio.bolt.android.host.settlements.model.UpdateSettlementCycleRequest
import com.valdevio.bolt.android.host.settlements.vm.SettlementViewModel
import com.valdevio.bolt.android.ui.extensions.getNavigationResult
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import kotlinx.coroutines.launch

class EditSettlementCycleFragment : Fragment() {
    /**
     * Set in onCreateView; onClick, getSelectedCycle and updateSelectedViews all read it, so none
     * may run before the view exists.
     */
    lateinit var binding: FragmentEditSettlementCycleBinding
    val viewModel: SettlementViewModel by activityViewModels()
    /**
     * When no user is stored in prefs this stays null, and updateSettlementCycle then sends
     * nothing.
     */
    private var userId: String? = null

    /**
     * The cycle read from arguments; a null here makes the update button show the "please select"
     * toast.
     */
    private var currentSettlementCycle: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentEditSettlementCycleBinding.inflate(inflater)
        userId = getUserFromPrefs(requireActivity())?.id

        binding.editSettlementCycleToolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        currentSettlementCycle = arguments?.getString("currentSettlementCycle")
        // Bundle.getBoolean gives false for a missing key, so this is null only when there are no
        // arguments; in both cases the buttons are disabled.
        val isSettlementCycleEditable = arguments?.getBoolean("settlementCycleEditable")

        if (isSettlementCycleEditable != true) {
            binding.settlementCycleWeeklyRb.isEnabled = false
            binding.settlementCycleBiweeklyRb.isEnabled = false
            binding.settlementCycleMonthlyRb.isEnabled = false
        }

        // Runs before the listeners are attached, so checking the initial button raises no "select
        // a different cycle" toast.
        updateSelectedViews(currentSettlementCycle)

        binding.settlementCycleWeeklyRb.setOnCheckedChangeListener(onClick)
        binding.settlementCycleBiweeklyRb.setOnCheckedChangeListener(onClick)
        binding.settlementCycleMonthlyRb.setOnCheckedChangeListener(onClick)

        binding.updateSettlementCycle.setOnClickListener {
            // For example, current "WEEKLY" and a checked monthly button give "MONTHLY", which
            // passes both checks below and opens the dialog.
            val selectedOption = getSelectedCycle()
            if (selectedOption == null || currentSettlementCycle == null) {
                Toast.makeText(
                    requireContext(), getString(R.string.please_select_a_settlement_cycle),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener

            } else if (currentSettlementCycle == selectedOption) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.please_select_a_different_settlement_cycle_to_update),
                    Toast.LENGTH_SHORT
                )
                    .show()
                return@setOnClickListener
            }

            // The null check above makes the !! hold; it is needed because a mutable property gets
            // no smart cast.
            showSettlementCycleUpdateDialog(currentSettlementCycle!!, selectedOption)
        }

        return binding.root
    }

    // Keeps the three cycle buttons mutually exclusive and enables the update button on a new choice
    val onClick = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (isChecked) {
            // Unchecking the other two buttons calls this listener again with isChecked false, and
            // those calls do nothing.
            when (buttonView.id) {
                R.id.settlement_cycle_weekly_rb -> {
                    binding.settlementCycleBiweeklyRb.isChecked = false
                    binding.settlementCycleMonthlyRb.isChecked = false
                }

                R.id.settlement_cycle_biweekly_rb -> {
                    binding.settlementCycleWeeklyRb.isChecked = false
                    binding.settlementCycleMonthlyRb.isChecked = false
                }

                R.id.settlement_cycle_monthly_rb -> {
                    binding.settlementCycleWeeklyRb.isChecked = false
                    binding.settlementCycleBiweeklyRb.isChecked = false
                }
            }

            // Read after the other buttons are cleared, so this is the cycle of the button just
            // checked.
            val selectedOption = getSelectedCycle()

            if (selectedOption == null || currentSettlementCycle == null) {
                return@OnCheckedChangeListener
            }

            if (currentSettlementCycle == selectedOption) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.please_select_a_different_settlement_cycle_to_update),
                    Toast.LENGTH_SHORT
                )
                    .show()
                return@OnCheckedChangeListener
            }

            // Reached only when the choice differs from a known current cycle; the click handler
            // repeats the same checks before it acts.
            binding.updateSettlementCycle.isEnabled = true
        }
    }

    /**
     * Checked in weekly, biweekly, monthly order, so the first checked button decides. These
     * strings are the ones updateSelectedViews accepts and the ones sent in the request.
     */
    fun getSelectedCycle(): String? {
        return if (binding.settlementCycleWeeklyRb.isChecked) "WEEKLY"
        else if (binding.settlementCycleBiweeklyRb.isChecked) "BIWEEKLY"
        else if (binding.settlementCycleMonthlyRb.isChecked) "MONTHLY"
        else null
    }

    /**
     * A null or unrecognised cycle returns without changing any button, so every button stays
     * unchecked.
     */
    fun updateSelectedViews(settlementCycle: String?) {
        if (settlementCycle == null) return
        when (settlementCycle) {
            "WEEKLY" -> {
                binding.settlementCycleWeeklyRb.isChecked = true
                binding.settlementCycleBiweeklyRb.isChecked = false
                binding.settlementCycleMonthlyRb.isChecked = false
            }

            "BIWEEKLY" -> {
                binding.settlementCycleWeeklyRb.isChecked = false
                binding.settlementCycleBiweeklyRb.isChecked = true
                binding.settlementCycleMonthlyRb.isChecked = false
            }

            "MONTHLY" -> {
                binding.settlementCycleWeeklyRb.isChecked = false
                binding.settlementCycleBiweeklyRb.isChecked = false
                binding.settlementCycleMonthlyRb.isChecked = true
            }
        }
    }

    private fun showSettlementCycleUpdateDialog(
        currentCycle: String,
        selectedCycle: String
    ) {
        // Keys for the confirmation dialog destination; KEY_CANCELABLE false means the user must
        // pick yes or no.
        val options: Bundle = bundleOf(
            "KEY_TITLE" to getString(R.string.do_you_want_to_switch_your_settlement_frequency),
            "KEY_BTN_POSITIVE" to getString(R.string.yes),
            "KEY_BTN_NEGATIVE" to getString(R.string.no),
            "KEY_ICON" to R.drawable.ic_host_settlement,
            "KEY_CANCELABLE" to false
        )

        // The observer is attached before navigating so the dialog's result reaches it; only
        // "positive" starts the update. A result held from an earlier dialog is cleared first,
        // which also leaves an earlier dialog's observer on a result that no longer changes.
        getNavigationResult<String>("action", clearStoredResult = true)?.observe(
            viewLifecycleOwner
        ) {
            if (it == "positive") {
                updateSettlementCycle(currentCycle, selectedCycle)
            }
        }

        // Opens the dialog with the options bundle; its answer arrives through the "action" result
        // observed above.
        safeNavigateFromNavController(
            R.id.action_editSettlementCycleFragment_to_confirmation_dialog,
            options
        )
    }

    fun updateSettlementCycle(settlementCycle: String, selectedCycle: String) {
        // The current cycle is passed first and the chosen cycle second, in the request
        // constructor's order.
        val request = UpdateSettlementCycleRequest(settlementCycle, selectedCycle)

        // Uses the fragment's lifecycleScope, so collection stops when the fragment is destroyed.
        lifecycleScope.launch {
            userId?.let {
                viewModel.updateSettlementCycle(it, request).collect { state ->
                    when (state) {
                        is UpdateSettlementCycleUiState.Success -> {
                            // On success the screen closes and returns to the previous
                            // destination.
                            findNavController().popBackStack()
                        }

                        is UpdateSettlementCycleUiState.Failed -> {
                            // On failure the screen stays open with the same choice, so the user
                            // can confirm again.
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.failed_to_update_settlement_cycle_please_try_after_sometime),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
