/*
 * Gson model of the add-vehicle reply. It holds status, message and a data object with an optional
 * _id and the vehicle list, which reuses VehicleListResponse.VehicleData.
 */
package com.valdevio.bolt.android.vehicle.data

import com.google.gson.annotations.SerializedName

data class VehicleAddResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val responseData: ResponseData,
    @SerializedName("message")
    val message: String
) {
    data class ResponseData(
        @SerializedName("_id")
        val _id: String? = null,
        @SerializedName("vehicles")
        val vehicleData: List<VehicleListResponse.VehicleData>
    )
}
