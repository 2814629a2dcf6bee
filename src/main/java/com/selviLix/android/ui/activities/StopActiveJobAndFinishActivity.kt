package com.selviLix.android.ui.activities

/**
 * Stop active job first then finish activity
 */
suspend fun BoltLitePrivateBookingChargerControlActivity.stopActiveJobAndFinishActivity(){
    // The job is stopped before the activity finishes, not after.
    stopActiveJob()
    finishActivity()
}
