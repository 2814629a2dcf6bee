/*
 * Shows a checkable list of contacts with a text search over name and phone. The adapter draws and
 * changes the caller's users list, while initialChargerList keeps a copy of the starting contents
 * that every search runs against. A search goes through getFilter: performFiltering builds the
 * matching list and publishResults swaps it into users and redraws. Checkbox taps flip isSelected
 * on the shown item and report the new state through OnClickListener, and phones found in
 * sharedContactList are marked as shared instead of selectable.
 */
package com.valdevio.bolt.android.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.data.ContactObject
import java.util.Locale
import timber.log.Timber

class PickContactAdapter(
    private val users: ArrayList<ContactObject>,
    private val onItemClickListener: OnClickListener,
    private val sharedContactList: ArrayList<String>
) : RecyclerView.Adapter<PickContactAdapter.ViewHolder>() {

    /**
     * Copied once at construction, because publishResults later clears users; without this copy an
     * empty query could not bring back the full list.
     */
    val initialChargerList = ArrayList(users)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.pick_contact_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = users[position]
        // Rows with no name, such as the number-only row the filter adds, show the empty-name icon
        // instead of an initial; both branches set every visibility because a recycled holder
        // keeps the state of its last row.
        if (user.name.isEmpty()) {
            holder.userName.visibility = View.GONE
            holder.userIcon.visibility = View.GONE
            holder.userNameEmptyIcon.visibility = View.VISIBLE

        } else {
            holder.userName.text = user.name
            holder.userIcon.text = user.name.first().toString()
            holder.userName.visibility = View.VISIBLE
            holder.userIcon.visibility = View.VISIBLE
            holder.userNameEmptyIcon.visibility = View.GONE
        }
        holder.phoneNumber.text = user.phone
        holder.contactSelection.isChecked = user.isSelected

        // The flag is flipped on the list item itself, so the checkbox comes back in the same
        // state after scrolling, and the listener gets the new value.
        holder.contactSelection.setOnClickListener {
            users[position].isSelected = !user.isSelected
            onItemClickListener.onContactSelected(user, users[position].isSelected)
        }
        // Spaces are stripped before the lookup, so "98765 43210" matches a shared entry
        // "9876543210"; shared rows hide the checkbox.
        if (sharedContactList.contains(user.phone.replace(" ", ""))) {
            holder.sharedView.visibility = View.VISIBLE
            holder.contactSelection.visibility = View.GONE
        } else {
            holder.sharedView.visibility = View.GONE
            holder.contactSelection.visibility = View.VISIBLE
        }

    }

    override fun getItemCount(): Int {
        return users.size
    }

    private val chargerFilter: Filter = object : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredList = ArrayList<ContactObject>()
            if (constraint == null || constraint.isEmpty()) {
                filteredList.addAll(initialChargerList)
            } else {
                // Trimmed and upper-cased so the match ignores surrounding spaces and letter case;
                // names and phones are upper-cased below before the substring test.
                val filterPattern =
                    constraint.toString().trim().toString().uppercase(Locale.getDefault())
                Timber.d("contact query: $filterPattern")

                initialChargerList.forEach {
                    if (it.name.uppercase().contains(filterPattern) || it.phone.uppercase()
                            .contains(filterPattern)
                    ) {
                        filteredList.add(it)
                    }
                }
                // No match for a number-like query: offer it as a new contact
                if (filteredList.isEmpty() &&
                    filterPattern.length >= 10
                ) {
                    // For example, an unmatched query "9876543210" (10 characters) yields one row
                    // with an empty name and that text as phone; shorter unmatched queries yield
                    // an empty list.
                    filteredList.add(ContactObject("", filterPattern, false))
                }
            }
            val filterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            val values = results?.values
            // The type check also skips a null result; the list is replaced as a whole, hence the
            // full notifyDataSetChanged.
            if (values is ArrayList<*>) {
                users.clear()
                users.addAll(values as ArrayList<ContactObject>)
                notifyDataSetChanged()
            }

        }

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var userIcon: TextView = itemView.findViewById(R.id.user_icon)
        var userNameEmptyIcon: ImageView = itemView.findViewById(R.id.user_name_empty_icon)
        var userName: TextView = itemView.findViewById(R.id.user_name)
        var phoneNumber: TextView = itemView.findViewById(R.id.phone_number)
        var contactSelection: CheckBox = itemView.findViewById(R.id.contact_selection_checkbox)
        var sharedView: TextView = itemView.findViewById(R.id.shared_view)
    }

    fun getFilter(): Filter {
        return chargerFilter
    }

    interface OnClickListener {
        fun onContactSelected(user: ContactObject, selected: Boolean)
    }

}
