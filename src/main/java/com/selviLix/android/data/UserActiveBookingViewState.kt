package com.selviLix.android.data

/**
 * What the look-up for the booking just paid for found: the newest active booking, or none.
 */
sealed class UserActiveBookingViewState {

    data class ActiveBooking(val activeBookingData: BookingData?) : UserActiveBookingViewState()

    object Error : UserActiveBookingViewState()
}
