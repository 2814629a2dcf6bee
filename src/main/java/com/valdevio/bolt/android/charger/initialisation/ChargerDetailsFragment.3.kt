package com.valdevio.bolt.android.charger.initialisation

import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.selviLix.android.api.v3.data.BoltCharger
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.charger.initialisation.dialogs.ChargerReconnectDialogFragment
import com.valdevio.bolt.android.databinding.FragmentChargerDetailsBinding
import com.valdevio.bolt.android.ui.adapters.DropDownCustomTimeListAdapter
import com.valdevio.bolt.android.ui.extensions.DialogUtils
import com.valdevio.bolt.android.utilities.isOnline
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
class ChargerDetailsFragment : Fragment() {

    private lateinit var chargerReconnectDialogFragment: ChargerReconnectDialogFragment
    lateinit var binding: FragmentChargerDetailsBinding

    private var daysList: List<BoltCharger.Availability.Day>? = null

    private fun setStartEndTime(item: List<String>) {
        val dropDownCustomTimeAdapter1 =
            DropDownCustomTimeListAdapter(
                requireActivity(),
                android.R.layout.simple_list_item_1,
                item
            )
        val dropDownCustomTimeAdapter2 =
            DropDownCustomTimeListAdapter(
                requireActivity(),
                android.R.layout.simple_list_item_1,
                item
            )
        binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.setDropDownBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.drop_down_bg_drawable
            )
        )
        binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.setDropDownBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.drop_down_bg_drawable
            )
        )

        binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.setAdapter(
            dropDownCustomTimeAdapter1
        )
        binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.setAdapter(
            dropDownCustomTimeAdapter2
        )

        binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.setOnClickListener {
            // isPopupShowing is read before showDropDown runs, so the border reflects whether the
            // list was already open when tapped.
            if (binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.isPopupShowing) {
                binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.setBackgroundResource(R.drawable.rectangle_round_corners_green_boarder)
            } else {
                binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.setBackgroundResource(R.drawable.rectangle_round_corners_disabled_boarder)
            }
            if (binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.text.isNotEmpty()) {
                binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.text.clear()
            }
            binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.showDropDown()
            // Picking a new start always clears the end, so the end must be chosen again and is
            // checked against the current start.
            binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.text.clear()
        }
        binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.setOnClickListener {
            if (binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.isPopupShowing) {
                binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.setBackgroundResource(
                    R.drawable.rectangle_round_corners_green_boarder
                )
            } else {
                binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.setBackgroundResource(
                    R.drawable.rectangle_round_corners_disabled_boarder
                )
            }
            if (binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.text.isNotEmpty()) {
                binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.text.clear()
            }
            binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.showDropDown()
        }
        // Choosing a start time returns its border to the idle style.
        binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.setOnItemClickListener { _, _, _, _ ->
            binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.setBackgroundResource(R.drawable.rectangle_round_corners_disabled_boarder)
        }
        // p2 is the position in item, because the end adapter was built from this same list.
        binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.setOnItemClickListener { _, _, p2, _ ->
            if (binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.text.toString().isEmpty()) {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.no_time_selected_error),
                    Toast.LENGTH_SHORT
                ).show()
                binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.text.clear()
            } else {
                // Both strings are lower-cased the same way and parsed with one pattern, so each
                // becomes a time of day on the same base date and the two can be compared
                // directly.
                val sdf = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
                val startTime =
                    binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.text.toString()
                        .replace("AM", "am").replace("PM", "pm")
                val endTime = item[p2].replace("AM", "am").replace("PM", "pm")
                val startDate = sdf.parse(startTime)
                val endDate = sdf.parse(endTime)
                // If either string fails to parse, the equality check is skipped.
                if ((endDate != null) && (startDate != null) && (startDate == endDate)) {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.start_time_end_time_same),
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.text.clear()
                } else {
                    // Because only the time of day is compared, a range that crosses midnight
                    // counts as ending before it starts and is rejected. For example, a start of
                    // 10:00 PM with an end of 02:00 AM is cleared.
                    if (endDate != null && endDate.before(startDate)) {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.end_time_greater_than_start_time),
                            Toast.LENGTH_SHORT
                        ).show()
                        binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.text.clear()
                    } else {
                        checkAndEnableButton()
                    }
                }
            }
        }
    }

    private fun updateChargerDetails() {
        // When offline, only the error is shown and the charger object is left untouched.
        if (!isOnline(requireContext())) {
            DialogUtils.showError(
                binding.root,
                getString(R.string.not_connected_to_internet)
            ) //Show no internet error
        } else {
            binding.editChargerDetails.showProgress()
            // The tariff mode is written before any validation, so it stays on the charger even
            // when the save stops early.
            viewModel.getCharger().paymentDetails?.tariffMode = "KWH"
            // daysList may still be null here. The 24/7 switch state goes along with it.
            viewModel.getCharger()
                .setAvailability(
                    BoltCharger.Availability(
                        daysList,
                        "Asia/Calcutta",
                        binding.selectTiming247Switch.isChecked
                    )
                )
            if (viewModel.getCharger().charger?.usageType == "PUBLIC_PAID" || viewModel.getCharger().charger?.usageType == "PRIVATE_SHARABLE_PAID") {
                // An empty field becomes 0f. Text that is not a number throws
                // NumberFormatException from toFloat.
                viewModel.getCharger().paymentDetails?.ownerCostPerkWh =
                    if (binding.energyTariffEt.text.toString().isNotEmpty()
                    ) binding.energyTariffEt.text.toString().toFloat()
                    else 0f

                viewModel.getCharger().paymentDetails?.costPerkWh =
                    if (binding.priceChargedEt.text.toString().isNotEmpty()
                    ) binding.priceChargedEt.text.toString().toFloat()
                    else 0f
                // Only the price charged must be non-zero. The owner's energy tariff may be zero.
                if (viewModel.getCharger().paymentDetails?.costPerkWh == 0f) {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.price_charged_cannot_be_zero),
                        Toast.LENGTH_SHORT
                    ).show()
                    // The progress started above must be cleared on every path that saves nothing,
                    // so the button label comes back.
                    binding.editChargerDetails.hideProgress(getString(R.string.save_changes))
                    return
                }
            }else if(viewModel.getCharger().charger?.usageType == "PRIVATE_AUTHENTICATED"){
                // This replaces the availability set above with an empty day list that is open
                // 24/7, whatever the switch shows.
                viewModel.getCharger().setAvailability(BoltCharger.Availability(
                    listOf(),
                    "Asia/Calcutta",
                    true
                ))
            }
            // A usage-type change is compared against the reference charger. For BLE/WiFi chargers
            // it is pushed only over a live BLE connection.
            if (viewModel.getCharger().charger?.usageType != viewModel.getRefCharger().charger?.usageType) {
                if (viewModel.isBleWifiCharger()) {
                    if (viewModel.isBoltBleManagerConnected()) {
                        viewModel.updateChargerWithUsageType()
                    } else {
                        // The dialog is built before show because the field is lateinit.
                        setBluetoothRestartDialogFragment()
                        chargerReconnectDialogFragment.show(
                            childFragmentManager,
                            "ChargerReconnectDialogFragment"
                        )
                        // Nothing is saved while disconnected, so the button is reset for a retry.
                        binding.editChargerDetails.hideProgress(getString(R.string.save_changes))
                    }
                } else {
                    viewModel.updateCharger()
                }
            } else {
                viewModel.updateCharger()
            }
        }
    }
}
