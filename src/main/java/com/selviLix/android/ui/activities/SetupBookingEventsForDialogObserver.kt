package com.selviLix.android.ui.activities

/**
 * Collect dialog state changes and hand them to the activity
 */
suspend fun BoltLitePrivateBookingChargerControlActivity.setupBookingEventsForDialogObserver() {
    // Suspends while the flow keeps emitting, so code after this call waits until collection ends.
    dialogViewModel.dialogState.collect(
        DialogStateCollector(this)
    )
}
