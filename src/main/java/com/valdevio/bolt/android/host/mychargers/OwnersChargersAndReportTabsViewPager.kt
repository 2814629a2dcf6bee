/*
 * Supplies the three pages of a ViewPager2 tab host, building a new fragment per position:
 * chargers list, bookings list, then report.
 */
package com.valdevio.bolt.android.host.mychargers

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class OwnersChargersAndReportTabsViewPager(
    tabLayoutFragment: MyChargersListReportTabsFragment
) : FragmentStateAdapter(tabLayoutFragment) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // Positions past 2 fall back to the chargers list, though getItemCount keeps ViewPager2
        // within 0 to 2.
        return when(position){
            0 -> MyChargersListFragment()
            1 -> MyChargerBookingListFragment()
            2 -> HostChargersReportFragment()
            else -> MyChargersListFragment()
        }
    }

}
