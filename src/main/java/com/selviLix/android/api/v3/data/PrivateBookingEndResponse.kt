/*
 * Gson reply for ending a private booking, with a status code, a message and a charger status. The
 * energy value and its validity flag are nullable and default to null.
 */
package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

data class PrivateBookingEndResponse(
    @SerializedName("statusCode") val statusCode: Int,
    @SerializedName("message") val message: String,
    @SerializedName("chargerStatus") val chargerStatus: String,
    @SerializedName("energyConsumed") val energyConsumed: Float? = null,
    @SerializedName("isValidEnergyConsumedVal") val isValidEnergyConsumedVal: Boolean? = null
)
