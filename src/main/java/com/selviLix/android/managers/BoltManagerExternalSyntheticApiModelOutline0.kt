/*
 * Casts any object to a nullable Geocoder.GeocodeListener; a non-null object of another type
 * throws ClassCastException.
 */
package com.selviLix.android.managers

import android.location.Geocoder

object BoltManagerExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun m(obj: Any?): Geocoder.GeocodeListener? {
        return obj as Geocoder.GeocodeListener?
    }
}
