/*
 * Models what a charger-access screen can show: an error message or the loaded access list.
 */
package com.selviLix.android.data

import com.selviLix.android.api.v3.data.ChargerAccessList
import java.util.ArrayList

/**
 * Being sealed, a when over these states can cover both cases without an else branch.
 */
sealed interface ChargerAccessViewState {
    data class Error(val errorMessage: String) : ChargerAccessViewState

    data class ChargerAccessListAvailable(
        val chargerAccessList: ArrayList<ChargerAccessList.ChargerAccess>
    ) :
        ChargerAccessViewState
}
