/*
 * Suspending factory that resizes the ic_grey_l2_captive_unselected drawable into a marker bitmap
 * using the fragment.
 */
package com.valdevio.bolt.android.ui.fragments

import android.graphics.Bitmap
import com.valdevio.bolt.android.R
import kotlin.jvm.internal.Ref

internal class MarkerBitmap2112(
    private val fragment: ChargerFragment,
    private val width: Float,
    private val height: Ref.FloatRef
) {
    /**
     * Both sizes pass through convertDipToPixels first; height is taken from the FloatRef when
     * invoked, not when built.
     */
    suspend operator fun invoke(): Bitmap =
        fragment.resizeMapIcons(
            R.drawable.ic_grey_l2_captive_unselected,
            fragment.convertDipToPixels(width),
            fragment.convertDipToPixels(height.element)
        )
}
