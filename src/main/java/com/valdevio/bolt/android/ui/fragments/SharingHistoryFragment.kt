/*
 * Hosts a nested navigation container. The view is inflated with data binding, with this fragment
 * as its callback. Once the view is created, the child NavHostFragment is given the
 * sharing-history graph, and this fragment's arguments become the graph's start arguments.
 */
package com.valdevio.bolt.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentSharingHistoryBinding

class SharingHistoryFragment : Fragment() {

    private lateinit var binding: FragmentSharingHistoryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        binding = FragmentSharingHistoryBinding.inflate(layoutInflater)
        binding.callback = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looked up in the child fragment manager, so the host must be declared in this fragment's
        // own layout.
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.master_nav_fragment) as NavHostFragment?
        // create the nav graph
        val inflater = navHostFragment?.navController?.navInflater
        val graph = inflater?.inflate(R.navigation.sharing_history_nav_graph)
        // If no host was found, the safe call ends the chain before graph!! is evaluated, so
        // nothing happens; otherwise the inflated graph is set on the controller.
        navHostFragment?.navController?.setGraph(graph!!, arguments)
    }


}
