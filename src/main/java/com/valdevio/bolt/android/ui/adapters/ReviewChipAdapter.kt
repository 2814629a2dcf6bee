/*
 * Fills a ChipGroup with one read-only chip per review tag, outside any RecyclerView.
 * populateChips empties the group first, so each call replaces the previous chips and an empty
 * list leaves the group empty. createChip builds and styles each chip, and isNegativeFeedback
 * decides whether it gets the negative or positive icon.
 */
package com.valdevio.bolt.android.ui.adapters

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.selviLix.android.api.v3.data.ReviewDetailsChargerResponseModel
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.valdevio.bolt.android.R

class ReviewChipAdapter(
    private val context: Context,
    private val chipGroup: ChipGroup
) {

    fun populateChips(reviewTags: List<ReviewDetailsChargerResponseModel>) {
        chipGroup.removeAllViews()
        for (tag in reviewTags) {
            val chip = createChip(tag)
            chipGroup.addView(chip)
        }
    }

    private fun createChip(reviewTag: ReviewDetailsChargerResponseModel): Chip {
        val chip = LayoutInflater.from(context).inflate(
            R.layout.chip_feedback_layout, chipGroup, false
        ) as Chip

        // Customize the chip properties here
        chip.isCheckable = false
        chip.setEnsureMinTouchTargetSize(false)
        // The chip paddings, stroke and margins below are given in raw pixels, so they do not
        // scale with screen density.
        chip.setPadding(0, 0, 0, 0)
        chip.chipStartPadding = 12f
        chip.chipEndPadding = 12f
        chip.textStartPadding = 12f
        chip.textEndPadding = 12f
        chip.chipStrokeWidth = 0f
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(8, 8, 8, 8)
        chip.layoutParams = layoutParams
        chip.text = reviewTag.tag
        chip.setTextColor(ContextCompat.getColor(context, R.color.secondary_black))
        chip.chipBackgroundColor = ContextCompat.getColorStateList(context, R.color.white)

        chip.chipStrokeWidth = 0f
        // Only the icon size is converted from dp: 18 × density, e.g. 36 px at density 2.0.
        chip.chipIconSize = 18f * Resources.getSystem().displayMetrics.density

        // Negative tags also get a separate background drawable; positive ones keep the white chip
        // background set above.
        if (isNegativeFeedback(reviewTag.tag)) {
            chip.setChipIconResource(R.drawable.ic_negative_feedback)
            chip.setBackgroundResource(R.drawable.ic_negative_bg)

        } else {
            chip.setChipIconResource(R.drawable.ic_positive_feedback)
        }

        return chip
    }

    private fun isNegativeFeedback(tag: String): Boolean {
        val negativeFeedbackList = listOf(
            "Poorly Maintained",
            "Hard to Find",
            "Wrong Location",
            "Not enough Parking",
            "Expensive",
            "Charging Stopped",
            "Vehicle damaged",
            "Faulty Charger",
            "Connectivity Issue"
        )
        // A case-insensitive substring test, so a tag such as "Too expensive today" counts as
        // negative because it contains "expensive".
        for (feedback in negativeFeedbackList) {
            if (tag.lowercase().contains(feedback.lowercase())) {
                return true
            }
        }
        return false
    }
}
