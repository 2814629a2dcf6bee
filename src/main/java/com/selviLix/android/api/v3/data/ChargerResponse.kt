/*
 * Wraps a status, a message and one ChargersModel.ChargerData read from "data", which is null when
 * that key is absent.
 */
package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

data class ChargerResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("data") val charger: ChargersModel.ChargerData?,
    @SerializedName("message") val message: String
)
