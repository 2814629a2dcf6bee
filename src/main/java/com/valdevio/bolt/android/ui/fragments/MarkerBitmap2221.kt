/*
 * Suspending factory that resizes the ic_green_l2_selected drawable into a marker bitmap through
 * the fragment's helpers.
 */
package com.valdevio.bolt.android.ui.fragments

import android.graphics.Bitmap
import com.valdevio.bolt.android.R
import kotlin.jvm.internal.Ref

internal class MarkerBitmap2221(
    private val fragment: ChargerFragment,
    private val width: Float,
    private val height: Ref.FloatRef
) {
    /**
     * Needs a coroutine caller; both sizes are converted with convertDipToPixels before
     * resizeMapIcons runs.
     */
    suspend operator fun invoke(): Bitmap =
        fragment.resizeMapIcons(
            R.drawable.ic_green_l2_selected,
            fragment.convertDipToPixels(width),
            fragment.convertDipToPixels(height.element)
        )
}
