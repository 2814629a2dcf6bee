/*
 * Reserves and paints a divider below chosen list rows: getItemOffsets adds dividerHeight of space
 * under each row that hasDivider accepts, and onDraw fills that same gap across the list's padded
 * width.
 */
package com.valdevio.bolt.android.utilities

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a line [dividerHeight] pixels high in [dividerColor] below each item for which
 * [shouldDrawDivider] answers true, given the item's adapter position and the list's adapter.
 */
class CustomDividerItemDecoration(
    dividerColor: Int,
    private val dividerHeight: Int,
    private val shouldDrawDivider: (position: Int, adapter: RecyclerView.Adapter<*>) -> Boolean
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = dividerColor }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val adapter = parent.adapter ?: return false
        val position = parent.getChildAdapterPosition(view)
        // Rows being removed or not yet bound report NO_POSITION; they get no divider, so the
        // predicate never receives -1.
        return position != RecyclerView.NO_POSITION && shouldDrawDivider(position, adapter)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(view, parent)) outRect.bottom = dividerHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            // The line starts at the row's bottom and fills the reserved gap: a row ending at 300
            // with dividerHeight 2 gets a line from 300 to 302.
            val top = child.bottom.toFloat()
            canvas.drawRect(
                parent.paddingLeft.toFloat(), top,
                (parent.width - parent.paddingRight).toFloat(), top + dividerHeight, paint
            )
        }
    }
}
