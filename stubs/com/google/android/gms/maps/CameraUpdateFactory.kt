// Stand-in for Google Maps' camera update factory (see MapView.kt); the served one needs Play services.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

object CameraUpdateFactory {
    @JvmStatic
    fun newCameraPosition(cameraPosition: CameraPosition): CameraUpdate = CameraUpdate { cameraPosition }

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate =
        CameraUpdate { CameraPosition.Builder(it).target(latLng).zoom(zoom).build() }
}
