/*
 * Suspending factory that resizes the ic_grey_l2_unselected drawable into a marker bitmap through
 * the fragment's helpers.
 */
package com.valdevio.bolt.android.ui.fragments

import android.graphics.Bitmap
import com.valdevio.bolt.android.R
import kotlin.jvm.internal.Ref

internal class MarkerBitmap2122(
    private val fragment: ChargerFragment,
    private val width: Float,
    private val height: Ref.FloatRef
) {
    /**
     * Converts width and the current height.element with convertDipToPixels, then hands both to
     * resizeMapIcons.
     */
    suspend operator fun invoke(): Bitmap =
        fragment.resizeMapIcons(
            R.drawable.ic_grey_l2_unselected,
            fragment.convertDipToPixels(width),
            fragment.convertDipToPixels(height.element)
        )
}
