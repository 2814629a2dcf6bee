/*
 * For OCPP or isWifiOrSim chargers, shows the stopped views and then clears dialog state; other
 * chargers are untouched.
 */
package com.selviLix.android.ui.activities

fun ChargerControlActivity.updateStartChargingStoppedViews() {
    if (isChargerOcpp(bookingObj.chargerDetails) || isWifiOrSim(bookingObj.chargerDetails)) {
        showChargingStoppedViews()
        dialogViewModel.clearDialogState()
    }
}
