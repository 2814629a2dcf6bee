/*
 * Lists coupons by name and description and hands a coupon to onItemClick when its apply button is
 * pressed. The click handler is wired once per row in the ViewHolder and looks up the coupon only
 * when tapped, so callers may set onItemClick at any time.
 */
package com.valdevio.bolt.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selviLix.android.data.Coupon
import com.google.android.material.button.MaterialButton
import com.valdevio.bolt.android.R

class CouponListAdapter(
    private val couponList: List<Coupon>,
) : RecyclerView.Adapter<CouponListAdapter.ViewHolder>() {

    /**
     * While this is null, apply taps do nothing; the lambda is read again on each tap.
     */
    var onItemClick: ((Coupon) -> Unit)? = null

    /**
     * Declared inner so the click handler can read couponList and onItemClick from the adapter.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title = itemView.findViewById<TextView>(R.id.title)
        var description = itemView.findViewById<TextView>(R.id.description)
        var applyButton = itemView.findViewById<MaterialButton>(R.id.apply)

        init {
            applyButton.setOnClickListener {
                // bindingAdapterPosition is read at tap time because a holder is created before it
                // is bound and is later reused for other rows.
                onItemClick?.invoke(couponList[bindingAdapterPosition])
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.coupon_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = couponList[position]
        holder.title.text = item.name
        holder.description.text = item.description
    }

    override fun getItemCount(): Int {
        return couponList.size
    }
}
