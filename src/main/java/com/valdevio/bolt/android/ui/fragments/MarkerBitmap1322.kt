/*
 * Suspending factory that resizes one fixed drawable into a marker bitmap through the fragment's
 * conversion and resize helpers.
 */
package com.valdevio.bolt.android.ui.fragments

import android.graphics.Bitmap
import com.valdevio.bolt.android.R
import kotlin.jvm.internal.Ref

internal class MarkerBitmap1322(
    private val fragment: ChargerFragment,
    private val width: Float,
    private val height: Ref.FloatRef
) {
    /**
     * height.element is read on each call, so later writes to the shared FloatRef change the
     * bitmap's height.
     */
    suspend operator fun invoke(): Bitmap =
        fragment.resizeMapIcons(
            R.drawable.ic_red_l1_ev_charging_socket_unselected,
            fragment.convertDipToPixels(width),
            fragment.convertDipToPixels(height.element)
        )
}
