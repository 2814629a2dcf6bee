package com.selviLix.android.ui.activities

/**
 * Clear the current dialog state
 */
suspend fun BoltLitePrivateBookingChargerControlActivity.clearStartChargingDialogState(){
    dialogViewModel.clearDialogState()
}
