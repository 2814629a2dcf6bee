/*
 * Gson maps a JSON reply into a status code, a message and a nested charger record that is read
 * from the key data.
 */
package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

data class RemoteChargerStatusResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val chargerData: ChargerData,
    @SerializedName("message")
    val message: String
) {
    /**
     * Every field except connectors defaults to null, so building one in code needs only the
     * connector list.
     */
    data class ChargerData(
        @SerializedName("chargerId")
        val chargerId: String? = null,
        @SerializedName("chargerName")
        val chargerName: String? = null,
        @SerializedName("modelId")
        val modelId: String? = null,
        @SerializedName("usageType")
        val usageType: String? = null,
        @SerializedName("chargerStatus")
        val chargerStatus: String? = null,
        @SerializedName("connectors")
        val connectors: List<ChargersModel.ChargerData.Charger.Connectors>
    )
}
