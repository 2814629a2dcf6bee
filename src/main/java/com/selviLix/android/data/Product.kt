/*
 * Describes a charger product model as Gson maps it from JSON. Power rating, current and voltage
 * come as UnitValue objects, and the createdAt and updatedAt timestamps stay plain strings. Unlike
 * Pricing, it is not Parcelable, so it cannot travel in a Bundle as is.
 */
package com.selviLix.android.data

import com.selviLix.android.api.v3.data.NearestChargersListModel.ChargersListData.ChargerType.UnitValue
import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("powerRating") val powerRating: UnitValue,
    @SerializedName("current") val current: UnitValue,
    @SerializedName("voltage") val voltage: UnitValue,
    @SerializedName("deleted") val deleted: Boolean,
    @SerializedName("modelName") val modelName: String,
    @SerializedName("modelId") val modelId: String,
    @SerializedName("manufacturerName") val manufacturerName: String,
    @SerializedName("mode") val mode: String,
    @SerializedName("communicationProtocol") val communicationProtocol: String,
    @SerializedName("connectorType") val connectorType: String,
    @SerializedName("createdAt")val createdAt: String,
    @SerializedName("updatedAt")val updatedAt: String
)
