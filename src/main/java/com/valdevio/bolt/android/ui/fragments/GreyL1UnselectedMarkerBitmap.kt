/*
 * Produces a Bitmap of the ic_grey_l1_ev_charging_socket_unselected drawable through the
 * fragment's resizeMapIcons, after convertDipToPixels on both sizes.
 */
package com.valdevio.bolt.android.ui.fragments

import android.graphics.Bitmap
import com.valdevio.bolt.android.R
import kotlin.jvm.internal.Ref

internal class GreyL1UnselectedMarkerBitmap(
    private val fragment: ChargerFragment,
    private val width: Float,
    private val height: Ref.FloatRef
) {

    /**
     * Height comes from the shared FloatRef at call time, while width is fixed at construction.
     */
    fun create(): Bitmap {
        return fragment.resizeMapIcons(
            R.drawable.ic_grey_l1_ev_charging_socket_unselected,
            fragment.convertDipToPixels(this.width),
            fragment.convertDipToPixels(this.height.element)
        )
    }
}
