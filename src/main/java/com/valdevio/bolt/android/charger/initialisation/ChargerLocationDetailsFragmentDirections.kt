/*
 * Builds argument-free navigation directions for two actions: one from location details to the
 * charger-created success screen, and one from the address location screen to communication
 * details. The private constructor leaves the companion factories as the only way to get them.
 */
package com.valdevio.bolt.android.charger.initialisation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class ChargerLocationDetailsFragmentDirections private constructor() {
    companion object {
        fun actionLocationDetailsToChargerCreateSuccessFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_LocationDetails_to_chargerCreateSuccessFragment)

        fun actionAddressLocationScreenToChargerCommunicationDetailsFragment():
                NavDirections =
            ActionOnlyNavDirections(R.id.action_AddressLocationScreen_to_chargerCommunicationDetailsFragment)
    }
}
