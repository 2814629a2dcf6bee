/*
 * Gson model pairing a payment type with a transaction id; both are nullable and default to null.
 */
package com.valdevio.bolt.android.wallet

import com.google.gson.annotations.SerializedName

data class WalletTransactionPaymentDetails(

    @SerializedName("type")

    val type: String? = null,

    @SerializedName("transactionId")

    val transactionId: String? = null

)
