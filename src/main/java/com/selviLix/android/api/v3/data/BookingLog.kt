package com.selviLix.android.api.v3.data

/**
 * One entry of a booking's log, as handed to BookingManager.Callback.onBookingLogsAvailable.
 */
class BookingLog
