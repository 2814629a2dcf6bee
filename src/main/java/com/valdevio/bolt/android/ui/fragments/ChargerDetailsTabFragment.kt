package com.valdevio.bolt.android.ui.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.selviLix.android.api.v3.data.BoltCharger
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentChargerDetailsTabBinding
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.ui.viewpagers.ChargerDetailsViewPager

/**
 * Fragment that handles charger details, edit functionality.
 *
 */
class ChargerDetailsTabFragment : Fragment() {

    private lateinit var binding: FragmentChargerDetailsTabBinding
    private lateinit var viewpage: ViewPager2
    private lateinit var tabs: TabLayout

    /**
     * Inflate the fragment.
     * @param inflater LayoutInflater inflater
     * @param container ViewGroup container
     * @param savedInstanceState Bundle savedInstanceState
     * @return View view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChargerDetailsTabBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewpage = binding.viewPager
        tabs = binding.tabLayout

        /* Get the BoltCharger data */
        val charger = if (Build.VERSION.SDK_INT >= 33) {
            // On API 33+ the typed overload is used. Older versions read it untyped and cast
            // safely, so a value of the wrong type becomes null. Either way, the `!!` below throws
            // if "chargerObj" is missing or is not a BoltCharger.
            arguments?.getParcelable("chargerObj", BoltCharger::class.java)
        } else {
            arguments?.getParcelable<Parcelable>("chargerObj") as? BoltCharger
        }

        /* Pass the charger detail to the viewpage adapter */
        viewpage.adapter = ChargerDetailsViewPager(this, charger!!)

        /* Initialize the TabLayout */
        val tabLayoutMediator = TabLayoutMediator(tabs, viewpage) { tab, position ->
            when (position) {
                // Only positions 0 and 1 get titles. Any further page the adapter reports would
                // get a tab with no text.
                0 -> tab.text = getString(R.string.details)
                1 -> tab.text = getString(R.string.sharing)
            }
        }
        // attach() needs the pager to already have its adapter, so it must stay after the adapter
        // assignment. It then keeps the tabs in step with the adapter's pages.
        tabLayoutMediator.attach()
    }

    /**
     * Fragment function that navigates to the edit charger fragment.
     * @param isScanningRequired If true, navigates to the charger scan fragment else the charger edit tab fragment
     */
    fun navigateToEditCharger(isScanningRequired: Boolean) {
        // The flag chooses between two fixed actions. Neither passes arguments.
        if (isScanningRequired) {
            safeNavigateFromNavController(
                R.id.chargerDetailsTabFragment_to_chargerScanFragment
            )
        } else {
            safeNavigateFromNavController(
                R.id.chargerDetailsTabFragment_to_chargerEditTabFragment
            )
        }
    }

    /**
     * ChargerSharingNavFragment calls this so that navigation to sharing runs on this fragment's
     * controller, with the bundle as the destination's arguments.
     */
    fun navigateToChargerSharing(bundle: Bundle) {
        safeNavigateFromNavController(
            R.id.chargerDetailsTabFragment_to_shareChargerFragment,
            bundle
        )
    }
}
