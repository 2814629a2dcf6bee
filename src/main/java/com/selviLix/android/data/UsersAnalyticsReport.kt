/*
 * Groups four UserTimePeriodData blocks, read by Gson from the week, month, threeMonths and
 * sixMonths keys.
 */
package com.selviLix.android.data

import com.google.gson.annotations.SerializedName

data class UsersAnalyticsReport(
    @SerializedName("week")
    val week: UserTimePeriodData,

    @SerializedName("month")
    val month: UserTimePeriodData,

    @SerializedName("threeMonths")
    val threeMonths: UserTimePeriodData,

    @SerializedName("sixMonths")
    val sixMonths: UserTimePeriodData
)
