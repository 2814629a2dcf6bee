/*
 * Gson-mapped response pairing an integer status with a BookingInternal read from JSON key data.
 */
package com.selviLix.android.data

import com.google.gson.annotations.SerializedName

data class EndBookingData(

    @SerializedName("status")
    val status: Int,

    @SerializedName("data")
    val bookingInternal: BookingInternal,
)
