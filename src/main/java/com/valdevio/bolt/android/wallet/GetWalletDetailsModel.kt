/*
 * Gson model for a wallet-details response, shaped like CreateWalletModel but reading its trace id
 * from the traceId key. Data carries identifiers, a timestamp and Float balance amounts, and
 * @SerializedName ties each property to its JSON key, such as v to __v. GetWalletDetailsModelKt
 * turns Data into a Wallet.
 */
package com.valdevio.bolt.android.wallet

import com.google.gson.annotations.SerializedName

data class GetWalletDetailsModel(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("traceId")
    val traceId: String,
) {
    data class Data(
        @SerializedName("customerId")
        val customerId: String,
        @SerializedName("_id")
        val _id: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("timestamp")
        val timestamp: String,
        @SerializedName("__v")
        val v: Int,
        @SerializedName("walletBalance")
        val walletBalance: Float,
        @SerializedName("availableBalance")
        val availableBalance: Float,
        @SerializedName("pendingAmount")
        val pendingAmount: Float,
        @SerializedName("totalAmountAddedInCurrentMonth")
        val totalAmountAddedInCurrentMonth: Float
    )
}
