/*
 * Provides the argument-free navigation action from the add-charger scan screen to the
 * initialise-searching screen by wrapping the action ID in ActionOnlyNavDirections, which carries
 * an empty argument bundle.
 */
package com.valdevio.bolt.android.charger.initialisation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class ScanChargerFragmentDirections private constructor() {
    companion object {
        fun actionScanAddChargerFragmentToInitialiseSearchingAddChargerFragment():
                NavDirections =
            ActionOnlyNavDirections(R.id.action_scanAddChargerFragment_to_initialiseSearchingAddChargerFragment)

    }
}
