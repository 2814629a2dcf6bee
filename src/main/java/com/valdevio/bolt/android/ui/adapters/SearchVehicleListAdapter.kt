/*
 * Drives a searchable vehicle picker that mixes header, brand and model rows: tapping a brand
 * expands it to show its models beneath it, and tapping a model selects it. The rows come from
 * vehicleFilterList, which starts empty and is filled only when the Filter publishes results, so a
 * caller must run filter at least once (for example with an empty query) before anything appears.
 * Brand models arrive separately through updateBrandModels. getItemCount and getItemAtPosition
 * both walk the filtered list and insert an expanded brand's models after it, and every state
 * change rebinds the whole list.
 */
package com.valdevio.bolt.android.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.selviLix.android.api.v3.data.MyVehicleObject
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.MyVehicleHeaderBinding
import com.valdevio.bolt.android.databinding.SearchVehicleListBinding
import com.valdevio.bolt.android.databinding.VehicleBrandListBinding

class SearchVehicleListAdapter(
    private val vehicleList: List<MyVehicleObject>,
    private val onItemClickListener: OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Holds only what the last filter pass published; the full source list stays in vehicleList.
     */
    private val vehicleFilterList: MutableList<MyVehicleObject> = mutableListOf()
    /**
     * Compared with each model's _id at bind time, so the highlight follows the model even when
     * filtering moves it.
     */
    private var selectedModelId: String? = null
    /**
     * Through taps this set holds at most one brand, because expanding a brand first clears the
     * others.
     */
    private val expandedBrands = mutableSetOf<String>()
    /**
     * Keyed by brand name; an expanded brand with no entry here adds zero child rows.
     */
    private val brandModelsMap =
        mutableMapOf<String, List<MyVehicleObject.VehicleModel>>()

    companion object {
        private const val VEHICLE_LIST_ITEM = 1
        private const val VEHICLE_HEADER_ITEM = 2
        private const val VEHICLE_BRAND_ITEM = 3
    }

    /**
     * A position past the end gives null and so -1, which onCreateViewHolder treats as a model row
     * and onBindViewHolder skips.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItemAtPosition(position)
        return when (item) {
            is MyVehicleObject.VehicleModel -> 1
            is MyVehicleObject.VehicleHeader -> 2
            is MyVehicleObject.VehicleBrand -> 3
            else -> -1
        }
    }

    // The visible list is the filtered list with each expanded brand followed by its models
    fun getItemAtPosition(position: Int) : MyVehicleObject? {
        // Example: the filtered list [header, brand A expanded with 2 models, brand B] maps
        // position 0 to the header, 1 to A, 2 and 3 to A's models, and 4 to B. For position 3 the
        // walk passes the header (counter 1) and A (counter 2), then sees 3 < 2 + 2 and returns
        // models[1].
        var currentPosition = 0
        vehicleFilterList.forEach { item ->
            if (currentPosition == position) return item
            currentPosition++

            if (item is MyVehicleObject.VehicleBrand && expandedBrands.contains(item.brand)) {
                val models = brandModelsMap[item.brand] ?: emptyList()
                if (position < currentPosition + models.size) {
                    return models[position - currentPosition]
                }
                currentPosition += models.size
            }
        }
        return null
    }

    interface OnClickListener {
        fun onClick(vehicleBrand: MyVehicleObject.VehicleBrand)
        fun onClick(vehicle: MyVehicleObject.VehicleModel)
    }

    inner class VehicleBrandViewHolder(private val vehicleBrandBinding: VehicleBrandListBinding) :
        RecyclerView.ViewHolder(vehicleBrandBinding.root) {
        fun bindData(vehicleData: MyVehicleObject.VehicleBrand) {
            vehicleBrandBinding.vehicleBrandTv.text = vehicleData.brand

            // Both the icon and the colour are set in each branch because a recycled holder may
            // still show the other state.
            if (expandedBrands.contains(vehicleData.brand)) {
                vehicleBrandBinding.expandIndicator.setImageResource(R.drawable.list_collapse_minus)
                vehicleBrandBinding.root.setCardBackgroundColor(
                    vehicleBrandBinding.root.context.getColor(
                        R.color.faq_tab_background
                    )
                )
            } else {
                vehicleBrandBinding.expandIndicator.setImageResource(R.drawable.list_expand_plus)
                vehicleBrandBinding.root.setCardBackgroundColor(
                    vehicleBrandBinding.root.context.getColor(
                        android.R.color.white
                    )
                )
            }

            vehicleBrandBinding.root.setOnClickListener {
                // Tapping the open brand collapses it; tapping another brand closes the open one
                // and opens this one. Its models must already be in brandModelsMap or come later
                // through updateBrandModels.
                if (expandedBrands.contains(vehicleData.brand)) {
                    expandedBrands.remove(vehicleData.brand)
                } else {
                    expandedBrands.clear()
                    expandedBrands.add(vehicleData.brand)
                }
                notifyDataSetChanged()
            }
        }
    }

    inner class VehicleHeaderViewHolder(private val headerBinding: MyVehicleHeaderBinding) :
        RecyclerView.ViewHolder(headerBinding.root) {
        fun bindData(vehicleData: MyVehicleObject.VehicleHeader) {
            headerBinding.vehicleTitleTv.text = vehicleData.header
        }
    }

    inner class VehicleViewHolder(private val binding: SearchVehicleListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(vehicleData: MyVehicleObject.VehicleModel) {
            binding.vehicleNameTv.text = vehicleData.model
            val context = binding.root.context
            binding.root.apply {
                this.setCardBackgroundColor(
                    if (vehicleData._id == selectedModelId) context.getColor(
                        R.color.shade_color_green
                    )
                    else context.getColor(android.R.color.white)
                )
            }
            // The id is stored before the full rebind, so the old selection turns white and this
            // card turns green before the listener is told.
            binding.root.setOnClickListener {
                selectedModelId = vehicleData._id
                notifyDataSetChanged()
                onItemClickListener.onClick(vehicleData)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {


        val binding = SearchVehicleListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val headerBinding =
            MyVehicleHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val vehicleBrandBinding = VehicleBrandListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return when (viewType) {
            VEHICLE_LIST_ITEM -> VehicleViewHolder(
                binding
            )

            VEHICLE_HEADER_ITEM -> VehicleHeaderViewHolder(
                headerBinding
            )

            VEHICLE_BRAND_ITEM -> VehicleBrandViewHolder(
                vehicleBrandBinding
            )

            else -> VehicleViewHolder(binding)
        }

    }

    override fun onBindViewHolder(holderVehicle: RecyclerView.ViewHolder, position: Int) {
        val item = getItemAtPosition(position)
        item ?: return

        // The casts hold because the holder type was chosen by getItemViewType from the item at
        // this same position.
        when (holderVehicle) {
            is VehicleViewHolder -> {
                val vehicleModel = item as MyVehicleObject.VehicleModel
                holderVehicle.bindData(vehicleModel)
            }

            is VehicleHeaderViewHolder -> {
                val vehicleModel = item as MyVehicleObject.VehicleHeader
                holderVehicle.bindData(vehicleModel)
            }

            is VehicleBrandViewHolder -> {
                val vehicleModel = item as MyVehicleObject.VehicleBrand
                holderVehicle.bindData(vehicleModel)
            }

        }
    }

    /**
     * Must count exactly the rows getItemAtPosition can reach: one per filtered entry plus the
     * models of each expanded brand.
     */
    override fun getItemCount(): Int {
        var count = vehicleFilterList.size
        vehicleFilterList.forEach { item ->
            if (item is MyVehicleObject.VehicleBrand && expandedBrands.contains(item.brand)) {
                val models = brandModelsMap[item.brand] ?: emptyList()
                count += models.size
            }
        }
        return count
    }

    fun updateBrandModels(brand: String, models: List<MyVehicleObject.VehicleModel>) {
        brandModelsMap[brand] = models
        notifyDataSetChanged()
    }

    fun isBrandExpanded(brand: String): Boolean {
        return expandedBrands.contains(brand)
    }

    /**
     * Uses equality on the model, so this is true only when the model is in the list stored for a
     * brand that is currently expanded.
     */
    fun isModelUnderExpandedBrand(model: MyVehicleObject.VehicleModel): Boolean {
        return brandModelsMap.entries.any { (brand, models) ->
            models.contains(model) && expandedBrands.contains(brand)
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            /**
             * Under the Filter contract this runs on a worker thread and reads only vehicleList;
             * publishResults runs on the main thread and is the only place that writes
             * vehicleFilterList.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val searchString = constraint.toString()

                val filteredList = arrayListOf<MyVehicleObject>()

                // An empty query restores the whole source list in its original order.
                if (searchString.isEmpty()) {
                    filteredList.addAll(vehicleList)
                } else {
                    vehicleList.forEach { item ->
                        when (item) {
                            is MyVehicleObject.VehicleHeader -> {
                                // Headers match on the query's first character only, ignoring
                                // case, so the query "ab" keeps a header starting with "A". Models
                                // and brands must contain the whole query.
                                if (constraint != null && item.header.startsWith(
                                        constraint[0].toString(),
                                        true
                                    )
                                ) filteredList.add(item)
                            }

                            is MyVehicleObject.VehicleModel -> {
                                if (item.model.contains(
                                        constraint.toString(),
                                        true
                                    )
                                ) filteredList.add(item)
                            }

                            is MyVehicleObject.VehicleBrand -> {
                                if (item.brand.contains(
                                        constraint.toString(),
                                        true
                                    )
                                ) filteredList.add(item)
                            }
                        }
                    }
                }

                val result = FilterResults().apply {
                    this.values = filteredList
                }
                return result
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                vehicleFilterList.clear()
                // The cast holds because performFiltering always stores an ArrayList in values.
                vehicleFilterList.addAll(results?.values as MutableList<MyVehicleObject>)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Rebinds only when a brand was actually expanded.
     */
    fun collapseAllBrands() {
        if (expandedBrands.isNotEmpty()) {
            expandedBrands.clear()
            notifyDataSetChanged()
        }
    }

}
