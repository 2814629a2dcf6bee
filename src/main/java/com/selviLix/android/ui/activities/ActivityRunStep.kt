/*
 * Wraps the activity's run call as a separate suspendable step.
 */
package com.selviLix.android.ui.activities

class ActivityRunStep(private val activity: BoltLitePrivateBookingChargerControlActivity) {
    suspend fun run() {
        activity.run()
    }
}
