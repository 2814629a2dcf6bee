/*
 * Gson model for a response whose data array is read as a list of ChargersModel.ChargerData.
 */
package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

data class GetAllChargers(
    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val chargers: List<ChargersModel.ChargerData> = ArrayList(),
    @SerializedName("message")
    val message: String,
)
