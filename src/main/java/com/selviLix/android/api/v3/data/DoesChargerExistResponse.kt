/*
 * Wraps the charger-exists reply: status, message and traceId, plus the data key as
 * doesChargerExist, which may be null.
 */
package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

data class DoesChargerExistResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val doesChargerExist: ChargerExistsResponseData?,
    @SerializedName("message")
    val message: String,
    @SerializedName("traceId")
    val traceId: String
)
