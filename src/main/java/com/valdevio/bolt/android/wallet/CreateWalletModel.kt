/*
 * Gson model for a wallet-creation response: an envelope with status, message and trace id around
 * a Details object of wallet fields. Each property is bound to its JSON key by @SerializedName, so
 * Kotlin names such as v can differ from keys such as __v. The trace key here is the lowercase
 * traceid. CreateWalletModelKt turns Details into a Wallet.
 */
package com.valdevio.bolt.android.wallet

import com.google.gson.annotations.SerializedName

data class CreateWalletModel(
    @SerializedName("data")
    val details: Details,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("traceid")
    val traceid: String
) {
    data class Details(
        @SerializedName("customerId")
        val customerId: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("_id")
        val _id: String,
        @SerializedName("timestamp")
        val timestamp: String,
        @SerializedName("__v")
        val v: Int,
        @SerializedName("walletBalance")
        val walletBalance: Float,
        @SerializedName("pendingAmount")
        val pendingAmount: Float,
        @SerializedName("availableBalance")
        val availableBalance: Float,
        @SerializedName("totalAmountAddedInCurrentMonth")
        val totalAmountAddedInCurrentMonth: Float
    )
}
