/*
 * Shows a dialog listing the compatible vehicles passed in through the fragment arguments under
 * "vehicleList". onCreateView inflates the binding and reads the parcelable list with the call
 * that suits the running API level. It then sets the title and attaches a vertical list adapter
 * only when the list has items. The close button dismisses the dialog, and onStart clears the
 * window background so only the inflated layout is drawn.
 */
package com.valdevio.bolt.android.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentCompatibleVehicleListDialogBinding
import com.valdevio.bolt.android.ui.adapters.CompatibleVehicleListAdapter
import com.valdevio.bolt.android.user.data.CompatibleVehicleModel

class CompatibleVehicleListDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentCompatibleVehicleListDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCompatibleVehicleListDialogBinding.inflate(inflater)
        // On API 33 (TIRAMISU) and later the typed overload is used, and older releases fall back
        // to the deprecated untyped one; vehicleList is null when the fragment has no arguments.
        val vehicleList = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(
                    "vehicleList",
                    CompatibleVehicleModel::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<CompatibleVehicleModel>("vehicleList")
            }
        }

        binding.title.text = getString(R.string.two_wheelers_compatible_with_charger)

        // With a null or empty list no layout manager or adapter is set, so the RecyclerView stays
        // blank; this check is what makes the !! below safe to reach.
        if (vehicleList.isNullOrEmpty().not()) {
            binding.vehicleListRv.layoutManager = LinearLayoutManager(requireActivity())
            val vehicleListAdapter = CompatibleVehicleListAdapter(vehicleList!!)
            binding.vehicleListRv.adapter = vehicleListAdapter
        }

        binding.close.setOnClickListener { dismissAllowingStateLoss() }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart because the dialog and its window exist by then.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissAllowingStateLoss()
    }

}
