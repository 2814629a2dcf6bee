/*
 * Shows the model name of each compatible vehicle in a row inflated through view binding.
 */
package com.valdevio.bolt.android.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdevio.bolt.android.databinding.CompatibleVehicleRowBinding
import com.valdevio.bolt.android.user.data.CompatibleVehicleModel

/**
* A RecyclerView Adapter for CompatibleVehicle Models
*/
class CompatibleVehicleListAdapter(private val vehicleList: List<CompatibleVehicleModel>) :
    RecyclerView.Adapter<CompatibleVehicleListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CompatibleVehicleRowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Only the model text is set, and the list is read by position and never changes after
     * construction.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vehicle = vehicleList[position]
        holder.binding.vehicleModel.text = vehicle.model
    }

    override fun getItemCount(): Int =
        vehicleList.size

    /**
     * Keeps the binding so that onBindViewHolder reaches the row's views without calling
     * findViewById.
     */
    class ViewHolder(val binding: CompatibleVehicleRowBinding) :
        RecyclerView.ViewHolder(binding.root)

}
