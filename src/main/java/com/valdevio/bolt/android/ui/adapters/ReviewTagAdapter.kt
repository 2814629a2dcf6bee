/*
 * Lists review tags with their counts and draws each tag as a bar filled to its share of the total
 * rating count passed to the constructor. Row taps go to an optional listener, identified by
 * adapter position.
 */
package com.valdevio.bolt.android.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selviLix.android.api.v3.data.ReviewDetailsChargerResponseModel
import com.valdevio.bolt.android.databinding.ChargerCardReviewListRowItemBinding

class ReviewTagAdapter(
    private val tagList: List<ReviewDetailsChargerResponseModel>,
    private val totalRatingCount: Long,
    private val onItemClickListener: OnClickListener?
) :
    RecyclerView.Adapter<ReviewTagAdapter.ViewHolder>() {

    interface OnClickListener {
        fun onClick(position: Int)
    }

    class ViewHolder(val binding: ChargerCardReviewListRowItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = tagList[position]
        holder.binding.chargerTagTextView.text = item.tag
        holder.binding.chargerReviewRatingCount.text = item.count.toString()
        /**
         * Example: a count of 3 out of a total of 12 gives 3.0 / 12 * 100 = 25.0. toInt truncates,
         * so 2 out of 3 gives 66, not 67.
         */
        val percentage = item.count.toDouble() / totalRatingCount * 100
        holder.binding.linearProgressIndicator.progress = percentage.toInt()

        /**
         * The listener is nullable, so when none is passed a tap does nothing.
         */
        holder.binding.root.setOnClickListener {
            onItemClickListener?.onClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewTagAdapter.ViewHolder {
        val binding =
            ChargerCardReviewListRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return tagList.size
    }

}
