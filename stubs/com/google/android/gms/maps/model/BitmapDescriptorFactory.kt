// Stand-in for Google Maps' marker image factory (see ../MapView.kt); the served one needs Play services.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap): BitmapDescriptor = BitmapDescriptor(image)
}
