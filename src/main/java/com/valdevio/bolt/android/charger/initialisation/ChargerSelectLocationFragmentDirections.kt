/*
 * Wraps the single navigation action from the location selection step to the address entry screen
 * as argument-free directions; the class itself cannot be instantiated.
 */
package com.valdevio.bolt.android.charger.initialisation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class ChargerSelectLocationFragmentDirections private constructor() {
    companion object {
        fun actionLocationDetailsFragmentToAddressEntryScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_locationDetailsFragment_to_AddressEntryScreen)
    }
}
