// Stand-in for Google Places' place model (see com/google/android/libraries/places/api/Places.kt).
package com.google.android.libraries.places.api.model

class Place
