/*
 * Gson-mapped reply to an OCPP charger trigger, where an integer status code and a message wrap a
 * data object carrying the result.
 */
package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

data class OcppTriggerChargerMeterValueModel (
    @SerializedName("data")
    val data : OcppTriggerCharger,
    @SerializedName("message")
    val message : String,
    @SerializedName("status")
    val status : Int,
){
    data class OcppTriggerCharger (
        @SerializedName("ok")
        val ok : Boolean?,
        @SerializedName("payload")
        val payload : Payload

    ){
        /**
         * The payload status is a nullable string, separate from the envelope's integer status
         * code.
         */
        data class Payload(
            @SerializedName("status")
            val status : String?,
        )
    }
}
