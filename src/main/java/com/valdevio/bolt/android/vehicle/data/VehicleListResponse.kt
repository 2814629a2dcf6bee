/*
 * Gson-mapped vehicle list reply: status, message and vehicle entries, each optionally holding a
 * catalog vehicle or a custom vehicle.
 */
package com.valdevio.bolt.android.vehicle.data

import com.selviLix.android.api.v3.data.ChargerVehicleModel
import com.google.gson.annotations.SerializedName

data class VehicleListResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("data") val vehicleData: List<VehicleData>,
    @SerializedName("message") val message: String
) {
    /**
     * With no default for companyModel there is no no-argument constructor, so Gson may skip the
     * constructor and leave companyModel null despite its non-null type.
     */
    data class VehicleData(
        @SerializedName("_id") val _id: String? = null,
        @SerializedName("img") val img: String? = null,
        @SerializedName("nickname") val nickname: String? = null,
        @SerializedName("companyModel") val companyModel: String,
        @SerializedName("registrationNumber") val registrationNumber: String? = null,
        @SerializedName("vehicle") val vehicle: ChargerVehicleModel.ChargerVehicleModel_2? = null,
        @SerializedName("customVehicle") val customVehicle: MyVehicleCustomVehicleObject? = null
    )

    enum class VEHICLE_TYPE {
        TWO_WHEELER,
        THREE_WHEELER,
        FOUR_WHEELER
    }
}
