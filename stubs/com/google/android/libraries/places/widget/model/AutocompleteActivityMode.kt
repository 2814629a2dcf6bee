// Stand-in for Google Places' autocomplete screen mode (see ../Autocomplete.kt).
package com.google.android.libraries.places.widget.model

enum class AutocompleteActivityMode { FULLSCREEN, OVERLAY }
