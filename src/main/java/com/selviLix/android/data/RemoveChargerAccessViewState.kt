/*
 * Result states for removing charger access: a success flag or an error message.
 */
package com.selviLix.android.data

interface RemoveChargerAccessViewState {
    data class ChargerAccessRemoved(val success: Boolean): RemoveChargerAccessViewState
    data class Error(val errorMessage: String): RemoveChargerAccessViewState
}
