/*
 * Gson maps the response JSON onto this class. The "data" field may be absent, which leaves the
 * account null.
 */
package com.valdevio.bolt.android.host.payments.data

import com.google.gson.annotations.SerializedName

data class HostPaymentAccountResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message : String,
    @SerializedName("data")
    val hostPaymentAccountInternal: HostPaymentAccountInternal?,
)
