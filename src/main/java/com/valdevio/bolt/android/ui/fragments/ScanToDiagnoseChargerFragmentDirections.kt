/*
 * Holds one direction, from the scan-to-diagnose screen to charger diagnostics. It is built
 * without arguments, unlike the chargerId bundle that the fragment passes.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.valdevio.bolt.android.R

class ScanToDiagnoseChargerFragmentDirections private constructor() {
  companion object {
    public fun actionScanToDiagnoseToChargerDiagnosticsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanToDiagnose_to_chargerDiagnosticsFragment)
  }
}
