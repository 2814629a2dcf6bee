package com.selviLix.android.managers

/**
 * The booking's status could not be read, so the booking is reported as failed.
 */
internal class BookingStatusErrorBlock(private val manager: BookingManager) {
    fun run() {
        manager.notifyBookingError()
    }
}
