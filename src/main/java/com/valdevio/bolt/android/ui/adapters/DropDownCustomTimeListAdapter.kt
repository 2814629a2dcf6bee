/*
 * Backs a drop-down of text rows with a divider under each one except the last. getView reuses an
 * offered row or inflates a new one through view binding, sets its text, and then sets the divider
 * from the position.
 */
package com.valdevio.bolt.android.ui.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.valdevio.bolt.android.databinding.DropDownCustomTimeBinding

class DropDownCustomTimeListAdapter(activity: Activity, res: Int, items: List<String>) :
    ArrayAdapter<String>(activity, res, items) {

    /**
     * Kept so getView can compare the position with the list size.
     */
    private val dropDownListItems: List<String> = items

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val binding: DropDownCustomTimeBinding
        if (convertView == null) {
            // The inflater comes from the adapter's context, which is the activity passed in.
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding =
                DropDownCustomTimeBinding.inflate(inflater, parent, false)
            view = binding.root

        } else {
            binding = DropDownCustomTimeBinding.bind(convertView)
            view = convertView
        }

        binding.dropDownItemTv.text = dropDownListItems[position]
        // Every position sets the divider: it is hidden on the last and shown on all others.
        // With a single item, position 0 matches first, so the divider shows.
        if (position == 0) {
            binding.dividerView.visibility = View.VISIBLE
        } else if (position == dropDownListItems.size - 1) {
            // With 3 items, positions 0 and 1 show the divider and position 2 hides it.
            binding.dividerView.visibility = View.GONE
        } else {
            // This must be set explicitly because a reused row may come from the last position
            // with its divider GONE.
            binding.dividerView.visibility = View.VISIBLE
        }

        return view
    }
}
