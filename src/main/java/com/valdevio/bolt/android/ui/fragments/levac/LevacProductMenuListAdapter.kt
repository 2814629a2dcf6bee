/*
 * Shows a flat, fixed list of product menu entries. Each row binds an item's title to a text view
 * and its imageName, used as a drawable resource id, to an image view. The row count always equals
 * the list size, and positions index the list directly.
 */
package com.valdevio.bolt.android.ui.fragments.levac

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdevio.bolt.android.databinding.LevacMenuProductBinding
import com.valdevio.bolt.android.levac_subsidy.data.LevacDataModel

/**
 * The list is read-only here and has no update method, so changing the menu means building a new
 * adapter.
 */
class LevacProductMenuListAdapter(private val menuList: List<LevacDataModel.LevacProductInfo.ProductInfo>) :
    RecyclerView.Adapter<LevacProductMenuListAdapter.ViewHolder>() {
    class ViewHolder(val binding:LevacMenuProductBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentMenuItem =  menuList[position]
        holder.binding.levacMenuTv.text = currentMenuItem.title
        /**
         * setImageResource takes an Int resource id, so imageName must hold a drawable id rather
         * than a file name.
         */
        holder.binding.levacMenuIv.setImageResource(currentMenuItem.imageName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LevacMenuProductBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return menuList.size
    }

}
