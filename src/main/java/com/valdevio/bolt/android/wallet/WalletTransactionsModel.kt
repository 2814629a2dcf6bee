/*
 * Gson model for a paged transaction response, holding a status code, an optional id, the total
 * transaction count, the page count and the transactions listed under "data".
 */
package com.valdevio.bolt.android.wallet

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class WalletTransactionsModel(

    @SerializedName("status")
    val status: Int,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("transactionCount")
    val transactionCount: Int? = null,

    @SerializedName("totalPages")
    val totalPages: Int? = null,

    @SerializedName("data")
    val data: ArrayList<WalletTransactionData> = arrayListOf()
)
