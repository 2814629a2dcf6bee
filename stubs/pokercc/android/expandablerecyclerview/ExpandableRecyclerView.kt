// Stand-in for pokercc:ExpandableRecyclerView (not served): a list of groups whose children show on a tap.
package pokercc.android.expandablerecyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The list that shows an [ExpandableAdapter]. */
open class ExpandableRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs)

/**
 * Flattens groups and the children of expanded groups into one list. Tapping a group row expands
 * or collapses it; groups start collapsed.
 */
abstract class ExpandableAdapter<VH : ExpandableAdapter.ViewHolder> : RecyclerView.Adapter<VH>() {
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private val expandedGroups = mutableSetOf<Int>()

    abstract fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): VH
    abstract fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): VH
    abstract fun onBindGroupViewHolder(holder: VH, groupPosition: Int, expand: Boolean, payloads: List<Any>)
    abstract fun onBindChildViewHolder(holder: VH, groupPosition: Int, childPosition: Int, payloads: List<Any>)
    abstract fun getGroupCount(): Int
    abstract fun getChildCount(groupPosition: Int): Int
    abstract fun onGroupViewHolderExpandChange(holder: VH, groupPosition: Int, animDuration: Long, expand: Boolean)

    fun isExpand(groupPosition: Int): Boolean = groupPosition in expandedGroups

    fun expandGroup(groupPosition: Int) = setExpanded(groupPosition, true)

    fun collapseGroup(groupPosition: Int) = setExpanded(groupPosition, false)

    private fun setExpanded(groupPosition: Int, expand: Boolean) {
        if (isExpand(groupPosition) == expand) return
        if (expand) expandedGroups.add(groupPosition) else expandedGroups.remove(groupPosition)
        val groupAt = adapterPositionOf(groupPosition)
        val children = getChildCount(groupPosition)
        if (expand) notifyItemRangeInserted(groupAt + 1, children) else notifyItemRangeRemoved(groupAt + 1, children)
        notifyItemChanged(groupAt, EXPAND_CHANGED)
    }

    private fun adapterPositionOf(groupPosition: Int): Int =
        (0 until groupPosition).sumOf { 1 + if (isExpand(it)) getChildCount(it) else 0 }

    /** The group and, for a child row, the child index (-1 for the group row) at an adapter position. */
    private fun locate(position: Int): Pair<Int, Int> {
        var remaining = position
        for (group in 0 until getGroupCount()) {
            if (remaining == 0) return group to -1
            remaining--
            if (isExpand(group)) {
                val children = getChildCount(group)
                if (remaining < children) return group to remaining
                remaining -= children
            }
        }
        throw IndexOutOfBoundsException("position $position")
    }

    override fun getItemCount(): Int = (0 until getGroupCount()).sumOf { 1 + if (isExpand(it)) getChildCount(it) else 0 }

    override fun getItemViewType(position: Int): Int = if (locate(position).second < 0) TYPE_GROUP else TYPE_CHILD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        if (viewType == TYPE_GROUP) onCreateGroupViewHolder(parent, viewType) else onCreateChildViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        val (group, child) = locate(position)
        if (child >= 0) {
            onBindChildViewHolder(holder, group, child, payloads)
            return
        }
        holder.itemView.setOnClickListener {
            val current = locate(holder.bindingAdapterPosition).first
            setExpanded(current, !isExpand(current))
        }
        if (EXPAND_CHANGED in payloads) {
            onGroupViewHolderExpandChange(holder, group, ANIM_DURATION, isExpand(group))
        } else {
            onBindGroupViewHolder(holder, group, isExpand(group), payloads)
            onGroupViewHolderExpandChange(holder, group, 0, isExpand(group))
        }
    }

    private companion object {
        const val TYPE_GROUP = 1
        const val TYPE_CHILD = 2
        const val EXPAND_CHANGED = "expand_changed"
        const val ANIM_DURATION = 300L
    }
}
