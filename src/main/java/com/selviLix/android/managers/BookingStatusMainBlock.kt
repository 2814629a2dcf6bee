package com.selviLix.android.managers

/**
 * The looked-up booking is active, so its charging session has started.
 */
internal class BookingStatusMainBlock(private val manager: BookingManager) {
    fun run() {
        manager.notifyOcpiBookingSessionStarted()
    }
}
