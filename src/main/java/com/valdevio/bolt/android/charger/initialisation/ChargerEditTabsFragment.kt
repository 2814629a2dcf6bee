/*
 * Shows the charger edit screen as a row of tabs, and each selected tab swaps its own child
 * fragment into parentFrameLayout. The tabs built depend on which charger checks pass on the
 * activity-scoped ChargerSetupViewModel: four tabs for LEVAC, OCPP or BLE chargers, and five for
 * Bolt Lite, with a leading communication tab. Tab selection is guarded by shared view-model
 * flags. While Wi-Fi configuring is in progress, the user is forced back to tab 0. While there are
 * unsaved edits, the click is reverted and ClickedTabWhileEditing is emitted. A later GotToScreen
 * SWITCH_TAB clears the edit flag and selects the remembered target tab.
 */
package com.valdevio.bolt.android.charger.initialisation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.material.tabs.TabLayout
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState
import com.valdevio.bolt.android.data.DataState
import com.valdevio.bolt.android.databinding.FragmentChargerEditTabsBinding
import com.valdevio.bolt.android.ui.activities.ChargerSetupActivity
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.viewmodels.ChargerSetupViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChargerEditTabsFragment : Fragment() {

    private lateinit var binding: FragmentChargerEditTabsBinding
    /**
     * Position of the tab whose fragment is loaded; only setTab changes it.
     */
    private var currentTab = 0
    /**
     * Set just before selecting currentTab again in code, so that the onTabSelected callback this
     * causes is ignored once instead of being treated as a user click.
     */
    private var isSwitchToCurrentTab = false
    /**
     * Tab the user tried to open while edits were pending; the SWITCH_TAB handler in
     * observeViewStates selects it.
     */
    internal var switchToTab = 0
    private lateinit var tabs: TabLayout
    private val viewModel: ChargerSetupViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChargerEditTabsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts only once the view lifecycle reaches STARTED, after this method
        // returns, so tabs is assigned before the collector can read it.
        observeViewStates()
        observeScanToChargerInvoked()
        tabs = binding.tabLayout
        // The listener is attached before any tab is added. TabLayout selects the first tab added
        // to an empty layout, so that first addTab fires onTabSelected and loads its fragment
        // through setTab when saveChanges is false.
        tabListener()

        if (viewModel.isLEVACModelId() || viewModel.isChargerOCPP() || viewModel.isChargerBLE()) {
            tabs.addTab(
                tabs.newTab().setText(getString(R.string.owner_details)).setTag("owner_details")
            )
            tabs.addTab(
                tabs.newTab().setText(getString(R.string.charger_details)).setTag("charger_details")
            )
            tabs.addTab(
                tabs.newTab().setText(getString(R.string.address_details)).setTag("address_details")
            )
            tabs.addTab(
                tabs.newTab().setText(getString(R.string.location_details))
                    .setTag("location_details")
            )

            // No communication tab here, so the redirect index is shifted by one
            if (viewModel.redirectTo.ordinal - 1 != 0) {
                // Clearing saveChanges before select makes the listener take the setTab path
                // instead of the edit guard. For example, an ordinal of 3 selects index 2, the
                // address tab. An ordinal of 1 maps to tab 0, which is skipped because tab 0 is
                // already selected.
                viewModel.saveChanges = false
                tabs.getTabAt(viewModel.redirectTo.ordinal - 1)?.select()
            }
        } else if (viewModel.isBoltLiteModelId()) {
            tabs.addTab(
                tabs.newTab()
                    .setText(getString(R.string.communication_mode))
                    .setTag("communication_details")
            )

            tabs.addTab(
                tabs.newTab().setText(getString(R.string.owner_details)).setTag("owner_details")
            )
            tabs.addTab(
                tabs.newTab()
                    .setText(getString(R.string.charger_details))
                    .setTag("charger_details")
            )
            tabs.addTab(
                tabs.newTab().setText(getString(R.string.address_details)).setTag("address_details")
            )
            tabs.addTab(
                tabs.newTab()
                    .setText(getString(R.string.location_details))
                    .setTag("location_details")
            )
            // Here the tab order matches the ordinals directly, so ordinal 2 selects index 2, the
            // owner tab. Ordinal 0 is the communication tab, which the first addTab already
            // selected.
            if (viewModel.redirectTo.ordinal != 0) {
                viewModel.saveChanges = false
                tabs.getTabAt(viewModel.redirectTo.ordinal)?.select()
            }
        }

    }

    private fun tabListener() {
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // The click is refused and the user is returned to tab 0, with the font set by
                    // hand because the forced select may arrive as a reselect.
                    if (viewModel.wifiChargerConfiguringInProgress) {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.wait_while_writing_certificate),
                            Toast.LENGTH_SHORT
                        ).show()
                        tabs.getTabAt(0)?.select()
                        changeSelectedTabItemFontFamily(0, R.font.nunito_bold)
                        return
                    }
                    if (viewModel.saveChanges) {
                        if (isSwitchToCurrentTab) {
                            isSwitchToCurrentTab = false
                            return
                        } else {
                            // The coroutine scope is not tied to this fragment's lifecycle. The
                            // target position is stored before the emit so that it is already set
                            // when a SWITCH_TAB reply comes back.
                            CoroutineScope(Dispatchers.IO).launch {
                                switchToTab = tab.position
                                viewModel.chargerInitialisationViewStateFlow.emit(
                                    InitialisationViewState.ClickedTabWhileEditing(
                                        true
                                    )
                                )
                            }
                            // Stay on the current tab until the user confirms discarding edits
                            isSwitchToCurrentTab = true
                            // This select fires onTabUnselected for the clicked tab, which resets
                            // its font, and onTabSelected for currentTab, which the flag above
                            // consumes.
                            tabs.getTabAt(currentTab)?.select()
                            changeSelectedTabItemFontFamily(currentTab, R.font.nunito_bold)
                            return
                        }
                    } else {
                        setTab(tab)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { changeSelectedTabItemFontFamily(tab.position, R.font.nunito_regular) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (viewModel.wifiChargerConfiguringInProgress) {
                        return
                    }
                    if (viewModel.saveChanges) {
                        return
                    } else {
                        // A reselect only loads a fragment when the tab differs from the one
                        // already loaded.
                        if (currentTab == tab.position) return
                        setTab(tab)
                    }
                }
            }
        })
    }

    /**
     * Records the new position, makes its label bold and replaces the child fragment that matches
     * the tab's tag. A tag with no match changes only the font.
     */
    private fun setTab(tab: TabLayout.Tab) {
        currentTab = tab.position
        changeSelectedTabItemFontFamily(
            tab.position,
            R.font.nunito_bold
        )
        when (tab.tag) {
            "communication_details" -> {
                loadFragment(
                    ChargerEditCommunicationFragment()
                )
            }
            "owner_details" -> {
                loadFragment(
                    OwnerDetailsFragment()
                )
            }
            "charger_details" -> {
                loadFragment(
                    ChargerDetailsFragment()
                )
            }
            "address_details" -> {
                loadFragment(
                    ChargerAddressEntryFragment()
                )
            }
            "location_details" -> {
                loadFragment(
                    ChargerLocationDetailsFragment()
                )
            }
        }
    }

    private fun observeScanToChargerInvoked() {
        // Only Success navigates to the scanner screen; Loading and Error states are ignored.
        viewModel.openScannerScreenDataState.observe(viewLifecycleOwner) {
            when (it) {
                is DataState.Error -> {}
                is DataState.Loading -> {}
                is DataState.Success -> safeNavigateFromNavController(R.id.action_editChargerTabFragment_to_chargerScanFragment)
            }

        }
    }

    private fun observeViewStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.chargerInitialisationViewStateFlow.collect {
                    when (it) {
                        is InitialisationViewState.GotToScreen -> {
                            when (it.userAction) {
                                // The stored edits are discarded and saveChanges is cleared before
                                // selecting switchToTab, so the listener loads that tab instead of
                                // blocking it again.
                                ChargerSetupViewModel.USER_ACTION.SWITCH_TAB -> {
                                    viewModel.resetData()
                                    viewModel.saveChanges = false
                                    tabs.getTabAt(switchToTab)?.select()
                                }
                                ChargerSetupViewModel.USER_ACTION.GO_BACK -> {
                                    viewModel.resetData()
                                    viewModel.saveChanges = false
                                    (activity as ChargerSetupActivity).finishChargerSetup()
                                }
                                else -> {
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun loadFragment(fragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        // Replace removes whatever child fragment is in the frame, so only one tab's fragment
        // exists at a time, tagged with its class name.
        transaction.replace(R.id.parentFrameLayout, fragment, fragment.javaClass.name)
        // commitAllowingStateLoss lets the swap go through even after the activity has saved its
        // state, at the cost of this transaction possibly being lost on restore.
        transaction.commitAllowingStateLoss()
    }

    // Walks the TabLayout's internal views to reach the tab's TextView
    private fun changeSelectedTabItemFontFamily(tabPosition: Int, fontFamily: Int) {
        // Each cast assumes a fixed child order: the strip at index 0, one tab view per position,
        // and the label at child 1. If the structure differs, ClassCastException is thrown, and an
        // out-of-range position gives null.
        val vg = binding.tabLayout.getChildAt(0) as ViewGroup
        val vgTab = vg.getChildAt(tabPosition) as LinearLayout
        val tabTextView = vgTab.getChildAt(1) as TextView
        tabTextView.typeface = ResourcesCompat.getFont(requireContext(), fontFamily)
    }
}
