package com.selviLix.android.ui.activities

/**
 * Collects the dialog state of the dialog view model with a collector bound to this activity.
 */
internal suspend fun ChargerControlActivity.observeDialogState() {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    dialogViewModel.dialogState.collect(DialogStateCollectorControl(this))
}
