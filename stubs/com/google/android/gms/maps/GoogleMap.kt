// Stand-in for Google Maps' map handle (see MapView.kt): no rendering; it keeps the camera, markers, circles, style
// and settings the code sets, and tells its listeners as a map does (camera idle after a move, marker and map taps).
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap internal constructor(private val view: MapView) {

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnMapClickListener {
        fun onMapClick(point: LatLng)
    }

    var cameraPosition: CameraPosition = CameraPosition.Builder().target(LatLng(0.0, 0.0)).zoom(2f).build()
        private set

    val uiSettings = UiSettings()

    val projection: Projection get() = Projection(cameraPosition, view.width, view.height, view.resources.displayMetrics.density)

    /** What is on the map now, in the order it was added. */
    val markers: List<Marker> get() = markerList.filter { it.isOnMap }
    private val markerList = mutableListOf<Marker>()
    private val circles = mutableListOf<Circle>()
    var mapStyle: MapStyleOptions? = null
        private set

    private var onCameraIdleListener: OnCameraIdleListener? = null
    private var onMarkerClickListener: OnMarkerClickListener? = null
    private var onMapClickListener: OnMapClickListener? = null

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        onCameraIdleListener = listener
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        onMarkerClickListener = listener
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        onMapClickListener = listener
    }

    fun setMapStyle(style: MapStyleOptions?): Boolean {
        mapStyle = style
        return true
    }

    /** Moves at once; the camera then comes to rest, so the idle listener is told. */
    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.apply(cameraPosition)
        onCameraIdleListener?.onCameraIdle()
    }

    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun addMarker(options: MarkerOptions): Marker = Marker(options).also { markerList += it }

    fun addCircle(options: CircleOptions): Circle = Circle(options).also { circles += it }

    fun clear() {
        markerList.forEach { it.remove() }
        markerList.clear()
        circles.clear()
    }

    /** A user's tap on a marker: the click listener decides; unhandled taps do nothing more here. */
    fun tapMarker(marker: Marker): Boolean = onMarkerClickListener?.onMarkerClick(marker) ?: false

    /** A user's tap on the map away from any marker. */
    fun tapMap(point: LatLng) {
        onMapClickListener?.onMapClick(point)
    }
}
