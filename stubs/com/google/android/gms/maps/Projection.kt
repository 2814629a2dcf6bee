// Stand-in for Google Maps' projection (see MapView.kt): the region the camera shows, worked out from its target and
// zoom as Web Mercator tiles of 256 dp, for a view of the given size (or a phone screen before layout).
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

class Projection internal constructor(
    private val camera: CameraPosition,
    widthPx: Int,
    heightPx: Int,
    density: Float
) {
    private val widthDp = if (widthPx > 0) widthPx / density else 360f
    private val heightDp = if (heightPx > 0) heightPx / density else 640f

    val visibleRegion: VisibleRegion
        get() {
            val worldDp = 256.0 * 2.0.pow(camera.zoom.toDouble())
            val centreX = (camera.target.longitude + 180.0) / 360.0 * worldDp
            val centreY = mercatorY(camera.target.latitude) * worldDp
            fun at(dx: Double, dy: Double) = LatLng(latitude((centreY + dy) / worldDp), (centreX + dx) / worldDp * 360.0 - 180.0)
            val nearLeft = at(-widthDp / 2.0, heightDp / 2.0)
            val nearRight = at(widthDp / 2.0, heightDp / 2.0)
            val farLeft = at(-widthDp / 2.0, -heightDp / 2.0)
            val farRight = at(widthDp / 2.0, -heightDp / 2.0)
            return VisibleRegion(nearLeft, nearRight, farLeft, farRight, LatLngBounds(nearLeft, farRight))
        }

    private fun mercatorY(latitude: Double): Double {
        val phi = Math.toRadians(latitude.coerceIn(-85.0, 85.0))
        return (1.0 - ln(tan(PI / 4 + phi / 2)) / PI) / 2.0
    }

    private fun latitude(y: Double): Double = Math.toDegrees(2 * atan(exp(PI * (1 - 2 * y))) - PI / 2)
}
