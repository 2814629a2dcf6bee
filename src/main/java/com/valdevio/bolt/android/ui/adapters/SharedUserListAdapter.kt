/*
 * Lists users with access to a charger. Each row shows the name, with its first letter as an icon
 * or a placeholder icon when the name is null or empty, plus the phone number and a remove button.
 * A tap on remove goes to the caller's OnClickListener with the row's position, name and phone.
 * The caller can then call removeAt to drop the row from the same ArrayList it passed in.
 */
package com.valdevio.bolt.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selviLix.android.api.v3.data.ChargerAccessList
import com.valdevio.bolt.android.R

class SharedUserListAdapter(
    private val onItemClickListener: OnClickListener,
    private val users: ArrayList<ChargerAccessList.ChargerAccess>
) : RecyclerView.Adapter<SharedUserListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.shared_user_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val userItem = users[position]
        val name = userItem.name
        if (name.isNullOrEmpty()) {
            holder.userName.visibility = View.GONE
            holder.userIcon.visibility = View.GONE
            holder.userNameEmptyIcon.visibility = View.VISIBLE
        } else {
            holder.userName.text = userItem.name
            holder.userIcon.text = name.first().toString()
            holder.userName.visibility = View.VISIBLE
            holder.userIcon.visibility = View.VISIBLE
            holder.userNameEmptyIcon.visibility = View.GONE
        }
        holder.phone.text = userItem.phone
        // The lambda keeps the position from bind time, and it calls the listener only when both
        // name and phone are non-null.
        holder.removeUser.setOnClickListener {
            val userName =userItem.name
            val userPhone =userItem.phone
            if(userName!=null&&userPhone!=null)
            onItemClickListener.onClick(position, userName, userPhone)
        }
    }

    override fun getItemCount(): Int {
        return users.size
    }

    /**
     * The removal changes the caller's own list, because the adapter keeps that ArrayList
     * reference rather than a copy. Marking the rows from position onward as changed rebinds them,
     * so their click lambdas pick up their shifted positions.
     */
    fun removeAt(position: Int) {
        users.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, users.size)

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var userIcon: TextView = itemView.findViewById(R.id.user_icon)
        var userNameEmptyIcon: ImageView = itemView.findViewById(R.id.user_name_empty_icon)
        var userName: TextView = itemView.findViewById(R.id.user_name)
        var phone: TextView = itemView.findViewById(R.id.phone_no)
        val removeUser: ImageView = itemView.findViewById(R.id.remove_user)
    }

    public interface OnClickListener {
        fun onClick(position: Int, name: String,phone:String)
    }
}
