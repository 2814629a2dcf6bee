/*
 * Shows share-history cards in a RecyclerView, one per ShareChargerDetail, with the charger name
 * as the title and its detail as the description. Each ViewHolder looks its two views up once and
 * reuses them on every bind.
 */
package com.valdevio.bolt.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.data.ShareChargerDetail

class ShareCustomAdapter(
    private val mList: List<ShareChargerDetail>
) : RecyclerView.Adapter<ShareCustomAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cardview_share_history, parent, false)
        return ViewHolder(view)
    }

    /**
     * Only the two texts are set, and both are set on every bind, so a recycled card never shows
     * another entry's values.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ItemsViewModel = mList[position]
        holder.mTitle.text = ItemsViewModel.chargerName
        holder.mDesc.text = ItemsViewModel.chargerDetail
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(ItemView: View): RecyclerView.ViewHolder(ItemView) {
        val mTitle: TextView = ItemView.findViewById(R.id.charger_name_title)
        val mDesc: TextView = ItemView.findViewById(R.id.charger_name_desc)
    }
}
