/*
 * Maps a Gson response with status, data and message keys to typed fields.
 */
package com.selviLix.android.data

import com.google.gson.annotations.SerializedName

data class BookChargerData(
    @SerializedName("status") val status: Int,
    @SerializedName("data") val bookingInternal: BookingData,
    @SerializedName("message") val message: String
)
