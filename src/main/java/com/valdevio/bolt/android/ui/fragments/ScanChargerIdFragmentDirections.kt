/*
 * Navigation directions from the charger ID scan screen. Each factory method wraps one fixed
 * navigation action ID in ActionOnlyNavDirections and passes no arguments.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.valdevio.bolt.android.R

/**
 * The private constructor means callers use only the companion functions.
 */
class ScanChargerIdFragmentDirections private constructor() {
  companion object {
    public fun actionScanChargerIdFragmentToSearchingChargerBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanChargerIdFragment_to_searching_charger_bottomSheet)

    public fun actionScanChargerIdFragmentToBottomSheetSearchingSyncBookingFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_scanChargerIdFragment_to_bottomSheetSearchingSyncBookingFragment)
  }
}
