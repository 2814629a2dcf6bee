/*
 * Suspending factory that turns the ic_grey_l2_captive_selected drawable into a marker bitmap via
 * the fragment's helpers.
 */
package com.valdevio.bolt.android.ui.fragments

import android.graphics.Bitmap
import com.valdevio.bolt.android.R
import kotlin.jvm.internal.Ref

internal class MarkerBitmap2111(
    private val fragment: ChargerFragment,
    private val width: Float,
    private val height: Ref.FloatRef
) {
    /**
     * width is fixed at construction, but height comes from the shared FloatRef at call time.
     */
    suspend operator fun invoke(): Bitmap =
        fragment.resizeMapIcons(
            R.drawable.ic_grey_l2_captive_selected,
            fragment.convertDipToPixels(width),
            fragment.convertDipToPixels(height.element)
        )
}
