/*
 * Exposes the one navigation action from the charger edit tabs screen, which leads to the charger
 * scan screen and carries no arguments.
 */
package com.valdevio.bolt.android.charger.initialisation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class ChargerEditTabsFragmentDirections private constructor() {
  companion object {
    fun actionEditChargerTabFragmentToChargerScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editChargerTabFragment_to_chargerScanFragment)
  }
}
