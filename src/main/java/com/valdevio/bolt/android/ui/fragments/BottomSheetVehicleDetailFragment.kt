/*
 * Shows vehicle details in a bottom sheet dialog by inflating its data-bound layout and giving the
 * fragment to the binding as its callback variable, so the layout's expressions can call into it.
 */
package com.valdevio.bolt.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdevio.bolt.android.databinding.FragmentVehicleDetailBottomSheetBinding

class BottomSheetVehicleDetailFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentVehicleDetailBottomSheetBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVehicleDetailBottomSheetBinding.inflate(layoutInflater)
        binding.setCallback(this)
        return binding.root
    }
}
