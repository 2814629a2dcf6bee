/*
 * Passes the invoice data string unchanged to each registered callback.
 */
package com.selviLix.android.managers

internal fun BookingManager.notifyBookingInvoiceReceived(bookingInvoiceData: String) {
    callbacks.forEach { it.onBookingInvoiceReceived(bookingInvoiceData) }
}
