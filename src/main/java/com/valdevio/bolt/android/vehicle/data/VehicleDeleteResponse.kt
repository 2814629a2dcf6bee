/*
 * Gson model of the delete-vehicle reply, holding only status and message.
 */
package com.valdevio.bolt.android.vehicle.data

import com.google.gson.annotations.SerializedName

data class VehicleDeleteResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String
)
