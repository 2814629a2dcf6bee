/*
 * Backs a drop-down whose first row shows a title header above its text, with a divider under
 * every row but the last. getView reuses or inflates a bound row, sets the item text, and then
 * chooses the header and divider visibility from the position.
 */
package com.valdevio.bolt.android.ui.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.valdevio.bolt.android.databinding.DropDownCustomBinding

class DropDownCustomTitleListAdapter(
    activity: Activity,
    res: Int,
    private val title: String,
    items: List<String>,
) :
    ArrayAdapter<String>(activity, res, items) {

    private val dropDownListItems: List<String> = items

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val binding: DropDownCustomBinding
        if (convertView == null) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding =
                DropDownCustomBinding.inflate(inflater, parent, false)
            view = binding.root

        } else {
            binding = DropDownCustomBinding.bind(convertView)
            view = convertView
        }

        binding.dropDownItemTv.text = dropDownListItems[position]
        // Position 0 always shows the title and divider, even when it is the only item; with 3
        // items, row 0 has both, row 1 has only the divider, and row 2 has neither.
        if (position == 0) {
            binding.titleCommon.visibility = View.VISIBLE
            binding.titleCommon.text = title
            binding.dividerView.visibility = View.VISIBLE
        } else {
            // The title is hidden again because a reused view may have been position 0 with the
            // title showing.
            binding.titleCommon.visibility = View.GONE
            binding.dividerView.visibility =
                if (position == dropDownListItems.size - 1) View.GONE else View.VISIBLE
        }

        return view
    }
}
