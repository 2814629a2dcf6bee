/*
 * Renders a fixed list of VehicleData as rows bound through MyVehicleListBinding. Each row shows
 * the nickname, registration number, model and company, battery capacity and a type-specific
 * picture. A tap hands the whole VehicleData back to the caller rather than a position. The last
 * row gets an extra bottom margin from a dimension resource, and every other row has its margin
 * reset to zero, because holders are recycled between positions.
 */
package com.valdevio.bolt.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.MyVehicleListBinding
import com.valdevio.bolt.android.vehicle.data.VehicleListResponse

import timber.log.Timber

class MyVehicleListAdapter(
    private val myVehicleList: List<VehicleListResponse.VehicleData>,
    private val onItemClickListener: OnClickListener
) : RecyclerView.Adapter<MyVehicleListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: MyVehicleListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            MyVehicleListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = myVehicleList[position]
        // A null or empty nickname falls back to the not_available string, and so does the
        // registration number below, so neither field is left blank.
        if (data.nickname.isNullOrEmpty()) {
            holder.binding.nickName.text = holder.itemView.context.getString(R.string.not_available)
        } else {
            holder.binding.nickName.text = data.nickname
        }
        if (data.registrationNumber.isNullOrEmpty()) {
            holder.binding.registrationNum.text =
                holder.itemView.context.getString(R.string.not_available)
        } else {
            holder.binding.registrationNum.text = data.registrationNumber
        }

        // When vehicle is null, vehicleName, the battery views and the image are left exactly as
        // the holder last had them.
        data.vehicle?.apply {
            // For example, model "A" and company "B" display as "A (B)".
            holder.binding.vehicleName.text = "${this.model} (${this.company})"

            data.vehicle?.apply {
                // The title and value are hidden or shown together. A capacity of "30" displays as
                // "30 " followed by the kwh string.
                if (this.battery_capacity.isNullOrEmpty()) {
                    holder.binding.batterCapacityValue.visibility = View.GONE
                    holder.binding.batterCapacityTitle.visibility = View.GONE
                } else {
                    holder.binding.batterCapacityValue.visibility = View.VISIBLE
                    holder.binding.batterCapacityTitle.visibility = View.VISIBLE
                    holder.binding.batterCapacityValue.text =
                        "${this.battery_capacity} ${holder.itemView.context.getString(R.string.kwh)}"
                }

                // An exact match on type picks the drawable Coil shows when img is null. Any other
                // type only logs and leaves vehicleImg unchanged.
                when (this.type) {
                    "FOUR_WHEELER" -> {
                        holder.binding.vehicleImg.load(this.img) {
                            fallback(R.drawable.ic_my_vehicles_four_wheeler)
                        }
                    }
                    "THREE_WHEELER" -> {
                        holder.binding.vehicleImg.load(this.img) {
                            fallback(R.drawable.ic_my_vehicles_three_wheeler)
                        }
                    }

                    "TWO_WHEELER" -> {
                        holder.binding.vehicleImg.load(this.img) {
                            fallback(R.drawable.ic_my_vehicles_two_wheeler)
                        }
                    }
                    else -> {
                        Timber.i("No Vehicle Type Found")
                    }
                }
            }
        }
        holder.binding.vehicleItem.setOnClickListener {
            onItemClickListener.onClick(
                data
            )
        }
        // Only the final index gets the large margin. With 5 vehicles, position 4 gets it and
        // positions 0 to 3 get 0.
        if (position == myVehicleList.size - 1)
            holder.binding.vehicleItem.setMarginBottom(
                holder.binding.vehicleItem.context.resources.getDimension(
                    R.dimen.widget_bottom_button_list_large
                ).toInt()
            )
        else
            holder.binding.vehicleItem.setMarginBottom(0)
    }

    /**
     * Assumes the parent gave this view MarginLayoutParams; the cast throws ClassCastException
     * otherwise. The other three margins are kept, and layoutParams is reassigned so the new
     * margin takes effect.
     */
    private fun View.setMarginBottom(bottomMargin: Int) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin)
        layoutParams = params
    }

    override fun getItemCount() = myVehicleList.size

    interface OnClickListener {
        fun onClick(vehicle: VehicleListResponse.VehicleData)
    }


}
