package com.valdevio.bolt.android.host.settlements.model

import com.google.gson.annotations.SerializedName

/**
 * Answer to a settlement cycle change; callers only check that a body came back.
 */
data class UpdateSettlementCycleResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: UpdateSettlementCycleRequest?,
)
