/*
 * Exposes one argument-free navigation action, from owner details to charger details, through a
 * companion factory on a class with a private constructor.
 */
package com.valdevio.bolt.android.charger.initialisation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class OwnerDetailsFragmentDirections private constructor() {
    companion object {
        fun actionOwnerDetailsFragmentToChargerDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_ownerDetailsFragment_to_chargerDetailsFragment)
    }
}
