/*
 * Suspending wrapper that re-fetches live booking details through updateLiveBookingDetails.
 */
package com.selviLix.android.ui.activities

suspend fun LitePublicChargerControlActivity.refreshLiveBookingDetails() {
    updateLiveBookingDetails()
}
