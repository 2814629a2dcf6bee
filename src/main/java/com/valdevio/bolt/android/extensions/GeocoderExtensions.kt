package com.valdevio.bolt.android.extensions

import android.location.Address
import android.location.Geocoder
import android.os.Build
import java.io.IOException

/**
 * Looks up the first address at a point and hands it to [onAddress], or null when there is none or
 * the lookup fails. From API 33 the platform answers through its listener; before that the lookup
 * runs on the calling thread.
 */
fun Geocoder.getAddress(latitude: Double, longitude: Double, onAddress: (Address?) -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) {
                onAddress(addresses.firstOrNull())
            }

            override fun onError(errorMessage: String?) {
                onAddress(null)
            }
        })
    } else {
        @Suppress("DEPRECATION")
        val address = try {
            getFromLocation(latitude, longitude, 1)?.firstOrNull()
        } catch (e: IOException) {
            null
        }
        onAddress(address)
    }
}
