/*
 * Fills a usage-type dropdown. The entry titled "Select Usage Type" is shown as a placeholder row,
 * and every other entry is shown with its title, subtitle and a divider. Spacing is worked out in
 * pixels from the screen density on each getView call.
 */
package com.valdevio.bolt.android.ui.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.data.UsageTypeModel
import com.valdevio.bolt.android.databinding.SelectUsageTypeItemBinding

class UsageTypeListAdapter(activity: Activity, res: Int, private val usageType :List<UsageTypeModel>):
    ArrayAdapter<UsageTypeModel>(activity, res, usageType){
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // At density 2.0, marginBottom24 is 24 px and marginBottom32 is 32 px; toInt later
        // truncates fractions, e.g. at density 1.33, 12 × 1.33 = 15.96 becomes 15.
        val density = context.resources.displayMetrics.density
        val marginBottom24 = (12 * density)
        val marginBottom32 = (16 * density)
        val binding: SelectUsageTypeItemBinding
        val view: View
        if (convertView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = SelectUsageTypeItemBinding.inflate(inflater,parent,false)
            view = binding.root
        } else {
            binding = SelectUsageTypeItemBinding.bind(convertView)
            view = convertView
        }
        // The "Select Usage Type" entry is rendered as the placeholder row
        if (usageType[position].title == "Select Usage Type") {
            binding.selectUsageType.visibility = View.VISIBLE
            binding.selectUsageTypeView.visibility = View.GONE
        } else {
            binding.selectUsageType.visibility = View.GONE
            binding.selectUsageTypeView.visibility = View.VISIBLE
            binding.usageTypeTitle.text = usageType[position].title
            binding.usageTypeSubTitle.text = usageType[position].subTitle
            val params = binding.dividerView.layoutParams as ViewGroup.MarginLayoutParams
            // The last item has no divider and keeps a bottom margin instead
            if (position==usageType.size - 1){
                params.setMargins(0, 0, 0, marginBottom32.toInt())
                binding.dividerView.background=null
            } else {
                binding.dividerView.background=ContextCompat.getDrawable(context, R.color.faq_tab_divider)
                params.setMargins(0, marginBottom24.toInt(), 0, 0)
            }
            // Assigning the params back makes the view request a new layout with the changed
            // margins.
            binding.dividerView.layoutParams = params
        }
        return view
    }
}
