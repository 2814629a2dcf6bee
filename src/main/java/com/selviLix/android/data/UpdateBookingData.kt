/*
 * Gson reads the booking update answer; status is a non-null Int, so a missing status parses as 0.
 */
package com.selviLix.android.data

import com.google.gson.annotations.SerializedName

data class UpdateBookingData(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val bookingInternal: BookingInternal?
)
