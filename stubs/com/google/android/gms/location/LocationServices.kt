// Stand-in for Google Play services' location entry point (com.google.android.gms:play-services-location; the served
// 21.0.1 hands out a client that needs Play services and never answers here). Hands out a client over the device's
// own LocationManager.
package com.google.android.gms.location

import android.content.Context

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        FusedLocationProviderClient(context.applicationContext)
}
