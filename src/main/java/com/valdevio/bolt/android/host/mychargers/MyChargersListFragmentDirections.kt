/*
 * Supplies the navigation action from the my-chargers list to the first OTA update step as a
 * NavDirections object with no arguments.
 */
package com.valdevio.bolt.android.host.mychargers

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class MyChargersListFragmentDirections private constructor() {
  companion object {
    fun actionMyChargerFragmentListToOtaUpdateChargerStepOne(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myChargerFragmentList_to_otaUpdateChargerStepOne)
  }
}
