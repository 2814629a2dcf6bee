/*
 * Shows a filter dialog for chargers: whether to show only available ones, free or all, vehicle
 * type and connector types. It edits a working copy of the filters held by the activity-scoped
 * HomeViewModel. onCreateView inflates the layout and calls setupView, which loads `currFilters`,
 * fills the widgets and attaches listeners that write each change back into `currFilters`. A
 * vehicle-type change clears the chosen connectors and shows only the connectors offered for that
 * type. When the dialog is dismissed, onDismiss marks whether any filter is active and passes
 * `currFilters` to the view model's saveFilters.
 */
package com.valdevio.bolt.android.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.selviLix.android.data.BoltChargerFilters
import com.selviLix.android.data.FilterType
import com.selviLix.android.data.VehicleType
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentFilterDialogBinding
import com.valdevio.bolt.android.utilities.RadioGridGroup
import com.valdevio.bolt.android.viewmodels.HomeViewModel

/**
 * Holds no state of its own beyond the binding and the working filters, so it can be rebuilt
 * freely from the view model.
 */
class FilterDialogFragment() : DialogFragment() {

    private lateinit var binding: FragmentFilterDialogBinding
    /**
     * Working filter object that every listener mutates and onDismiss saves; setupView replaces
     * it, so listeners must read this field rather than capture an old instance.
     */
    private lateinit var currFilters: BoltChargerFilters

