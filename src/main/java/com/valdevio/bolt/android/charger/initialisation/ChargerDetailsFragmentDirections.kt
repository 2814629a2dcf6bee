/*
 * Holds the navigation directions for ChargerDetailsFragment, built only through its companion.
 */
package com.valdevio.bolt.android.charger.initialisation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

/**
 * Directions for the [ChargerDetailsFragment].
 */
class ChargerDetailsFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries just the action id and no arguments.
         */
        fun actionChargerDetailsFragmentToLocationDetailsFragment(): NavDirections = ActionOnlyNavDirections(
            R.id.action_chargerDetailsFragment_to_locationDetailsFragment
        )
    }
}
