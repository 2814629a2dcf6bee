/*
 * Binds each vehicle entry to a recycled or freshly inflated row, showing either an add-vehicle
 * button or the vehicle's nickname, maker, model and a type icon. The list passed in is both the
 * ArrayAdapter's data and the list getView reads by position.
 */
package com.valdevio.bolt.android.ui.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.SelectMyVehicleItemBinding
import com.valdevio.bolt.android.vehicle.data.VehicleListResponse

class SelectMyVehicleListAdapter(
    private val activity: Activity,
    res: Int,
    private val vehicleList: List<VehicleListResponse.VehicleData>
) : ArrayAdapter<VehicleListResponse.VehicleData>(activity, res, vehicleList) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: SelectMyVehicleItemBinding
        val view: View
        // With no view to reuse, the row is inflated without attaching it to parent, because the
        // list view attaches rows itself; otherwise the existing view is rebound.
        if (convertView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = SelectMyVehicleItemBinding.inflate(inflater, parent, false)
            view = binding.root
        } else {
            binding = SelectMyVehicleItemBinding.bind(convertView)
            view = convertView
        }
        // The "Add New Vehicle" entry is rendered as the add button instead of a vehicle row
        if (vehicleList[position].nickname == "Add New Vehicle") {
            // Both branches set both visibilities, so a reused row never keeps the state of the
            // entry it last showed.
            binding.addNewVehicle.visibility = View.VISIBLE
            binding.vehicleSelectionView.visibility = View.GONE
        } else {
            binding.addNewVehicle.visibility = View.GONE
            binding.vehicleSelectionView.visibility = View.VISIBLE
            binding.vehicleNickName.text = vehicleList[position].nickname
            binding.vehicleCompanyModel.text =
                vehicleList[position].vehicle?.company + " - " + vehicleList[position].vehicle?.model
            // Only exactly "THREE_WHEELER" or "FOUR_WHEELER" picks its own icon; any other type,
            // including a null vehicle or type, falls back to the two-wheeler icon.
            val icon = when (vehicleList[position].vehicle?.type) {
                "THREE_WHEELER" -> {
                    R.drawable.ic_three_wheeler
                }
                "FOUR_WHEELER" -> {
                    R.drawable.ic_four_wheeler
                }
                else -> {
                    R.drawable.ic_two_wheeler
                }
            }
            binding.vehicleType.background = ContextCompat.getDrawable(activity, icon)
        }
        return view
    }
}
