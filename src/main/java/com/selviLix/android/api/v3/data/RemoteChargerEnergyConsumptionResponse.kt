/*
 * Gson fills an integer status, a float energy reading and a message from JSON.
 */
package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

data class RemoteChargerEnergyConsumptionResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("energyConsumed")
    val energyConsumed: Float,
    @SerializedName("message")
    val message: String
)
