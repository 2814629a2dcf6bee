/*
 * Has the same JSON shape as OcppTriggerChargerMeterValueModel, but exposes the data key as
 * ocppTriggerChargerData and reuses that model's OcppTriggerCharger type.
 */
package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

data class OcppTriggerChargerMeterValueResponse (
    @SerializedName("status")
    val status : Int,
    @SerializedName("data")
    val ocppTriggerChargerData : OcppTriggerChargerMeterValueModel.OcppTriggerCharger,
    @SerializedName("message")
    val message : String
)
