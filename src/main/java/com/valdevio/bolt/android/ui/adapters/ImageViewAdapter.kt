/*
 * Binds a fixed list of Image items to rows from imageview_row_item, showing each picture through
 * Coil together with its label text. Taps are passed back as the row's list position.
 */
package com.valdevio.bolt.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.data.Image

class ImageViewAdapter(
    private val mList: List<Image>,
    private val onItemClickListener: OnClickListener
) :
    RecyclerView.Adapter<ImageViewAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = itemView.findViewById(R.id.image_view)
        val imageLabel: TextView = itemView.findViewById(R.id.image_label)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.imageview_row_item, parent, false)
        )
    }

    /**
     * Each bind sets both the image and the label, using null for missing data. A recycled holder
     * still carries the previous row's picture and text, so they must be overwritten.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = mList[position]
        if (image.image != null)
            holder.imageView.load(image.image)
        else
            holder.imageView.load(null)
        if (image.label != null)
            holder.imageLabel.text =image.label
        else
            holder.imageLabel.text = null

        // The lambda captures position from this bind, so the callback receives the index into
        // mList as it stood then.
        holder.itemView.setOnClickListener {
            onItemClickListener.onClick(
                position
            )
        }

    }


    override fun getItemCount() = mList.size

    interface OnClickListener {
        fun onClick(position:Int)
    }
}
