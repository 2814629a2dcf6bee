/*
 * Draws the text as usual, then moves the left and right compound drawables up or down so that
 * they line up with the first line of text instead of the whole view's height. The new bounds are
 * set after super.dispatchDraw, so they take effect on the next draw pass.
 */
package com.valdevio.bolt.android.utilities

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class BulletPointTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val centerY = height / 2
        val rect = Rect()
        getLineBounds(0, rect)
        //get first line dimensions
        val topOfFirstLine = rect.top
        val bottomOfFirstLine = rect.bottom
        val firstLineHeight = bottomOfFirstLine - topOfFirstLine + 1
        //calculate bullet point bound
        val firstLineCenterY = firstLineHeight / 2
        // With height 100 and a first line spanning 0 to 39: firstLineHeight is 40,
        // firstLineCenterY is 20, centerY is 50, so bulletOffset is -30, which shifts the drawable
        // up by 30.
        val bulletOffset = firstLineCenterY - centerY
        //Start drawing:
        val compoundDrawables = compoundDrawables
        val drawableLeft = compoundDrawables[0]
        if (drawableLeft != null) {
            drawableLeft.setBounds(
                0, bulletOffset, drawableLeft.intrinsicWidth, bulletOffset + drawableLeft
                    .intrinsicHeight
            )
        }
        val drawableRight = compoundDrawables[2]
        if (drawableRight != null) {
            drawableRight.setBounds(
                0, bulletOffset, drawableRight.intrinsicWidth, bulletOffset + drawableRight
                    .intrinsicHeight
            )
        }
    }
}
