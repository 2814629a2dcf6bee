/*
 * Gson model for an energy reading reply: a status code and message wrapping one Parcelable
 * OcppEnergy sample with its value, unit, measurand, location, context, format and soc.
 */
package com.selviLix.android.api.v3.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

class OcppEnergyModel(
    @SerializedName("data") val data: OcppEnergy,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Int
) {
    @Parcelize
    data class OcppEnergy(
        @SerializedName("value") val value: Float?,
        @SerializedName("context") val context: String,
        @SerializedName("format") val format: String,
        @SerializedName("measurand") val measurand: String,
        @SerializedName("location") val location: String,
        @SerializedName("unit") val unit: String,
        @SerializedName("soc") val soc: Float
    ) : Parcelable
}
