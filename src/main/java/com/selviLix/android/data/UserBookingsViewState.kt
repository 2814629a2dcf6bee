/*
 * Models the results a bookings screen can receive as a sealed hierarchy, so a when over it can be
 * exhaustive; four cases carry data and two singleton objects carry no details.
 */
package com.selviLix.android.data

sealed class UserBookingsViewState {
    
    data class UsersBookingsList(
        val bookingsList: List<Booking>,
        val totalBookingsCount: Int
    ) : UserBookingsViewState()

    data class UserReportsDataReceived(
        val usersBookingsReportList: List<Booking>
    ) : UserBookingsViewState()

    data class ActiveBookings(
        val activeBookings: List<Booking>
    ) : UserBookingsViewState()

    data class UserAnalyticsDataReceived(
        val usersAnalyticsReportList: UsersAnalyticsReport
    ) : UserBookingsViewState()

    /**
     * This object is distinct from Error, so analytics failures can be told apart from other
     * failures.
     */
    object UserAnalyticsReportError : UserBookingsViewState()

    object Error : UserBookingsViewState()

}
