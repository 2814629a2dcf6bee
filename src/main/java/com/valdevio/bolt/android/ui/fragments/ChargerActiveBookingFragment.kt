/*
 * Inflates the active-booking screen's data-bound layout and registers the fragment as the
 * binding's callback, so the layout's expressions can reach it. It keeps no other state.
 */
package com.valdevio.bolt.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.valdevio.bolt.android.databinding.FragmentChargerActiveBookingBinding

class ChargerActiveBookingFragment : Fragment() {

    private lateinit var binding: FragmentChargerActiveBookingBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChargerActiveBookingBinding.inflate(layoutInflater)
        binding.setCallback(this)

        return binding.root
    }

}
