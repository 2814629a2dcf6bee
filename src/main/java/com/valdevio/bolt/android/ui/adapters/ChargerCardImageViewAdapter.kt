/*
 * Shows a list of image sources, one image per row, and reports row taps by position to the
 * listener passed at construction. Each bind enqueues a Coil request that targets the row's
 * ImageView.
 */
package com.valdevio.bolt.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.valdevio.bolt.android.R

class ChargerCardImageViewAdapter(
    private val mList: List<String>,
    private val onItemClickListener: ImageViewAdapter.OnClickListener?,
) :
    RecyclerView.Adapter<ChargerCardImageViewAdapter.ViewHolder>() {


    // create a new view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val adapterLayout =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.charger_card_imageview_row_item, parent, false)
        return ViewHolder(adapterLayout)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mList[position]
        val imageView = holder.imageView
        // The request is enqueued rather than run inline, so the image appears after
        // onBindViewHolder has returned.
        Coil.imageLoader(imageView.context)
            .enqueue(ImageRequest.Builder(imageView.context).data(item).target(imageView).build())
        // The click listener is set again on every bind, so a reused row reports the position it
        // was last bound to; with a null listener a tap does nothing.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onClick(position)
        }
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }


    // holds the image view of a row
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val imageView: ImageView = itemView.findViewById(R.id.image_view)
    }

    interface OnClickListener {
        fun onClick(position: Int)
    }
}
