/*
 * Converts the charger data with boltChargerNetworkMapper and hands the result to the callback, if
 * one is set.
 */
package com.selviLix.android.managers

import com.selviLix.android.api.v3.data.ChargersModel

suspend fun BoltManager.notifyChargerUpdated(chargerUpdated: ChargersModel.ChargerData) {
    callback?.onChargerUpdated(boltChargerNetworkMapper(chargerUpdated))
}
