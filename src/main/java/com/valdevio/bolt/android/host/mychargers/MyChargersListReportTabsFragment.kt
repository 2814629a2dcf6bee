/*
 * Builds a tabbed screen whose pages come from OwnersChargersAndReportTabsViewPager; positions 0
 * to 2 are titled with the chargers, bookings and reports strings. onCreateView inflates the
 * binding and wires the toolbar back arrow. onViewCreated then takes the pager and tab views from
 * that binding, so it depends on onCreateView having run, sets the adapter and links tabs to pages
 * through TabLayoutMediator. A tab listener makes a tab's label font bold when selected and
 * regular when deselected, and scanAddCharger opens the charger setup activity with add-charger
 * extras.
 */
package com.valdevio.bolt.android.host.mychargers

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentMyChargersListReportTabsBinding
import com.valdevio.bolt.android.ui.activities.ChargerSetupActivity
import com.valdevio.bolt.android.ui.extensions.hideBottomNav
import com.valdevio.bolt.android.ui.extensions.reduceDragSensitivity

class MyChargersListReportTabsFragment : Fragment() {

    /**
     * Set in onCreateView and read by onViewCreated and the tab font helper, so neither may run
     * before that.
     */
    private lateinit var binding: FragmentMyChargersListReportTabsBinding
    private lateinit var tabs: TabLayout
    private lateinit var viewpage: ViewPager2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and no parent, so the container argument
        // goes unused.
        binding = FragmentMyChargersListReportTabsBinding.inflate(layoutInflater)
        hideBottomNav()

        binding.myChargersToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Makes this fragment available to the layout's data-binding expressions through the
        // callback variable.
        binding.callback = this
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewpage = binding.myChargersViewPager
        tabs = binding.myChargersTabLayout
        addOnTabSelectedListener()

        viewpage.adapter = OwnersChargersAndReportTabsViewPager(this)
        viewpage.reduceDragSensitivity()
        // Positions above 2 get no title from this strategy.
        val tabconfig = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            when (position) {
                0 -> {
                    tab.text = getString(R.string.my_chargers)
                }

                1 -> {
                    tab.text = getString(R.string.bookings)
                }

                2 -> {
                    tab.text = getString(R.string.reports)
                }
            }
        }
        // attach creates one tab per adapter page and keeps the selected tab and the pager
        // position in step.
        TabLayoutMediator(tabs, viewpage, tabconfig).attach()
    }

    /**
     * Selection and deselection both restyle the tab at the reported position; reselecting changes
     * nothing.
     */
    private fun addOnTabSelectedListener() {
        binding.myChargersTabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    changeSelectedTabItemFontFamily(tab.position, R.font.nunito_bold)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    changeSelectedTabItemFontFamily(tab.position, R.font.nunito_regular)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * Walks TabLayout's child views: child 0 is taken as the tab strip, its child at tabPosition
     * as that tab's LinearLayout, and that tab's child 1 as the label TextView. If the hierarchy
     * differs, one of the casts throws.
     */
    private fun changeSelectedTabItemFontFamily(tabPosition: Int, fontFamilyRes: Int) {
        val vg = binding.myChargersTabLayout.getChildAt(0) as ViewGroup
        val vgTab = vg.getChildAt(tabPosition) as LinearLayout
        val textView = vgTab.getChildAt(1) as TextView
        textView.typeface = ResourcesCompat.getFont(requireContext(), fontFamilyRes)
    }

    /**
     * Puts current_screen as my_chargers and addNewCharger as true into the intent extras, then
     * starts the activity without waiting for a result.
     */
    fun scanAddCharger() {
        val extras = bundleOf("current_screen" to "my_chargers", "addNewCharger" to true)
        val intent = Intent(activity, ChargerSetupActivity::class.java)
        intent.putExtras(extras)
        activity?.startActivity(intent)
    }

}
