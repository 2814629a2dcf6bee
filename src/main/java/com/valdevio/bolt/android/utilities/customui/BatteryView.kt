/*
 * Draws a vertical battery: a narrow cap along the top and a body whose lower part is filled in a
 * colour picked by the charge and whose upper part is drawn faded. onMeasure sizes the view and
 * builds every rectangle, so drawing relies on measurement having run first. onDraw draws the fill
 * before the unfilled part because drawUnFilledBody takes the fill's top as its own bottom.
 * setPercent stores the charge and asks for a redraw.
 */
package com.valdevio.bolt.android.utilities.customui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.valdevio.bolt.android.R

class BatteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    /**
     * Charge from 0 to 100; only setPercent changes it after construction.
     */
    private var percent = 0
    /**
     * Y at which the body starts, just below the cap; the fill never rises above it.
     */
    private var percentRectTopMin = 0f

    // top
    private var topPaint: Paint = Paint()
    private var topRect = Rect()
    private var topPaintWidthPercent = 50 // out of 100
    private var topPaintHeightPercent = 8 // out of 100

    // Unfilled
    private var unFilledPaint: Paint = Paint()
    private var unFilledRect = RectF()

    // percent
    private var percentPaint: Paint = Paint()
    private var percentRect = RectF()

    init {
        init()
    }

    private fun init() {
        percent = 0
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // Height is always 1.8 times the width, whatever the height spec asks for.
        val desiredHeight = (desiredWidth * 1.8f).toInt()
        setMeasuredDimension(desiredWidth, desiredHeight)

        // Integer arithmetic: width 100 gives (100-50)/2 = 25, then 25*100/100 = 25, so the cap
        // spans 25 to 75; height 180 gives a cap bottom of 8*180/100 = 14.
        val left = 0 + (((100 - topPaintWidthPercent) / 2) * desiredWidth / 100)
        val right = desiredWidth - (((100 - topPaintWidthPercent) / 2) * desiredWidth / 100)

        topRect = Rect(left, 0, right, topPaintHeightPercent * desiredHeight / 100)
        percentRectTopMin = (topPaintHeightPercent * desiredHeight / 100).toFloat()
        percentRect = RectF(
            0f,
            percentRectTopMin,
            desiredWidth.toFloat(),
            desiredHeight.toFloat()
        )
        unFilledRect = RectF(
            0f,
            percentRectTopMin,
            desiredWidth.toFloat(),
            desiredHeight.toFloat()
        )
    }

    override fun onDraw(canvas: Canvas) {
        drawTop(canvas)
        drawProgress(canvas, percent)
        drawUnFilledBody(canvas)
    }

    private fun drawTop(canvas: Canvas) {
        topPaint.color = ContextCompat.getColor(context, R.color.bg_faded_white)
        canvas.drawRect(topRect, topPaint)
    }

    private fun drawUnFilledBody(canvas: Canvas) {
        unFilledPaint.color = ContextCompat.getColor(context, R.color.bg_faded_white)
        // Ends the faded part where the fill begins so the two do not overlap; at 0% the fill top
        // equals the bottom and the faded part covers the whole body.
        unFilledRect.bottom = percentRect.top
        canvas.drawRect(unFilledRect, unFilledPaint)
    }

    private fun drawProgress(canvas: Canvas, percent: Int) {
        percentPaint.color = getPercentColor(percent)
        percentRect.top =
            percentRectTopMin + ((percentRect.bottom - percentRectTopMin) * (100 - percent)) / 100
        canvas.drawRect(percentRect, percentPaint)
    }

    private fun getPercentColor(percent: Int): Int {
        // Above 75 and 51 to 75 both use battery_75; 26 to 50 use battery_50; 2 to 25 use
        // battery_25; 0 and 1 use battery_01.
        return if (percent > 75) {
            ContextCompat.getColor(context, R.color.battery_75)
        } else if (percent > 50) {
            ContextCompat.getColor(context, R.color.battery_75)
        } else if (percent > 25) {
            ContextCompat.getColor(context, R.color.battery_50)
        } else if (percent > 1) {
            ContextCompat.getColor(context, R.color.battery_25)
        } else if (percent > 0) {
            ContextCompat.getColor(context, R.color.battery_01)
        } else {
            ContextCompat.getColor(context, R.color.battery_01)
        }
    }

    fun setPercent(percent: Int) {
        // Values outside 0..100 are ignored and trigger no redraw.
        if (percent in 0..100) {
            this.percent = percent
            invalidate()
        }
    }
}
