/*
 * Feeds an expandable list in which each installment step becomes a group header showing its
 * title, with exactly one child showing its subTitle rendered from HTML. The adapter works
 * directly on the mutable list handed to it, and updateFaqList replaces that list's contents in
 * place before a full refresh. Expansion state is not applied during binding. Instead, the library
 * calls onGroupViewHolderExpandChange, which swaps the arrow icon and toggles the divider under
 * the header.
 */
package com.valdevio.bolt.android.ui.fragments.levac

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.LevacSubsidyExpandableChildItemBinding
import com.valdevio.bolt.android.databinding.LevacSubsidyExpandableHeaderBinding
import com.valdevio.bolt.android.levac_subsidy.data.LevacDataModel
import pokercc.android.expandablerecyclerview.ExpandableAdapter

/**
 * updateFaqList clears and refills this exact list object, so whoever passed it in sees the new
 * contents as well.
 */
class LevacInstallmentStepListAdapter(
    private val installationInfoList: MutableList<LevacDataModel.LevacOwningSteps.Steps>
) :
    ExpandableAdapter<ExpandableAdapter.ViewHolder>() {

    private class LevacSubsidyExpandableHeaderViewHolder(val levacSubsidyRowItemBinding: LevacSubsidyExpandableHeaderBinding) :
        ExpandableAdapter.ViewHolder(levacSubsidyRowItemBinding.root)

    private class LevacSubsidyExpandableChildViewHolder(val levacSubsidyChildRowItemBinding: LevacSubsidyExpandableChildItemBinding) :
        ExpandableAdapter.ViewHolder(levacSubsidyChildRowItemBinding.root)

    override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): ExpandableAdapter.ViewHolder {
        val levacSubsidyExpandableChildItemBinding =
                LevacSubsidyExpandableChildItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return LevacSubsidyExpandableChildViewHolder(levacSubsidyExpandableChildItemBinding)
    }

    override fun onBindChildViewHolder(holder: ExpandableAdapter.ViewHolder, groupPosition: Int, childPosition: Int, payloads: List<Any>) {
        // A holder of any other type is skipped and its row stays unbound.
        holder as? LevacSubsidyExpandableChildViewHolder ?: return
        // Text is set only on a full bind. A rebind that carries payloads leaves the existing
        // content untouched.
        if (payloads.isEmpty()) {
            // Each group has a single child, so the content is looked up by group position alone.
            // For example, the child under group 2 shows installationInfoList[2].subTitle.
            val faq = installationInfoList[groupPosition]

            // The one-argument Html.fromHtml is deprecated from API 24 (N) onward, and the
            // flag-taking overload does not exist below it. FROM_HTML_MODE_LEGACY keeps the same
            // block spacing on both paths.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                @Suppress("DEPRECATION")
                holder.levacSubsidyChildRowItemBinding.tvLevacSubsidyChildContent.text = Html.fromHtml(faq.subTitle)
            } else {
                holder.levacSubsidyChildRowItemBinding.tvLevacSubsidyChildContent.text = Html.fromHtml(faq.subTitle, Html.FROM_HTML_MODE_LEGACY)
            }
        }
    }

    override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): ExpandableAdapter.ViewHolder {
        val levacSubsidyRowItemBinding =
            LevacSubsidyExpandableHeaderBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)

        return LevacSubsidyExpandableHeaderViewHolder(levacSubsidyRowItemBinding)
    }

    /**
     * The expand flag is not used here, because the arrow and divider are set only in
     * onGroupViewHolderExpandChange.
     */
    override fun onBindGroupViewHolder(holder: ExpandableAdapter.ViewHolder, groupPosition: Int, expand: Boolean, payloads: List<Any>) {
        holder as? LevacSubsidyExpandableHeaderViewHolder ?: return
        if (payloads.isEmpty()) {
            val faq = installationInfoList[groupPosition]

            holder.levacSubsidyRowItemBinding.tvLevacTitleQuestion.text = faq.title
        }
    }

    /**
     * Every step gets exactly one child row. A list of 3 steps therefore yields 3 headers and at
     * most 3 children when all are expanded.
     */
    override fun getChildCount(groupPosition: Int): Int {
        return 1
    }

    override fun getGroupCount(): Int {
        return installationInfoList.size
    }

    override fun onGroupViewHolderExpandChange(
        holder: ExpandableAdapter.ViewHolder,
        groupPosition: Int,
        animDuration: Long,
        expand: Boolean
    ) {
        val groupHolder: LevacSubsidyExpandableHeaderViewHolder =
                holder as? LevacSubsidyExpandableHeaderViewHolder ?: return

        val levacSubsidyArrow: ImageView = groupHolder.levacSubsidyRowItemBinding.ivLevacSubsidyArrow
        // When expanded, the divider is hidden so the header joins its open child, and the arrow
        // points up. When collapsed, the divider returns and the arrow points down.
        if (expand) {
            groupHolder.levacSubsidyRowItemBinding.headerDivider.visibility = View.GONE
            levacSubsidyArrow.setImageResource(R.drawable.levac_expandable_arrow_up)
        } else {
            groupHolder.levacSubsidyRowItemBinding.headerDivider.visibility = View.VISIBLE
            levacSubsidyArrow.setImageResource(R.drawable.levac_expandable_arrow_down)
        }
    }

    fun updateFaqList(faqs: List<LevacDataModel.LevacOwningSteps.Steps>) {
        installationInfoList.clear()
        installationInfoList.addAll(faqs)
        // A full data-set change rebinds every visible row, so positions cached from the old list
        // are no longer valid.
        notifyDataSetChanged()
    }
}
