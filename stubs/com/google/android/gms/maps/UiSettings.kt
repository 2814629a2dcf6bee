// Stand-in for Google Maps' UI settings (see MapView.kt): keeps the switches it is given.
package com.google.android.gms.maps

class UiSettings internal constructor() {
    var isMapToolbarEnabled = true
    var isRotateGesturesEnabled = true
    var isScrollGesturesEnabled = true
    var isZoomControlsEnabled = false
    var isZoomGesturesEnabled = true
}
