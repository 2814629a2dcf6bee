/*
 * Provides argument-free navigation actions that both end on the charger create success screen,
 * one from the communication mode step and one from the certificate write step. The class cannot
 * be instantiated, so callers use the companion functions.
 */
package com.valdevio.bolt.android.charger.initialisation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class ChargerInitialisationCommunicationFragmentDirections private constructor() {
  companion object {
    fun actionCommunicationModeToChargerCreateSuccessFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_CommunicationMode_to_chargerCreateSuccessFragment)

    fun actionCertificateWriteToChargerCreateSuccessFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_CertificateWrite_to_chargerCreateSuccessFragment)
  }
}
