/*
 * Sends a fixed invoice-fetch failure message to each registered callback.
 */
package com.selviLix.android.managers

internal fun BookingManager.notifyBookingInvoiceFailed() {
    callbacks.forEach { it.onBookingInvoiceFailed("Failed to fetch invoice") }
}
