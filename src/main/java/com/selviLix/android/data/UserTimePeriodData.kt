/*
 * Holds one period's booking and expense statistics, read by Gson through the SerializedName keys.
 */
package com.selviLix.android.data

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a missing key can leave a non-null property null, and nothing
 * checks that labels, bookings and expenses have equal sizes.
 */
data class UserTimePeriodData(
    @SerializedName("labels")
    val labels: List<String>,

    @SerializedName("bookings")
    val bookings: List<Int>,

    @SerializedName("expenses")
    val expenses: List<Float>,

    @SerializedName("maxBookingsInADay")
    val maxBookingsInADay: Int,

    @SerializedName("averageBookingsPerDay")
    val averageBookingsPerDay: Float,

    @SerializedName("totalBookings")
    val totalBookings: Int,

    @SerializedName("maxExpenseInADay")
    val maxExpenseInADay: Float,

    @SerializedName("averageExpensePerDay")
    val averageExpensePerDay: Float,

    @SerializedName("totalExpenses")
    val totalExpenses: Float
)
