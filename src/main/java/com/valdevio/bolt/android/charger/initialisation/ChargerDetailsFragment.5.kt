package com.valdevio.bolt.android.charger.initialisation

import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import com.selviLix.android.api.v3.data.BoltCharger
import com.google.android.material.chip.Chip
import com.valdevio.bolt.android.databinding.FragmentChargerDetailsBinding
import com.valdevio.bolt.android.utilities.timeConvertor12to24
import com.valdevio.bolt.android.utilities.timeConvertor24to12
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChargerDetailsFragment : Fragment() {

    lateinit var binding: FragmentChargerDetailsBinding

    /**
     * Holds at most one entry per day index, from 0 (Sunday) to 6 (Saturday). addOrDeleteDays
     * keeps it that way.
     */
    private var daysList : MutableList<BoltCharger.Availability.Day> = mutableListOf()

    private fun setChargerAvailability() {
        // A charger with no saved availability is shown as open 24/7.
        if(viewModel.charger.availability == null){
            binding.selectTiming247Switch.isChecked = true
            hideAvailabilitySelectionView()
        }else{
            val timing = viewModel.charger.availability!!.days
            if (timing.isNotEmpty()) {

                // Only the first day's times are shown, because every day shares one time range.
                val startTime = timing[0].fromTime?.let { timeConvertor24to12(it) }
                val endTime = timing[0].toTime?.let { timeConvertor24to12(it) }
                // The converter's lowercase am/pm is uppercased for display. getAvailableDays
                // lowercases it again before converting back.
                val updatedStartTime = startTime?.replace("am","AM")?.replace("pm","PM")
                val updatedEndTime = endTime?.replace("am","AM")?.replace("pm","PM")
                binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.setText(updatedStartTime)
                binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.setText(updatedEndTime)
                binding.addChargerAvailabilityLayout.startTimeEndTimeLayout.visibility = VISIBLE
                binding.addChargerAvailabilityLayout.addChargerSelectTimingDaysLayout.visibility = VISIBLE
                // This only checks the chips. It does not add anything to daysList itself.
                timing.forEach {
                    when(it.day){
                        0 -> {
                            binding.addChargerAvailabilityLayout.addChargerTimingDaysSunRadioButton.isChecked = true
                            setChipIconVisibility(true,binding.addChargerAvailabilityLayout.addChargerTimingDaysSunRadioButton)
                        }
                        1 -> {
                            binding.addChargerAvailabilityLayout.addChargerTimingDaysMonRadioButton.isChecked = true
                            setChipIconVisibility(true,binding.addChargerAvailabilityLayout.addChargerTimingDaysMonRadioButton)
                        }
                        2 -> {
                            binding.addChargerAvailabilityLayout.addChargerTimingDaysTueRadioButton.isChecked = true
                            setChipIconVisibility(true,binding.addChargerAvailabilityLayout.addChargerTimingDaysTueRadioButton)
                        }
                        3 -> {
                            binding.addChargerAvailabilityLayout.addChargerTimingDaysWedRadioButton.isChecked = true
                            setChipIconVisibility(true,binding.addChargerAvailabilityLayout.addChargerTimingDaysWedRadioButton)
                        }
                        4 -> {
                            binding.addChargerAvailabilityLayout.addChargerTimingDaysThuRadioButton.isChecked = true
                            setChipIconVisibility(true,binding.addChargerAvailabilityLayout.addChargerTimingDaysThuRadioButton)
                        }
                        5 -> {
                            binding.addChargerAvailabilityLayout.addChargerTimingDaysFriRadioButton.isChecked = true
                            setChipIconVisibility(true,binding.addChargerAvailabilityLayout.addChargerTimingDaysFriRadioButton)
                        }
                        6 -> {
                            binding.addChargerAvailabilityLayout.addChargerTimingDaysSatRadioButton.isChecked = true
                            setChipIconVisibility(true,binding.addChargerAvailabilityLayout.addChargerTimingDaysSatRadioButton)

                        }
                    }
                }
            }
            else{
                // No saved days to show, so the timing selection is hidden
                hideAvailabilitySelectionView()
            }

        }
    }

    /** Check charger details are valid. */
    private fun isValid() : Boolean {
        // Paid usage types also need a linked payment method. After that check, the rule is the
        // same as for the other usage types.
        if (viewModel.charger.charger?.usageType == "PUBLIC_PAID" || viewModel.charger.charger?.usageType == "PRIVATE_SHARABLE_PAID"){
            if (viewModel.charger.paymentDetails?.paymentMethodId == null)
            {
                return false
            }
            // When the 24/7 switch is on, no days are needed. Otherwise both times must be filled
            // and at least one day picked. getAvailableDays runs first because it stamps the typed
            // times onto every picked day.
            return if (!binding.selectTiming247Switch.isChecked) {
                if (!getAvailableDays()) {
                    false
                } else {
                    daysList.isNotEmpty()
                }
            } else {
                true
            }

        }
        else{
            return if (!binding.selectTiming247Switch.isChecked) {
                if (!getAvailableDays()) {
                    false
                } else {
                    daysList.isNotEmpty()
                }
            } else {
                true
            }
        }

    }


    /**
     * Writes the same from/to time onto every entry in daysList, so all picked days share one time
     * range. It returns false and leaves daysList untouched if either time field is empty.
     */
    private fun getAvailableDays(): Boolean {
        // The fields show "AM"/"PM", while timeConvertor12to24 is fed the lowercase form. For
        // example, "09:30 PM" becomes "09:30 pm".
        val startTime =  binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.text.toString()
            .replace("PM","pm").replace("AM","am")

        val endTime = binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.text.toString()
            .replace("PM","pm").replace("AM","am")

        if(startTime.isNotEmpty() && endTime.isNotEmpty()){
            val updatedStartTime = timeConvertor12to24(startTime)
            val updatedEndTime =  timeConvertor12to24(endTime)
            for(i in 0 until daysList.size){
                daysList[i].fromTime = updatedStartTime
                daysList[i].toTime = updatedEndTime
            }
            return  true
        }else{
            return false
        }

    }
    private fun addOrDeleteDays(checkBox: CheckBox, day :Int, startTime : String, endTime : String){

        // The old entry for this day is removed first, so the day is never listed twice. An
        // unchecked box just drops the day.
        daysList.removeIf { it.day ==  day}
        if (checkBox.isChecked){
            val updatedDay = BoltCharger.Availability.Day(day, startTime , endTime)
            daysList.add(updatedDay)

        }
    }

    private fun hidePaymentAndTariffViews(){

        binding.linkPaymentAccountGroup.visibility = GONE
        binding.addPaymentAccountGroup.visibility = GONE
        binding.paymentAccountGroup.visibility = GONE
        binding.energyTariffSelectionGroup.visibility = GONE
    }

    /**Set Chip Icon Visibility*/
    private fun setChipIconVisibility(isVisible:Boolean,chip: Chip) {
        // The icon and the checked state are always set together, so a checked chip always shows
        // its icon.
        chip.isChipIconVisible = isVisible
        chip.isChecked = isVisible
    }


    private fun updateDateItem(b: Boolean, chip: Chip) {
        chip.isChipIconVisible = b
        chip.isChecked = b
        val startTime =  binding.addChargerAvailabilityLayout.addChargerSelectTimingStartTimeEditText.text.toString()
            .replace("PM","pm").replace("AM","am")
        val endTime =  binding.addChargerAvailabilityLayout.addChargerSelectTimingEndTimeEditText.text.toString()
            .replace("PM","pm").replace("AM","am")

        // Empty fields fall back to the full day, 12:01 am to 11:59 pm. getAvailableDays
        // overwrites these with the typed times during validation.
        val updatedStartTime = if (startTime.isEmpty()){"12:01 am"}else {startTime}
        val updatedEndTime = if (endTime.isEmpty()){"11:59 pm"}else {endTime}
        val fromTime = timeConvertor12to24(updatedStartTime)
        val toTime = timeConvertor12to24(updatedEndTime)
        // Each chip maps to its day index, with Sunday as 0 and Saturday as 6, matching
        // setChargerAvailability.
        when(chip){
            binding.addChargerAvailabilityLayout.addChargerTimingDaysSunRadioButton ->{
                addOrDeleteDays(chip,0,fromTime,toTime)
            }
            binding.addChargerAvailabilityLayout.addChargerTimingDaysMonRadioButton ->{
                addOrDeleteDays(chip,1,fromTime,toTime)
            }
            binding.addChargerAvailabilityLayout.addChargerTimingDaysTueRadioButton ->{
                addOrDeleteDays(chip,2,fromTime,toTime)
            }
            binding.addChargerAvailabilityLayout.addChargerTimingDaysWedRadioButton ->{
                addOrDeleteDays(chip,3,fromTime,toTime)
            }
            binding.addChargerAvailabilityLayout.addChargerTimingDaysThuRadioButton ->{
                addOrDeleteDays(chip,4,fromTime,toTime)
            }
            binding.addChargerAvailabilityLayout.addChargerTimingDaysFriRadioButton ->{
                addOrDeleteDays(chip,5,fromTime,toTime)
            }
            binding.addChargerAvailabilityLayout.addChargerTimingDaysSatRadioButton ->{
                addOrDeleteDays(chip,6,fromTime,toTime)
            }

        }
    }

}
