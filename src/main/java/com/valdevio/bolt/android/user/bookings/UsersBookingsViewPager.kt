/*
 * Supplies the two pages of the bookings ViewPager2: position 0 builds a UsersBookingsListFragment
 * and position 1 a UserBookingsReportFragment, both new and without arguments, and any other
 * position also gives the list fragment.
 */
package com.valdevio.bolt.android.user.bookings

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class UsersBookingsViewPager(
    tabLayoutFragment: UsersBookingsTabLayoutFragment
) : FragmentStateAdapter(tabLayoutFragment) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                UsersBookingsListFragment()
            }
            1 -> {
                UserBookingsReportFragment()
            }
            else -> {
                UsersBookingsListFragment()
            }
        }
    }
}
