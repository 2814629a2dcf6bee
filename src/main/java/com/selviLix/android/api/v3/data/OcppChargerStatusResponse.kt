/*
 * Gson model for the same charger status reply, exposing the "data" object as
 * ocppChargerStatusData.
 */
package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

data class OcppChargerStatusResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("data") val ocppChargerStatusData: OcppChargerStatusModel.OcppChargerStatus,
    @SerializedName("message") val message: String
)
