/*
 * Gives action-only navigation directions for the two routes leaving the charger connection
 * screen, owner initialisation and charger editing, neither carrying arguments.
 */
package com.valdevio.bolt.android.charger.initialisation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.valdevio.bolt.android.R

public class ChargerConnectionFragmentDirections private constructor() {
  public companion object {
    public
        /**
         * Carries no arguments, unlike the fragment's own navigation along this action, which
         * passes a chargerId bundle.
         */
        fun actionChargerConnectionFragmentToInitialisationOwnerFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_chargerConnectionFragment_to_initialisationOwnerFragment)

    public
        fun actionChargerConnectionFragmentToEditChargerFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_chargerConnectionFragment_to_editChargerFragment)
  }
}
