/*
 * Hosts a nested navigation host that runs the charger setup graph. The graph starts at the
 * view-charger destination rather than its declared start, and this fragment's own arguments are
 * passed on as that destination's arguments. Edit requests from inside are forwarded up to the
 * parent tab fragment.
 */
package com.valdevio.bolt.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentChargerDetailsNavBinding

class ChargerDetailsNavFragment : Fragment() {

    private lateinit var binding: FragmentChargerDetailsNavBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChargerDetailsNavBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no NavHostFragment is found in the child fragment manager under that id, the result
        // is null and no graph is set.
        val navHost = childFragmentManager.findFragmentById(R.id.charger_details_nav_fragment)
                as NavHostFragment?
        navHost?.apply {
            val graphInflater = navController.navInflater
            val graph = graphInflater.inflate(R.navigation.charger_setup_nav_graph)
            // The start destination is overridden before setGraph, because the arguments apply to
            // whichever destination is the start when the graph is set.
            graph.setStartDestination(R.id.viewChargerFragment)
            navController.setGraph(graph, this@ChargerDetailsNavFragment.arguments)
        }
    }

    /**
     * The cast fails unless this fragment's parent is a ChargerDetailsTabFragment, which carries
     * out the actual navigation.
     */
    fun navigateToEditCharger(isScanningRequired: Boolean) {
        (parentFragment as ChargerDetailsTabFragment).navigateToEditCharger(isScanningRequired)
    }

}
