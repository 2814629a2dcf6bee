/*
 * Rasterizes the vector layers of the layered progress drawable into bitmap shaders so the stars
 * repeat across the bar. The constructor swaps the layers once through tile, which records the
 * star width, and onMeasure then sizes the bar to that width times numStars. With no vector layer,
 * both steps are skipped.
 */
package com.valdevio.bolt.android.utilities

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.VectorDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * A rating bar whose star drawables may be vectors. RatingBar only repeats bitmap stars, so each
 * vector layer of the progress drawable is drawn into a bitmap that is tiled once per star.
 */
class SvgRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.ratingBarStyle
) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    /**
     * Width in pixels of the last vector rasterized; while it is 0, measuring is left to the
     * superclass.
     */
    private var starWidth = 0

    init {
        val layers = progressDrawable as? LayerDrawable
        if (layers != null && (0 until layers.numberOfLayers).any { layers.getDrawable(it) is VectorDrawable }) {
            val tiled = Array(layers.numberOfLayers) { i ->
                val id = layers.getId(i)
                // Only the two progress layers are clipped, because the bar shows a rating through
                // their level.
                tile(layers.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress)
            }
            progressDrawable = LayerDrawable(tiled).apply {
                // The ids are copied so the bar can still find its progress layers by id.
                for (i in tiled.indices) setId(i, layers.getId(i))
            }
        }
    }

    private fun tile(drawable: Drawable, clip: Boolean): Drawable {
        if (drawable !is VectorDrawable) return drawable
        // The bitmap is at least 1 pixel each way, since a drawable with no intrinsic size reports
        // -1.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        starWidth = bitmap.width
        val shape = ShapeDrawable(RectShape()).apply {
            paint.shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
        }
        return if (clip) ClipDrawable(shape, Gravity.START, ClipDrawable.HORIZONTAL) else shape
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (starWidth > 0) {
            // With 24-pixel stars and five of them, this asks for 120 pixels, fitted to the
            // parent's width spec.
            setMeasuredDimension(resolveSizeAndState(starWidth * numStars, widthMeasureSpec, 0), measuredHeight)
        }
    }
}
