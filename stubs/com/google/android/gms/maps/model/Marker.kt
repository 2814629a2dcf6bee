// Stand-in for a Google Maps marker (see ../MapView.kt): keeps its position, image, title and tag.
package com.google.android.gms.maps.model

class Marker internal constructor(options: MarkerOptions) {
    var position: LatLng = options.position
    var title: String? = options.title
    var tag: Any? = null
    private var iconDescriptor: BitmapDescriptor? = options.icon
    val icon: BitmapDescriptor? get() = iconDescriptor
    internal var isOnMap = true
        private set

    fun setIcon(icon: BitmapDescriptor?) {
        iconDescriptor = icon
    }

    fun remove() {
        isOnMap = false
    }
}
