/*
 * Wraps a server reply: numeric status, message, and an optional account parsed from the "data"
 * key.
 */
package com.selviLix.android.data

import com.google.gson.annotations.SerializedName

data class PaymentAccountResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String,
    @SerializedName("data") val paymentAccountInternal: PaymentAccountInternal?
)
