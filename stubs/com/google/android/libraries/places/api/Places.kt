// Stand-in for Google Places (com.google.android.libraries.places:places). The served 6.x is built with Kotlin
// metadata 2.4, which this build's compiler cannot read, and it is a Google service that needs Play services and
// network access to Google. Keeps the API key it is initialised with.
package com.google.android.libraries.places.api

import android.content.Context

object Places {
    var apiKey: String? = null
        private set

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }
}
