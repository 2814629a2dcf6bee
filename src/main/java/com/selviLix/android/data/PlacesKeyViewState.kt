/*
 * Two view states: a places key, or an error message.
 */
package com.selviLix.android.data

interface PlacesKeyViewState {
    data class PlacesKeyAvailable(val placesKey: String): PlacesKeyViewState
    data class PlacesKeyError(val errorMessage: String) : PlacesKeyViewState
}
