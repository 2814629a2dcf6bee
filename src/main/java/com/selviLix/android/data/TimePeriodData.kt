/*
 * Holds labels, booking and energy lists, plus daily booking peak, daily average and total
 * bookings.
 */
package com.selviLix.android.data

data class TimePeriodData(
    val labels: List<String>,
    val bookings: List<Int>,
    val energyConsumed: List<Float>,
    val maxBookingsInADay: Int,
    val averageBookingsPerDay: Float,
    val totalBookings: Int
)
