/*
 * Holds a success message or error text; sealed, so a when over it is exhaustive.
 */
package com.selviLix.android.data

sealed class NearestChargerMessageViewState {
    data class Success(val message: String) : NearestChargerMessageViewState()
    data class Error(val errorMessage: String) : NearestChargerMessageViewState()
}
