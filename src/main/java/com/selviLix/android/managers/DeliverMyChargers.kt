/*
 * Maps the user's chargers, saves the lite ones to preferences on an IO coroutine and hands the
 * full list to the callback without waiting for the save.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.ChargersModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun BoltManager.deliverMyChargers(
    scope    : CoroutineScope,
    chargers : List<ChargersModel.ChargerData>,
    boltUser : BoltUser
) {
    val boltChargers       : MutableList<BoltCharger> = mutableListOf()
    val liteBoltChargers   : MutableList<BoltCharger> = mutableListOf()

    chargers.forEach { charger ->
        val boltCharger = boltChargerNetworkMapper(charger)

        // Lite chargers go to both lists, so the callback list holds every mapped charger.
        if (isBoltLiteCharger(charger)) {
            liteBoltChargers.add(boltCharger)
        }
        boltChargers.add(boltCharger)
    }

    // Lite chargers are stored in the preferences in the background.
    try {
        scope.launch(Dispatchers.IO) {
            mainRepositoryV3.addMyBoltLiteChargersToPrefs(
                boltUser.context,
                liteBoltChargers
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // Runs right after launch returns, so the save may still be in progress.
    callback?.onMyChargersAvailable(boltChargers)
}
