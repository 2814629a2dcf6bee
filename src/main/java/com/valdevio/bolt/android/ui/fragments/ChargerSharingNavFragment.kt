/*
 * Hosts a nested NavHostFragment that runs the charger setup graph from the sharing screen, using
 * this fragment's arguments as the start arguments. It also passes requests to open sharing up to
 * the enclosing ChargerDetailsTabFragment.
 */
package com.valdevio.bolt.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentChargerSharingNavBinding

class ChargerSharingNavFragment : Fragment() {

    private lateinit var binding: FragmentChargerSharingNavBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChargerSharingNavBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.charger_sharing_nav_fragment) as NavHostFragment?
        navHostFragment?.let {
            val navGraph =
                it.navController.navInflater.inflate(R.navigation.charger_setup_nav_graph)
            // The start destination is replaced before setGraph, so the nested host opens at the
            // sharing screen instead of the graph's declared start. If no host is found under that
            // id, no graph is set.
            navGraph.setStartDestination(R.id.chargerSharingFragment)
            navHostFragment.navController.setGraph(
                navGraph,
                arguments
            )
        }
    }

    fun navigateToChargerSharing(bundle: Bundle) {
        // The cast throws when the parent is absent or of any type other than
        // ChargerDetailsTabFragment.
        val parentFragment = parentFragment as ChargerDetailsTabFragment
        parentFragment.navigateToChargerSharing(bundle)
    }
}
