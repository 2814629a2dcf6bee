package com.selviLix.android.api.request

import com.google.gson.annotations.SerializedName

/**
 * Asks an OCPP charger to send a message now, e.g. "MeterValues" for a fresh energy reading.
 */
data class OcppTriggerRequest(
    @SerializedName("chargerId") val chargerId: String,
    @SerializedName("requestedMessage") val requestedMessage: String
)