    /**
     * Scoped to the hosting activity, so the filters saved here are the same ones the activity and
     * its other fragments read.
     */
    private val viewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFilterDialogBinding.inflate(inflater)
        // false means start from the filters already in the view model instead of defaults.
        setupView(false)
        return binding.root
    }

    /**
     * vehicleChange true starts from a default BoltChargerFilters and drops every earlier choice;
     * false copies the view model's current value, or uses defaults when it is null. The connector
     * list gets its own ArrayList, so adding and removing here leaves the list inside the view
     * model's value untouched.
     */
    private fun setupView(vehicleChange:Boolean) {

        currFilters = if (vehicleChange){
            BoltChargerFilters()
        }else{
            // A copy, so that the map sees the edited filters as a change.
            viewModel.filtersApplied.value?.let { it.copy(connectorType = ArrayList(it.connectorType)) } ?: BoltChargerFilters()
        }
        // Expands or collapses the free/all group; the arrow points up while the group is shown
        // and down while it is hidden.
        binding.chargerTypeViewToggle.setOnClickListener {
            toggleView(binding.freeChargerRg)
            val downArrowDrawable = if (binding.freeChargerRg.visibility == View.GONE) {
                R.drawable.ic_arrow_down
            } else {
                R.drawable.ic_arrow_up
            }
            binding.chargerTypeViewToggle.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    downArrowDrawable,
                    null
                )
            )
        }

        // The connector section cannot be opened while the vehicle type is ALL; a toast asks the
        // user to pick a type first.
        binding.connectorTypeViewToggle.setOnClickListener {
            if (currFilters.vehicleType == VehicleType.ALL){
                Toast.makeText(requireContext(), getString(R.string.select_vehicle_type_error), Toast.LENGTH_SHORT).show()
            }else{
                toggleView(binding.connectorTypeRg)
                val downArrowDrawable = if (binding.connectorTypeRg.visibility == View.GONE) {
                    R.drawable.ic_arrow_down
                } else {
                    R.drawable.ic_arrow_up
                }
                binding.connectorTypeViewToggle.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        downArrowDrawable,
                        null
                    )
                )
            }
        }

        binding.vehicleTypeViewToggle.setOnClickListener {
            toggleView(binding.vehicleTypeRg)
            val downArrowDrawable = if (binding.vehicleTypeRg.visibility == View.GONE) {
                R.drawable.ic_arrow_down
            } else {
                R.drawable.ic_arrow_up
            }
            binding.vehicleTypeViewToggle.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    downArrowDrawable,
                    null
                )
            )
        }

        // populate the views from the viewmodel variables if the user has already selected a filter
        binding.availableChargerSwitch.isChecked = currFilters.isAvailable
        // Exactly one of the two radio buttons is checked, so the group always reflects isFree.
        if (currFilters.isFree) binding.filterFreeRb.isChecked = true
        else binding.filterAllRb.isChecked = true
        // These strings must match the ones in filterClick exactly; if one differs, a saved
        // connector will not show as checked and unchecking it will not remove it.
        currFilters.connectorType.apply {
            binding.typeD.isChecked = contains("TYPE_D")
            binding.chademoRb.isChecked = contains("CHAdeMO")
            binding.gbT.isChecked = contains("GB_T")
            binding.css2.isChecked = contains("CCS2")
            binding.type2.isChecked = contains("TYPE_2_PLUG")
            binding.type6.isChecked = contains("TYPE_6")
            binding.type7.isChecked = contains("TYPE_7")
            binding.chogori.isChecked = contains("CHOGORI")
            binding.ac001.isChecked = contains("AC001")
            binding.dc001.isChecked = contains("DC001")
            binding.tesla.isChecked = contains("Tesla")
        }
        // Checks the radio button matching the saved vehicle type.
        when(currFilters.vehicleType){
            VehicleType.ALL -> binding.allVehiclesRb.isChecked = true
            VehicleType.TWO_WHEELER -> binding.twoWheelerRb.isChecked = true
            VehicleType.THREE_WHEELER -> binding.threeWheelerRb.isChecked = true
            VehicleType.FOUR_WHEELER -> binding.fourWheelerRb.isChecked = true
        }

        // Visibility table: two- and three-wheelers show TYPE_D, TYPE_6, TYPE_7, CHOGORI and
        // AC001. Four-wheelers show TYPE_D, CHAdeMO, GB_T, CCS2, TYPE_2_PLUG, AC001, DC001 and
        // Tesla. ALL shows all eleven. The same table is repeated in the vehicle-type listener, so
        // both copies must change together.
        if(currFilters.vehicleType == VehicleType.TWO_WHEELER){
            binding.typeD.visibility = View.VISIBLE
            binding.chademoRb.visibility = View.GONE
            binding.gbT.visibility = View.GONE
            binding.css2.visibility = View.GONE
            binding.type2.visibility = View.GONE
            binding.type6.visibility = View.VISIBLE
            binding.type7.visibility = View.VISIBLE
            binding.chogori.visibility = View.VISIBLE
            binding.ac001.visibility = View.VISIBLE
            binding.dc001.visibility = View.GONE
            binding.tesla.visibility = View.GONE
        }
        if(currFilters.vehicleType == VehicleType.THREE_WHEELER){
            binding.typeD.visibility = View.VISIBLE
            binding.chademoRb.visibility = View.GONE
            binding.gbT.visibility = View.GONE
            binding.css2.visibility = View.GONE
            binding.type2.visibility = View.GONE
            binding.type6.visibility = View.VISIBLE
            binding.type7.visibility = View.VISIBLE
            binding.chogori.visibility = View.VISIBLE
            binding.ac001.visibility = View.VISIBLE
            binding.dc001.visibility = View.GONE
            binding.tesla.visibility = View.GONE
        }
        if(currFilters.vehicleType == VehicleType.FOUR_WHEELER){
            binding.typeD.visibility = View.VISIBLE
            binding.chademoRb.visibility = View.VISIBLE
            binding.gbT.visibility = View.VISIBLE
            binding.css2.visibility = View.VISIBLE
            binding.type2.visibility = View.VISIBLE
            binding.type6.visibility = View.GONE
            binding.type7.visibility = View.GONE
            binding.chogori.visibility = View.GONE
            binding.ac001.visibility = View.VISIBLE
            binding.dc001.visibility = View.VISIBLE
            binding.tesla.visibility = View.VISIBLE
        }
        if(currFilters.vehicleType == VehicleType.ALL){
            binding.typeD.visibility = View.VISIBLE
            binding.chademoRb.visibility = View.VISIBLE
            binding.gbT.visibility = View.VISIBLE
            binding.css2.visibility = View.VISIBLE
            binding.type2.visibility = View.VISIBLE
            binding.type6.visibility = View.VISIBLE
            binding.type7.visibility = View.VISIBLE
            binding.chogori.visibility = View.VISIBLE
            binding.ac001.visibility = View.VISIBLE
            binding.dc001.visibility = View.VISIBLE
            binding.tesla.visibility = View.VISIBLE
        }

        // Listeners are attached after the widgets are filled, so on the first call filling the
        // widgets does not write into `currFilters`.
        binding.availableChargerSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            currFilters.isAvailable = isChecked
        }
        // An id that matches neither button leaves isFree unchanged.
        binding.freeChargerRg.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                binding.filterAllRb.id -> currFilters.isFree = false
                binding.filterFreeRb.id -> currFilters.isFree = true
            }
        }
        // All eleven connector buttons share one listener, which works out the connector name from
        // the button id.
        binding.typeD.setOnCheckedChangeListener(filterClick)
        binding.chademoRb.setOnCheckedChangeListener(filterClick)
        binding.gbT.setOnCheckedChangeListener(filterClick)
        binding.css2.setOnCheckedChangeListener(filterClick)
        binding.type2.setOnCheckedChangeListener(filterClick)
        binding.type6.setOnCheckedChangeListener(filterClick)
        binding.type7.setOnCheckedChangeListener(filterClick)
        binding.chogori.setOnCheckedChangeListener(filterClick)
        binding.ac001.setOnCheckedChangeListener(filterClick)
        binding.dc001.setOnCheckedChangeListener(filterClick)
        binding.tesla.setOnCheckedChangeListener(filterClick)

        // Runs whenever the vehicle type changes, through user taps and through checks made in
        // code.
        binding.vehicleTypeRg.setOnCheckedChangeListener(object  : RadioGridGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGridGroup?, checkedId: Int) {

                // Cleared first because connectors chosen for the previous type may now be hidden.
                // For example, Tesla picked under FOUR_WHEELER would otherwise stay in the filter
                // after switching to TWO_WHEELER, where its button is GONE.
                currFilters.connectorType.clear()

                // An unrecognised id falls back to ALL.
                currFilters.vehicleType = when (checkedId) {
                    binding.allVehiclesRb.id -> VehicleType.ALL
                    binding.twoWheelerRb.id -> VehicleType.TWO_WHEELER
                    binding.threeWheelerRb.id -> VehicleType.THREE_WHEELER
                    binding.fourWheelerRb.id -> VehicleType.FOUR_WHEELER
                    else -> VehicleType.ALL
                }

                if(currFilters.vehicleType == VehicleType.TWO_WHEELER){
                    binding.typeD.visibility = View.VISIBLE
                    binding.chademoRb.visibility = View.GONE
                    binding.gbT.visibility = View.GONE
                    binding.css2.visibility = View.GONE
                    binding.type2.visibility = View.GONE
                    binding.type6.visibility = View.VISIBLE
                    binding.type7.visibility = View.VISIBLE
                    binding.chogori.visibility = View.VISIBLE
                    binding.ac001.visibility = View.VISIBLE
                    binding.dc001.visibility = View.GONE
                    binding.tesla.visibility = View.GONE
                }
                if(currFilters.vehicleType == VehicleType.THREE_WHEELER){
                    binding.typeD.visibility = View.VISIBLE
                    binding.chademoRb.visibility = View.GONE
                    binding.gbT.visibility = View.GONE
                    binding.css2.visibility = View.GONE
                    binding.type2.visibility = View.GONE
                    binding.type6.visibility = View.VISIBLE
                    binding.type7.visibility = View.VISIBLE
                    binding.chogori.visibility = View.VISIBLE
                    binding.ac001.visibility = View.VISIBLE
                    binding.dc001.visibility = View.GONE
                    binding.tesla.visibility = View.GONE
                }
                if(currFilters.vehicleType == VehicleType.FOUR_WHEELER){
                    binding.typeD.visibility = View.VISIBLE
                    binding.chademoRb.visibility = View.VISIBLE
                    binding.gbT.visibility = View.VISIBLE
                    binding.css2.visibility = View.VISIBLE
                    binding.type2.visibility = View.VISIBLE
                    binding.type6.visibility = View.GONE
                    binding.type7.visibility = View.GONE
                    binding.chogori.visibility = View.GONE
                    binding.ac001.visibility = View.VISIBLE
                    binding.dc001.visibility = View.VISIBLE
                    binding.tesla.visibility = View.VISIBLE
                }
                if(currFilters.vehicleType == VehicleType.ALL){
                    binding.typeD.visibility = View.VISIBLE
                    binding.chademoRb.visibility = View.VISIBLE
                    binding.gbT.visibility = View.VISIBLE
                    binding.css2.visibility = View.VISIBLE
                    binding.type2.visibility = View.VISIBLE
                    binding.type6.visibility = View.VISIBLE
                    binding.type7.visibility = View.VISIBLE
                    binding.chogori.visibility = View.VISIBLE
                    binding.ac001.visibility = View.VISIBLE
                    binding.dc001.visibility = View.VISIBLE
                    binding.tesla.visibility = View.VISIBLE
                }
                // Because the connector section cannot be opened under ALL, it is collapsed and
                // its arrow reset before the rebuild.
                if(currFilters.vehicleType == VehicleType.ALL){
                    if (binding.connectorTypeRg.visibility == View.VISIBLE){
                        binding.connectorTypeRg.visibility = View.GONE
                        binding.connectorTypeViewToggle.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_arrow_down,
                                null
                            ))
                    }
                    // Rebuilds the whole dialog from default filters, so switching to ALL also
                    // resets the free and availability choices, not just the connectors.
                    setupView(true)

                    // Keeps the ALL button checked after the rebuild, whatever vehicle type the
                    // default filters hold.
                    binding.allVehiclesRb.isChecked = true
                }else{
                    // Unchecks every connector button so the view matches the cleared list. Each
                    // uncheck runs filterClick, whose remove finds nothing left in the cleared
                    // list.
                    binding.typeD.isChecked = false
                    binding.chademoRb.isChecked = false
                    binding.gbT.isChecked = false
                    binding.css2.isChecked = false
                    binding.type2.isChecked = false
                    binding.type6.isChecked = false
                    binding.type7.isChecked = false
                    binding.chogori.isChecked = false
                    binding.ac001.isChecked = false
                    binding.dc001.isChecked = false
                    binding.tesla.isChecked = false
                }

            }

        })
    }

    /**
     * Only swaps between GONE and VISIBLE; a view that is INVISIBLE is left as it is.
     */
    private fun toggleView(view: View) {
        if (view.visibility == View.GONE) view.visibility = View.VISIBLE
        else if (view.visibility == View.VISIBLE) view.visibility = View.GONE
    }

    /**
     * Runs on every start, after the dialog window exists. It pins the window to the top-start
     * corner, makes its background transparent and sizes it to the usable screen width.
     */
    override fun onStart() {
        super.onStart()

        dialog?.window?.setGravity(Gravity.START or Gravity.TOP)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // On API 30 and above, the width is the window bounds minus the left and right system-bar
        // insets. For example, bounds 1080 with no side insets give 1080.
        val width: Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = requireActivity().windowManager.currentWindowMetrics
                val insets = windowMetrics.windowInsets
                    .getInsets(WindowInsets.Type.systemBars())
                (windowMetrics.bounds.width() - insets.left - insets.right)
            } else {
                // Below API 30, rootWindowInsets can be null before the decor view is attached.
                // The `!!` then throws, and the catch falls back to the full display width with no
                // insets subtracted.
                try {
                    val decorView = requireActivity().window.decorView
                    val windowInsets = decorView.rootWindowInsets
                    val windowInsetsCompat =
                        WindowInsetsCompat.toWindowInsetsCompat(windowInsets!!, decorView)
                    val insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
                    resources.displayMetrics.widthPixels - insets.left - insets.right
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    val metrics = DisplayMetrics()
                    activity!!.windowManager.defaultDisplay.getMetrics(metrics)
                    metrics.widthPixels
                }
            }

        // Subtracts 100 raw pixels, not dp, so the side gap looks smaller on dense screens. With a
        // width of 1080 the window is 980 wide, and its height follows its content.
        dialog?.window?.setLayout(width - 100, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The filterType must be computed before saving so the saved object carries it. Any way of
     * closing the dialog saves the current edits.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isFilterApplied()
        viewModel.saveFilters(currFilters)
        dismissAllowingStateLoss()
    }

    /**
     * MAIN when any filter differs from its neutral value, otherwise NONE. For example, ticking
     * only Tesla leaves connectorType non-empty and gives MAIN; leaving everything at its defaults
     * gives NONE.
     */
    private fun isFilterApplied(){
        if (currFilters.isFree ||
            currFilters.isAvailable ||
            currFilters.vehicleType != VehicleType.ALL||
            currFilters.connectorType.isNotEmpty())
            currFilters.filterType = FilterType.MAIN
        else currFilters.filterType = FilterType.NONE
    }

    /**
     * Property initialised when the fragment is constructed, but it reads `binding` only when a
     * button fires, which is after onCreateView has set it. A checked button adds its name and an
     * unchecked one removes it; an id not in the list maps to "ALL".
     */
    private val filterClick = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        val connName = when(buttonView.id){
            binding.typeD.id -> "TYPE_D"
            binding.chademoRb.id -> "CHAdeMO"
            binding.gbT.id -> "GB_T"
            binding.css2.id -> "CCS2"
            binding.type2.id -> "TYPE_2_PLUG"
            binding.type6.id -> "TYPE_6"
            binding.type7.id -> "TYPE_7"
            binding.chogori.id -> "CHOGORI"
            binding.ac001.id -> "AC001"
            binding.dc001.id -> "DC001"
            binding.tesla.id -> "Tesla"
            else -> "ALL"
        }
        if (isChecked) currFilters.connectorType.add(connName)
        else currFilters.connectorType.remove(connName)
    }

}
