/*
 * Suspending factory that resizes the ic_red_l2_captive_selected drawable into a marker bitmap
 * through the fragment's helpers.
 */
package com.valdevio.bolt.android.ui.fragments

import android.graphics.Bitmap
import com.valdevio.bolt.android.R
import kotlin.jvm.internal.Ref

internal class MarkerBitmap2311(
    private val fragment: ChargerFragment,
    private val width: Float,
    private val height: Ref.FloatRef
) {
    /**
     * Width stays as constructed; height is taken from the FloatRef on each call before conversion
     * and resizing.
     */
    suspend operator fun invoke(): Bitmap =
        fragment.resizeMapIcons(
            R.drawable.ic_red_l2_captive_selected,
            fragment.convertDipToPixels(width),
            fragment.convertDipToPixels(height.element)
        )
}
