/*
 * Suspending factory that resizes the ic_green_l2_captive_selected drawable into a marker bitmap
 * using the fragment.
 */
package com.valdevio.bolt.android.ui.fragments

import android.graphics.Bitmap
import com.valdevio.bolt.android.R
import kotlin.jvm.internal.Ref

internal class MarkerBitmap2211(
    private val fragment: ChargerFragment,
    private val width: Float,
    private val height: Ref.FloatRef
) {
    /**
     * height is read from the shared FloatRef per call, so two calls can return different sizes.
     */
    suspend operator fun invoke(): Bitmap =
        fragment.resizeMapIcons(
            R.drawable.ic_green_l2_captive_selected,
            fragment.convertDipToPixels(width),
            fragment.convertDipToPixels(height.element)
        )
}
