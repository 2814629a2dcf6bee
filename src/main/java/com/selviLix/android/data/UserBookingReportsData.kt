package com.selviLix.android.data

import com.google.gson.annotations.SerializedName

/**
 * The user's booking and expense figures per period, under "data".
 */
data class UserBookingReportsData(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val usersAnalyticsReport: UsersAnalyticsReport?
)
