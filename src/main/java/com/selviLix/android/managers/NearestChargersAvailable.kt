/*
 * Converts each charger record into a map entry with the manager's mapper, in input order, then
 * delivers the whole list to the callback in one call.
 */
package com.selviLix.android.managers

import com.selviLix.android.api.v3.data.NearestChargersListModel
import com.selviLix.android.api.v3.data.NearestChargersListOnMap

internal class NearestChargersAvailable(private val chargersData: List<NearestChargersListModel.ChargersListData>, private val manager: BoltManager) {
    fun run() {
        val nearestChargersList = mutableListOf<NearestChargersListOnMap>()
        chargersData.forEach {
            nearestChargersList.add(manager.boltNearestChargersListNetworkMapper(it))
        }
        // An empty input list still delivers an empty list here.
        manager.callback?.onNearestChargersListAvailable(nearestChargersList)
    }
}
