package com.valdevio.bolt.android.utilities

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Draws the report bars with rounded top corners and a square base. The radius is in pixels and
 * shrinks to half the bar width on narrow bars.
 */
class RoundedBarChartRenderer(
    chart: BarChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : BarChartRenderer(chart, animator, viewPortHandler) {

    private var radius = 0f

    fun setRadius(radius: Float) {
        this.radius = radius
    }

    override fun drawBar(c: Canvas, bar: RectF, paint: Paint) {
        val r = minOf(radius, bar.width() / 2f, bar.height())
        if (r <= 0f) {
            c.drawRect(bar, paint)
            return
        }
        c.drawRoundRect(bar, r, r, paint)
        // Squares off the base again.
        c.drawRect(bar.left, bar.bottom - r, bar.right, bar.bottom, paint)
    }
}
