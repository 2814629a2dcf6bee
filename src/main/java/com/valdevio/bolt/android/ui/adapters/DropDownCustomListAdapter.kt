/*
 * Backs a drop-down of plain text rows, one per string in the given list. getView inflates a row
 * through view binding when no view is offered for reuse, otherwise rebinds the offered one, and
 * then sets its text.
 */
package com.valdevio.bolt.android.ui.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.valdevio.bolt.android.databinding.DropDownPlainTextItemBinding

class DropDownCustomListAdapter(activity: Activity, res: Int, items: List<String>) :
    ArrayAdapter<String>(activity, res, items) {

    /**
     * This is the same list passed to ArrayAdapter, and getView reads it by position.
     */
    private val dropDownListItems: List<String> = items

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val binding: DropDownPlainTextItemBinding
        if (convertView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding =
                DropDownPlainTextItemBinding.inflate(inflater, parent, false)
            view = binding.root
        } else {
            // bind() wraps an existing row, so a reused row skips inflation.
            binding = DropDownPlainTextItemBinding.bind(convertView)
            view = convertView
        }
        binding.dropDownItemTv.text = dropDownListItems[position]
        return view
    }
}
