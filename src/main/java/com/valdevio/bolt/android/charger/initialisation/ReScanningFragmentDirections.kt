/*
 * Provides the argument-free navigation action from the reconnect scan screen to the
 * initialise-searching screen; the private constructor leaves the companion factory as the only
 * way in.
 */
package com.valdevio.bolt.android.charger.initialisation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class ReScanningFragmentDirections private constructor() {
    companion object {
        fun actionReconnectScanAddChargerFragmentToInitialiseSearchingAddChargerFragment():
                NavDirections =
            ActionOnlyNavDirections(R.id.action_ReconnectScanAddChargerFragment_to_initialiseSearchingAddChargerFragment)
    }
}
