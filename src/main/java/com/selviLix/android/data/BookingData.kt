/*
 * Pairs a booking with its charger's details; Gson maps the JSON keys "booking" and
 * "chargerDetails" onto the two non-null properties.
 */
package com.selviLix.android.data

import com.selviLix.android.api.v3.data.ChargersModel
import com.google.gson.annotations.SerializedName

data class BookingData(
    @SerializedName("booking")
    val booking: BookingInternal,
    @SerializedName("chargerDetails")
    val chargerDetails: ChargersModel.ChargerData
)
