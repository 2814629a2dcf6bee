// Stand-in for Google Play services' fused location client (see LocationServices.kt): answers from the device's
// LocationManager, the freshest fix of its providers. The served LocationRequest, LocationCallback and LocationResult
// are used as they are.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

@SuppressLint("MissingPermission")
class FusedLocationProviderClient internal constructor(private val context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = HashMap<LocationCallback, LocationListener>()

    val lastLocation: Task<Location?>
        get() = Tasks.forResult(freshestFix())

    /**
     * This stub ignores priority and cancellationToken and returns a task that already holds the
     * newest last-known fix, while Play services' client may go and get a fresh location.
     */
    fun getCurrentLocation(priority: Int, cancellationToken: CancellationToken?): Task<Location?> =
        Tasks.forResult(freshestFix())

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void?> {
        removeLocationUpdates(callback)
        val listener = LocationListener { location -> callback.onLocationResult(LocationResult.create(listOf(location))) }
        listeners[callback] = listener
        for (provider in locationManager.getProviders(true)) {
            locationManager.requestLocationUpdates(provider, request.intervalMillis, 0f, listener, looper ?: Looper.getMainLooper())
        }
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        listeners.remove(callback)?.let { locationManager.removeUpdates(it) }
        return Tasks.forResult(null)
    }

    private fun freshestFix(): Location? =
        locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
}
