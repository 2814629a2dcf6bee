/*
 * Draws a circular progress ring: a full grey track, then a blurred lighter arc and a solid green
 * arc of the same sweep on top, both starting at the 12 o'clock position and running clockwise.
 * Progress is a fraction from 0 to 1, and setting it clamps the value and redraws.
 * setProgressAnimated drives that same setter from a ValueAnimator, so every animation frame
 * triggers a redraw. Only one animation runs at a time, because each new call cancels the previous
 * animator before starting.
 */
package com.selviLix.android.ui.activities

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.min

class NeonCircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /** Current progress 0f..1f */
    var progress: Float = 1f
        set(value) {
            // Out-of-range values are clamped, so 1.5 becomes 1 and -0.2 becomes 0.
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    private val backgroundColor = Color.parseColor("#2E2E2E")
    private val progressColor = Color.parseColor("#26C72D")
    private val glowColor = Color.parseColor("#8CFF91")

    private val arcWidth = 32f
    private val glowWidth = arcWidth * 0.5f

    private val paintBackground = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = backgroundColor
        strokeWidth = arcWidth
        strokeCap = Paint.Cap.ROUND
    }

    private val paintProgress = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = progressColor
        strokeWidth = arcWidth
        strokeCap = Paint.Cap.ROUND
    }

    private val paintGlow = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = glowColor
        strokeWidth = glowWidth
        strokeCap = Paint.Cap.ROUND
        // The blur radius is the full arc width (32) while the glow stroke is only half that (16),
        // so the glow spreads softly well beyond its narrow stroke.
        maskFilter = BlurMaskFilter(arcWidth, BlurMaskFilter.Blur.NORMAL)
    }

    private val rectF = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The shorter side keeps the ring circular; in a 300x200 view the ring sits in the
        // top-left 200x200 square, since the box is not offset to centre it.
        val size = min(width, height)
        // With arcWidth 32, padding is 16 + 4 = 20; a 200-pixel square view gets an arc box from
        // 20 to 180.
        val padding = arcWidth / 2f + 4f  // small extra space around the arc
        rectF.set(padding, padding, size - padding, size - padding)

        // Draw full-circle background
        canvas.drawArc(rectF, 0f, 360f, false, paintBackground)

        // Draw glow arc first (under progress arc)
        canvas.drawArc(rectF, 270f, 360f * progress, false, paintGlow)

        // Draw progress arc on top
        canvas.drawArc(rectF, 270f, 360f * progress, false, paintProgress)
    }

    /**
     * Animate progress change
     */
    fun setProgressAnimated(newProgress: Float) {
        currentAnimator?.cancel()
        val target = newProgress.coerceIn(0f, 1f)
        // Starting from the current progress lets an interrupted animation continue from wherever
        // it stopped, for example from 0.4 toward the new target over the full 800 ms.
        val animator = ValueAnimator.ofFloat(progress, target).apply {
            duration = 800L
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
            }
        }
        currentAnimator = animator
        animator.start()
    }

    /**
     * Holds the running animator so that the next setProgressAnimated call can cancel it.
     */
    private var currentAnimator: ValueAnimator? = null
}
