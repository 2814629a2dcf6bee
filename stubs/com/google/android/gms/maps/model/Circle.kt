// Stand-in for a Google Maps circle (see ../MapView.kt): keeps its centre and radius.
package com.google.android.gms.maps.model

class Circle internal constructor(options: CircleOptions) {
    val center: LatLng? = options.center
    val radius: Double = options.radius
}
