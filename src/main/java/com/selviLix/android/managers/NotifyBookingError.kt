/*
 * Sends the same fixed booking-failure message to each callback's onError.
 */
package com.selviLix.android.managers

internal fun BookingManager.notifyBookingError() {
    callbacks.forEach { it.onError("Failed to book charger") }
}
