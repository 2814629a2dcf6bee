/*
 * Backs a language drop-down of text rows with a divider under every row but the last. getView
 * inflates a bound row or rebinds the offered one, sets its text, and then sets its divider.
 */
package com.valdevio.bolt.android.ui.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.valdevio.bolt.android.databinding.DropDownLanguageBinding

class DropDownLanguageTitleListAdapter(activity: Activity, res: Int, items: List<String>) :
    ArrayAdapter<String>(activity, res, items) {

    private val dropDownListItems: List<String> = items

    /**
     * The parameter named view is the row offered for reuse, or null when a new row must be
     * inflated, and viewNew is what gets returned.
     */
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val viewNew: View
        val binding: DropDownLanguageBinding
        if (view == null) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding =
                DropDownLanguageBinding.inflate(inflater, parent, false)
            viewNew = binding.root

        } else {
            binding = DropDownLanguageBinding.bind(view)
            viewNew = view
        }

        binding.dropDownItemTv.text = dropDownListItems[position]
        // A single item counts as the last here, so its divider is hidden; both branches set
        // visibility so that reused rows are reset.
        if (position == dropDownListItems.size - 1)
            binding.dividerView.visibility = View.GONE
        else
            binding.dividerView.visibility = View.VISIBLE

        return viewNew
    }
}
