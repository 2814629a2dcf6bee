/*
 * Once a booking has ended, switches to the stopped views, then posts the booking-ended event.
 */
package com.selviLix.android.ui.activities

internal fun LitePublicChargerControlActivity.onEndBookingSucceeded() {
    showChargingStoppedViewsOnBookingEndedInDevice()
    postBookingEndedEventAndPrepareToCloseActivity()
}
