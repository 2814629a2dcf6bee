/*
 * Clears the dialog state, then shows either the charging progress view or the stopped views,
 * depending on charger status.
 */
package com.selviLix.android.ui.activities

suspend fun BoltLitePrivateBookingChargerControlActivity.clearStartChargingDialogStateAndShowChargingViews(){

    dialogViewModel.clearDialogState()

    if (isChargerStatusCharging()) {
        showChargingProgressView()
    } else {
        showChargingStoppedViews()
    }
}
