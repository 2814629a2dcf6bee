package com.valdevio.bolt.android.booking

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.widget.AutoCompleteTextView
import android.widget.RadioButton
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.selviLix.android.api.v3.data.BoltChargersOnMap
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.login.HomeScreens
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** A user signed in with [phone] on the map, the device near the test chargers; returns the map. */
fun HomeScreens.openMap(phone: String): GoogleMap {
    shadowOf(app as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val locationManager = app.getSystemService(LocationManager::class.java)
    shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 12.9720
        longitude = 77.5950
        time = System.currentTimeMillis()
    })
    signIn(backend.state.createUser(phone = phone))
    openHome()
    go(R.id.chargerFragment)
    var map: GoogleMap? = null
    view<MapView>(R.id.charger_map_view).getMapAsync { map = it }
    assertTrue(waitUntil { map != null })
    return map!!
}

/** The ids of the chargers the map shows as markers, sorted. */
fun GoogleMap.chargerIds() = markers.mapNotNull { (it.tag as? BoltChargersOnMap)?.charger?.chargerId }.sorted()

/** On the booking screen, presses the vehicle type [typeButton] as a user does and picks the first vehicle offered. */
fun HomeScreens.chooseVehicle(typeButton: Int): AutoCompleteTextView {
    view<RadioButton>(typeButton).apply {
        isPressed = true
        performClick()
        isPressed = false
    }
    val vehicles = view<AutoCompleteTextView>(R.id.vehicleTextView)
    vehicles.performClick()
    vehicles.onItemClickListener.onItemClick(null, null, 0, 0)
    return vehicles
}
