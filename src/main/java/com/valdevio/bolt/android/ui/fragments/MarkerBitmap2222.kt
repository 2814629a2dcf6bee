/*
 * Suspending factory that resizes the ic_green_l2_unselected drawable into a marker bitmap through
 * the fragment's helpers.
 */
package com.valdevio.bolt.android.ui.fragments

import android.graphics.Bitmap
import com.valdevio.bolt.android.R
import kotlin.jvm.internal.Ref

internal class MarkerBitmap2222(
    private val fragment: ChargerFragment,
    private val width: Float,
    private val height: Ref.FloatRef
) {
    /**
     * height.element is sampled at call time, so the result follows the latest value in the shared
     * reference.
     */
    suspend operator fun invoke(): Bitmap =
        fragment.resizeMapIcons(
            R.drawable.ic_green_l2_unselected,
            fragment.convertDipToPixels(width),
            fragment.convertDipToPixels(height.element)
        )
}
