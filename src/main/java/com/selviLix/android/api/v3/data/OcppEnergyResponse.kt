/*
 * Gson model for the same energy reply, exposing its "data" object as ocppChargerData.
 */
package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

data class OcppEnergyResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("data") val ocppChargerData: OcppEnergyModel.OcppEnergy,
    @SerializedName("message") val message: String
)
