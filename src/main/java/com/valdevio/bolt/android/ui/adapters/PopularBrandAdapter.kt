/*
 * Shows brand images in a list where at most one brand is selected at a time, tracked by
 * selectedPosition. A tap on a row selects it, or clears it if it was already selected, and
 * reports the choice through onBrandClick; clearSelection resets the selection from outside
 * without calling back.
 */
package com.valdevio.bolt.android.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selviLix.android.api.v3.data.PopularBrandModel
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.ItemPopularBrandBinding

class PopularBrandAdapter(
    private val brands: List<PopularBrandModel>,
    private val onBrandClick: (PopularBrandModel) -> Unit
) : RecyclerView.Adapter<PopularBrandAdapter.PopularBrandViewHolder>() {

    /**
     * -1 equals RecyclerView.NO_POSITION and means nothing is selected.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularBrandViewHolder {
        val itemBinding = ItemPopularBrandBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The selector drawable draws each row by its isSelected state, which bind sets.
        itemBinding.root.background =
            parent.context.getDrawable(R.drawable.popular_brand_selector) // Set the selector
        return PopularBrandViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: PopularBrandViewHolder, position: Int) {
        holder.bind(brands[position], position)
    }

    override fun getItemCount(): Int = brands.size

    inner class PopularBrandViewHolder(val binding: ItemPopularBrandBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(brand: PopularBrandModel, position: Int) {
            binding.brandImage.setImageResource(brand.imageResId)

            // Set selection state on the root view
            itemView.isSelected = position == selectedPosition

            itemView.setOnClickListener {
                val previousPosition = selectedPosition
                // Tapping the selected row clears it and reports an empty PopularBrandModel(0, "")
                // in place of a brand.
                if (position == selectedPosition) {
                    selectedPosition = RecyclerView.NO_POSITION
                    onBrandClick(PopularBrandModel(0, ""))
                } else {
                    selectedPosition = position
                    onBrandClick(brand)
                }

                // Both rows rebind so the highlight moves; for example, with row 2 selected, a tap
                // on row 5 redraws row 2 unselected and row 5 selected.
                notifyItemChanged(previousPosition)
                notifyItemChanged(position)
            }
        }
    }

    fun clearSelection(){
        val previousPosition = selectedPosition
        selectedPosition = RecyclerView.NO_POSITION

        notifyItemChanged(previousPosition)
    }
}
