/*
 * Builds NavDirections for the three actions that leave the OTA progress screen. Each one wraps
 * only an action id, so a caller that needs arguments has to pass a bundle with the id instead.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

/**
 * The private constructor leaves the companion functions as the only entry.
 */
class OtaUpdateChargerProgressDirections private constructor() {
  companion object {
    fun actionOtaUpdateChargerProgressToOtaUpdateChargerFinalStep(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otaUpdateChargerProgress_to_otaUpdateChargerFinalStep)

    fun actionOtaUpdateChargerProgressToSearchingChargerForOtaFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otaUpdateChargerProgress_to_searchingChargerForOtaFragment)

    fun actionOtaToConfirmationDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ota_to_confirmationDialog)
  }
}
