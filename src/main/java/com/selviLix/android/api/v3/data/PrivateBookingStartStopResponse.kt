/*
 * Holds a Gson-read reply made of an integer status and a text message.
 */
package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

data class PrivateBookingStartStopResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String
)
