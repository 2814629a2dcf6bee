/*
 * Suspends while routing every dialog state to the activity's handler.
 */
package com.selviLix.android.ui.activities

suspend fun LitePublicChargerControlActivity.observeDialogState() {
    dialogViewModel.dialogState.collect(DialogStateCollectorLitePublic(this))
}
