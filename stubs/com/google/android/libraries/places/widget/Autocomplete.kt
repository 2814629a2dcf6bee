// Stand-in for Google Places' place search screen (see ../api/Places.kt): the search itself is Google's service, so
// the intent asks whoever answers it for a place, and the chosen place comes back in the result's extras.
package com.google.android.libraries.places.widget

import android.content.Context
import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

object Autocomplete {
    const val ACTION_SEARCH_PLACE = "com.google.android.libraries.places.SEARCH_PLACE"
    const val EXTRA_PLACE_ID = "place_id"
    const val EXTRA_PLACE_NAME = "place_name"
    const val EXTRA_PLACE_LATITUDE = "place_latitude"
    const val EXTRA_PLACE_LONGITUDE = "place_longitude"

    class IntentBuilder(private val mode: AutocompleteActivityMode, private val fields: List<Place.Field>) {
        fun build(context: Context): Intent = Intent(ACTION_SEARCH_PLACE)
            .putExtra("mode", mode.name)
            .putExtra("fields", fields.map { it.name }.toTypedArray())
    }

    @JvmStatic
    fun getPlaceFromIntent(intent: Intent): Place {
        val latLng = if (intent.hasExtra(EXTRA_PLACE_LATITUDE) && intent.hasExtra(EXTRA_PLACE_LONGITUDE)) {
            LatLng(intent.getDoubleExtra(EXTRA_PLACE_LATITUDE, 0.0), intent.getDoubleExtra(EXTRA_PLACE_LONGITUDE, 0.0))
        } else null
        return Place(intent.getStringExtra(EXTRA_PLACE_ID), intent.getStringExtra(EXTRA_PLACE_NAME), latLng)
    }
}
