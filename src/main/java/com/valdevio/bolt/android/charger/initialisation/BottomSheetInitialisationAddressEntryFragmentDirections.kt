/*
 * Builds the navigation action from the address entry sheet to the location details screen; the
 * action takes no arguments, so it carries only its id.
 */
package com.valdevio.bolt.android.charger.initialisation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class BottomSheetInitialisationAddressEntryFragmentDirections private constructor() {
  companion object {
    fun actionShowAddressEntryScreenToChargerInitialisationLocationDetailsFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_showAddressEntryScreen_to_chargerInitialisationLocationDetailsFragment)
  }
}
