/*
 * Builds the NavDirections for actions leaving the charger details tab screen. Each factory wraps
 * one action id in ActionOnlyNavDirections, which carries no arguments, and the private
 * constructor leaves the companion functions as the only way in.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

public class ChargerDetailsTabFragmentDirections private constructor() {
  public companion object {
    public fun chargerDetailsTabFragmentToChargerEditTabFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.chargerDetailsTabFragment_to_chargerEditTabFragment)

    public fun chargerDetailsTabFragmentToChargerScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.chargerDetailsTabFragment_to_chargerScanFragment)

    public fun chargerDetailsTabFragmentToShareChargerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.chargerDetailsTabFragment_to_shareChargerFragment)
  }
}
