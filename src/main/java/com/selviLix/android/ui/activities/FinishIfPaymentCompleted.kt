/*
 * Calls finishActivity only when the booking's payment status counts as completed.
 */
package com.selviLix.android.ui.activities

suspend fun ChargerControlActivity.finishIfPaymentCompleted() {
    if (isPaymentCompleted(bookingObj.booking.paymentStatus)) {
        finishActivity()
    }
}
