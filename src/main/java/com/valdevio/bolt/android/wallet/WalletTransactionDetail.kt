/*
 * Gson model for a single-transaction response; status, id and the "data" transaction are all
 * nullable and default to null.
 */
package com.valdevio.bolt.android.wallet

import com.google.gson.annotations.SerializedName

data class WalletTransactionDetail(

    @SerializedName("status")

    val status: Int? = null,

    @SerializedName("id")

    val id: String? = null,

    @SerializedName("data")

    val walletTransactionData: WalletTransactionData? = null
) {
}
