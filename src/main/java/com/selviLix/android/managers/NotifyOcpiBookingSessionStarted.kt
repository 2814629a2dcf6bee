/*
 * Calls onOcpiBookingSessionStarted on each registered callback, passing no data.
 */
package com.selviLix.android.managers

internal fun BookingManager.notifyOcpiBookingSessionStarted() {
    callbacks.forEach { it.onOcpiBookingSessionStarted() }
}
