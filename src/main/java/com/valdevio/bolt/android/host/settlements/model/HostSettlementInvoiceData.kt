/*
 * Invoice reply parsed by Gson, which maps the JSON "data" key onto url.
 */
package com.valdevio.bolt.android.host.settlements.model

import com.google.gson.annotations.SerializedName

data class HostSettlementInvoiceData(
    @SerializedName("status") val status: Int,
    @SerializedName("data") val url: String,
    @SerializedName("message") val message : String
)
