/*
 * Suspending factory that resizes the ic_grey_l2_selected drawable into a marker bitmap through
 * the fragment's helpers.
 */
package com.valdevio.bolt.android.ui.fragments

import android.graphics.Bitmap
import com.valdevio.bolt.android.R
import kotlin.jvm.internal.Ref

internal class MarkerBitmap2121(
    private val fragment: ChargerFragment,
    private val width: Float,
    private val height: Ref.FloatRef
) {
    /**
     * Must run in a coroutine; height.element is read here, so earlier writes to the shared
     * reference apply.
     */
    suspend operator fun invoke(): Bitmap =
        fragment.resizeMapIcons(
            R.drawable.ic_grey_l2_selected,
            fragment.convertDipToPixels(width),
            fragment.convertDipToPixels(height.element)
        )
}
