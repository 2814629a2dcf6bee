/*
 * Supplies the two pages of a ViewPager2 owned by a ChargerDetailsTabFragment: position 0 is a
 * ChargerDetailsNavFragment and position 1 a ChargerSharingNavFragment, and each gets the same
 * charger under the "chargerObj" argument key.
 */
package com.valdevio.bolt.android.ui.viewpagers

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selviLix.android.api.v3.data.BoltCharger
import com.valdevio.bolt.android.ui.fragments.ChargerDetailsNavFragment
import com.valdevio.bolt.android.ui.fragments.ChargerDetailsTabFragment
import com.valdevio.bolt.android.ui.fragments.ChargerSharingFragment
import com.valdevio.bolt.android.ui.fragments.ChargerSharingNavFragment

class ChargerDetailsViewPager(
    tabLayoutFragment: ChargerDetailsTabFragment,
    val charger: BoltCharger
) : FragmentStateAdapter(tabLayoutFragment) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                val fragment =  ChargerDetailsNavFragment()
                // bundleOf accepts only values a Bundle can store, such as Parcelable or
                // Serializable objects, and throws IllegalArgumentException for any other charger
                // type.
                fragment.arguments = bundleOf("chargerObj" to charger)
                fragment
            }
            1 -> {
                val fragment =  ChargerSharingNavFragment()
                fragment.arguments = bundleOf("chargerObj" to charger)
                fragment
            }
            else -> {
                ChargerSharingFragment()
            }
        }
    }
}
