/*
 * Stores the first connector's status as chargerAvailability, fetches energy consumption when that
 * status counts as charging, and updates the charging views to match.
 */
package com.selviLix.android.ui.activities

import com.selviLix.android.api.v3.data.OcppChargerStatusModel

suspend fun ChargerControlActivity.updateOcppChargerStatus(chargerStatus: OcppChargerStatusModel.OcppChargerStatus?) {
    chargerAvailability = (chargerStatus?.connectors?.get(0)
        ?.status)
    if (isOcppInChargingState(chargerAvailability!!)) {
        getOcppEnergyConsumption()
    }
    toggleOcppChargingViews(chargerAvailability!!)
}
