/*
 * Gson-mapped response carrying a status, a HostAnalyticsReport under key data, and a message
 * string.
 */
package com.selviLix.android.data

import com.google.gson.annotations.SerializedName

data class HostAnalyticsReportsData(
    @SerializedName("status")
    val status: Int,

    @SerializedName("data")
    val hostAnalyticsReport: HostAnalyticsReport,

    @SerializedName("message")
    val message: String,
)
