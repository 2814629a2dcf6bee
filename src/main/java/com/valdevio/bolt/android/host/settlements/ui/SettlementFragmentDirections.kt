/*
 * Builds argument-free navigation directions for the two actions that leave the settlement screen.
 * The private constructor leaves the class only as a holder for these companion functions.
 */
package com.valdevio.bolt.android.host.settlements.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class SettlementFragmentDirections private constructor() {
  public companion object {
    public fun actionSettlementFragmentToSettlementDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settlementFragment_to_settlementDetailsFragment)

    public fun actionSettlementFragmentToEditSettlementCycleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settlementFragment_to_editSettlementCycleFragment)
  }
}
