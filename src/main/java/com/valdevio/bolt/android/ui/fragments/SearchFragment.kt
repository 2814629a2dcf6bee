/*
 * Shows the search suggestion layout. onCreateView inflates it through data binding and sets this
 * fragment as the binding's callback variable, so expressions in the layout can call into the
 * fragment.
 */
package com.valdevio.bolt.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.valdevio.bolt.android.databinding.FragmentSearchSuggestionBinding

class SearchFragment : Fragment(){
    private lateinit var binding: FragmentSearchSuggestionBinding

    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchSuggestionBinding.inflate(layoutInflater)
        binding.callback = this

        return binding.root
    }

}
