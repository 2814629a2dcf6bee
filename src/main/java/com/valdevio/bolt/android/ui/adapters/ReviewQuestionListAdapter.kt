/*
 * Shows one row per rating question, with the question text above a group of checkable chips built
 * at bind time from that question's options. Each chip toggle goes to the listener as the option
 * value and its new checked state. The adapter keeps no record of which chips are checked, so the
 * listener's owner must track the selections.
 */
package com.valdevio.bolt.android.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selviLix.android.api.v3.data.FeedbackQuestionsByRating
import com.google.android.material.chip.Chip
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.BookingCardReviewQuestionRowItemBinding

class ReviewQuestionListAdapter(
    private val ratingList: List<FeedbackQuestionsByRating>,
    private var reviewSelectedListener: OnClickListener,
) :
    RecyclerView.Adapter<ReviewQuestionListAdapter.ViewHolder>() {

    /**
     * Called once per toggle, so checking and then unchecking the same chip gives two calls: first
     * with true, then with false.
     */
    interface OnClickListener {
        fun onClick(item: String, isSelected: Boolean)
    }

    class ViewHolder(val binding: BookingCardReviewQuestionRowItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = ratingList[position]
        holder.binding.reviewTagTextView.text = item.question
        // Drop chips left over from a previous bind of this recycled row
        holder.binding.feedbackChipGroup.removeAllViews()
        for (options in item.options) {
            // Create a new Chip dynamically
            val chip =Chip(holder.itemView.context, null, R.attr.customChipStyle)
            chip.isCheckable = true
            chip.setEnsureMinTouchTargetSize(false)
            chip.setPadding(0, 0, 0, 0)
            // Chip padding setters take raw pixels, so these 12f values are not scaled for screen
            // density.
            chip.chipStartPadding = 12f
            chip.chipEndPadding = 12f
            chip.textStartPadding = 12f
            chip.textEndPadding = 12f
            chip.chipStrokeWidth = 0f
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes pixels, so this is 8 px on every side whatever the density.
            val margin = 8
            layoutParams.setMargins(margin, margin, margin, margin)
            chip.layoutParams = layoutParams
            chip.text = options.value
            chip.tag = options.value
            // Set up the listener for chip checked state change
            chip.setOnCheckedChangeListener { _, isChecked ->
                options.value?.let { reviewSelectedListener.onClick(it, isChecked) }
            }
            // Add the chip to the ChipGroup
            holder.binding.feedbackChipGroup.addView(chip)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewQuestionListAdapter.ViewHolder {
        val binding =
            BookingCardReviewQuestionRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReviewQuestionListAdapter.ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return ratingList.size
    }
}
