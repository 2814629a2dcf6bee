/*
 * Maps a clustered map response into two lists, single chargers and clusters, and hands both to
 * the callback in one call.
 */
package com.selviLix.android.managers

import com.selviLix.android.api.v3.data.BoltChargersOnMap
import com.selviLix.android.api.v3.data.ChargerClusterResponse

internal fun BoltManager.deliverChargers(
    chargersData: ChargerClusterResponse.ClusteredData
) {
    val chargers     : MutableList<BoltChargersOnMap> = mutableListOf()
    val chargersType1: MutableList<BoltChargersOnMap> = mutableListOf()

    chargersData.chargers.forEach { charger ->
        chargers.add(boltChargersOnMapNetworkMapper(charger))
    }

    // Clusters go through the same mapper as single chargers, so both lists hold the same element
    // type.
    chargersData.clusters.forEach { charger ->
        chargersType1.add(boltChargersOnMapNetworkMapper(charger))
    }

    // Clusters are handed over first, single chargers second.
    callback?.onChargersAvailable(
        chargersType1,
        chargers,
    )
}
