/*
 * Shows the charging progress view when the current booking's charger is OCPP or passes
 * isWifiOrSim.
 */
package com.selviLix.android.ui.activities

fun ChargerControlActivity.updateChargingStoppedViews() {
    if (isChargerOcpp(bookingObj.chargerDetails) || isWifiOrSim(bookingObj.chargerDetails)) {
        showChargingProgressView()
    }
}
