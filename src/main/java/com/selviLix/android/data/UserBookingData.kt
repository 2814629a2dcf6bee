package com.selviLix.android.data

import com.google.gson.annotations.SerializedName

/**
 * A page of the user's bookings, each with its charger.
 */
data class UserBookingData(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val bookingInternals: List<BookingData>
)
