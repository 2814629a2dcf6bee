// Stand-in for Google Places' place model (see com/google/android/libraries/places/api/Places.kt).
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place(val id: String? = null, val name: String? = null, val latLng: LatLng? = null) {
    enum class Field { ID, NAME, LAT_LNG }
}
