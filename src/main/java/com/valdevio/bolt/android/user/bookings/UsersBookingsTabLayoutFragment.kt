/*
 * Shows a user's bookings and reports as two swipeable tabs. onCreateView inflates the binding,
 * hides the bottom navigation and makes the toolbar's back button call navigateUp. onViewCreated
 * then adds the tab listener, attaches the UsersBookingsViewPager adapter, links the pager to the
 * TabLayout with TabLayoutMediator to set the tab titles, and opens the page named by the
 * "tab_number" argument. The listener gives the selected tab's title a bold font and returns the
 * unselected one to medium.
 */
package com.valdevio.bolt.android.user.bookings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentUsersBookingsTabLayoutBinding
import com.valdevio.bolt.android.ui.extensions.hideBottomNav
import com.valdevio.bolt.android.ui.extensions.reduceDragSensitivity
import androidx.viewpager2.widget.ViewPager2

class UsersBookingsTabLayoutFragment : Fragment() {

    private lateinit var binding: FragmentUsersBookingsTabLayoutBinding
    private lateinit var viewpage: ViewPager2
    private lateinit var tabs: TabLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUsersBookingsTabLayoutBinding.inflate(layoutInflater)
        hideBottomNav()
        binding.myBookingsToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.callback = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewpage = binding.viewPager
        tabs = binding.tabLayout
        // The listener is added before the mediator attaches and before setCurrentItem, so the
        // selections made while the tabs are filled in and by the later jump already go through
        // the font change.
        addOnTabSelectedListener()
        val adapter = UsersBookingsViewPager(this)
        viewpage.adapter = adapter
        viewpage.reduceDragSensitivity()
        TabLayoutMediator(tabs, viewpage) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = getString(R.string.tab_title_bookings)
                }
                1 -> {
                    tab.text = getString(R.string.reports)
                }
            }
        }.attach()
        // A null arguments bundle gives 0 through the elvis, and getInt also returns 0 for an
        // absent key, so both cases open the Bookings tab; for example tab_number 1 opens Reports,
        // and false makes the switch without a scroll animation.
        viewpage.setCurrentItem(arguments?.getInt("tab_number") ?: 0, false)
    }

    private fun addOnTabSelectedListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.position?.let { selectedTabPosition ->
                    changeSelectedTabItemFontFamily(selectedTabPosition, R.font.nunito_bold)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.position?.let { unselectedTabPosition ->
                    changeSelectedTabItemFontFamily(unselectedTabPosition, R.font.nunito_medium)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * Reaches into TabLayout's internal views: child 0 is cast as the strip holding one
     * LinearLayout per tab, and child 1 of that tab view is cast as the title TextView. A
     * different hierarchy throws ClassCastException, and an out-of-range position gives null from
     * getChildAt, which the non-null cast rejects with an exception.
     */
    private fun changeSelectedTabItemFontFamily(tabPosition: Int, fontFamilyRes: Int) {
        val vg = binding.tabLayout.getChildAt(0) as ViewGroup
        val tabItem = vg.getChildAt(tabPosition) as LinearLayout
        val tabItemText = tabItem.getChildAt(1) as TextView
        tabItemText.typeface = ResourcesCompat.getFont(requireContext(), fontFamilyRes)
    }
}
