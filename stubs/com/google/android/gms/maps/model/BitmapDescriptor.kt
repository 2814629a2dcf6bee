// Stand-in for Google Maps' marker image handle (see ../MapView.kt): keeps the bitmap.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor internal constructor(val bitmap: Bitmap)
