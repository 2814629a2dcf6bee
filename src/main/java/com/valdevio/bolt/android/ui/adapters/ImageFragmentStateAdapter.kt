/*
 * Supplies ready-made fragment instances as ViewPager2 pages. Assigning list or calling submitList
 * copies the fragments into _list and refreshes everything, and item ids are the fragments' hash
 * codes so the pager can tell which fragments remain.
 */
package com.valdevio.bolt.android.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ImageFragmentStateAdapter(
    activity: FragmentActivity,
) : FragmentStateAdapter(activity) {

    val _list = mutableListOf<Fragment>()
    /**
     * The setter forwards to submitList, but calling submitList directly updates _list and leaves
     * this field unchanged.
     */
    var list: List<Fragment> = mutableListOf()
        set(items) {
            field = items
            submitList(items)
        }

    /**
     * Replaces the fragments shown by the adapter with the given items.
     *
     * @param list The fragments to show.
     */
    fun submitList(list: List<Fragment> = emptyList()) {
        // Called with no argument, submitList clears every page.
        _list.clear()
        _list.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return _list.size
    }

    /**
     * Returns the stored instance rather than building a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return _list[position]
    }

    override fun getItemId(position: Int): Long {
        return _list[position].hashCode().toLong()
    }

    /**
     * Must agree with getItemId: an id counts as present when any fragment in _list has that hash
     * code.
     */
    override fun containsItem(itemId: Long): Boolean {
        return _list.any { it.hashCode().toLong() == itemId }
    }

}
