/*
 * Gson model for a charger status reply: a status code and message wrapping one OcppChargerStatus,
 * which holds the charger's identity fields and a list of connectors typed with ChargersModel's
 * connector class.
 */
package com.selviLix.android.api.v3.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

class OcppChargerStatusModel(
    @SerializedName("data") val data: OcppChargerStatus,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Int
) {
    @Parcelize
    data class OcppChargerStatus(
        @SerializedName("chargerId") val chargerId: String?,
        @SerializedName("chargerName") val chargerName: String?,
        @SerializedName("modelId") val modelId: String?,
        @SerializedName("usageType") val usageType: String?,
        @SerializedName("connectors") val connectors: List<ChargersModel.ChargerData.Charger.Connectors>
    ) : Parcelable
}
