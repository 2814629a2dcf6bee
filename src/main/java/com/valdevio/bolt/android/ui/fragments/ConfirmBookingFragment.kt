/*
 * Shows a bottom sheet dialog built from the confirm-booking layout. The fragment passes itself to
 * the binding as callback, so expressions in the data-bound layout can reach its methods.
 */
package com.valdevio.bolt.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdevio.bolt.android.databinding.FragmentConfirmBookingBinding

class ConfirmBookingFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentConfirmBookingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConfirmBookingBinding.inflate(layoutInflater)
        binding.callback = this
        return binding.root
    }
}
