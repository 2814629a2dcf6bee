/*
 * Builds the selected map marker bitmap from the grey L1 captive socket drawable. The given dip
 * width and height first pass through the fragment's convertDipToPixels.
 */
package com.valdevio.bolt.android.ui.fragments

import android.graphics.Bitmap
import com.valdevio.bolt.android.R

class SelectedMarkerBitmapLoader(
    private val fragment: ChargerFragment,
    private val selectedMarkerWidth: Float,
    private val selectedMarkerHeight: Float
) {

    fun load(): Bitmap = fragment.resizeMapIcons(
        R.drawable.ic_grey_l1_ev_charging_socket_captive_selected,
        fragment.convertDipToPixels(selectedMarkerWidth),
        fragment.convertDipToPixels(selectedMarkerHeight)
    )
}
