/*
 * Binds each Image in a fixed list to a row inflated from kyc_image_view_row_item. It loads the
 * picture with Coil and reports taps to the caller as list positions. The single kycStatus string
 * given at construction decides, for every row at once, whether the rejected overlay is shown.
 */
package com.valdevio.bolt.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.data.Image

class ImageKycViewAdapter(
    private val mKycImageList: List<Image>,
    private val onItemClickListener: OnClickListener,
    private val kycStatus: String
) :
    RecyclerView.Adapter<ImageKycViewAdapter.ViewHolder>() {

    /**
     * Both child views are looked up once per inflated row, so binding does not repeat
     * findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = itemView.findViewById(R.id.image_view)
        val rejectedLayout: FrameLayout = itemView.findViewById(R.id.kyc_rejected_layout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ImageKycViewAdapter.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.kyc_image_view_row_item, parent, false)
        )
    }

    /**
     * Both branches call load, so a recycled holder never keeps the request from the row it showed
     * before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = mKycImageList[position]
        if (image.image != null)
            holder.imageView.load(image.image)
        else
            holder.imageView.load(null)
        holder.itemView.setOnClickListener {
            onItemClickListener.onClick(
                position
            )
        }
        // This is an exact, case-sensitive match: only "REJECTED" shows the overlay, and any other
        // value, "rejected" included, hides it. The else branch is needed because holders are
        // reused.
        if (kycStatus == "REJECTED")
            holder.rejectedLayout.visibility = View.VISIBLE
        else
            holder.rejectedLayout.visibility = View.GONE


    }


    override fun getItemCount() = mKycImageList.size

    /**
     * Callers get the position captured at bind time and use it to index the same list they passed
     * in.
     */
    interface OnClickListener {
        fun onClick(position:Int)
    }
}
