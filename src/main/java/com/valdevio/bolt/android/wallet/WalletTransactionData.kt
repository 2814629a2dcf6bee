/*
 * Holds one wallet transaction parsed by Gson, each property bound to its JSON key by
 * SerializedName. Category and type stay raw strings, so values outside WalletTransactionCategory
 * pass through unchecked.
 */
package com.valdevio.bolt.android.wallet

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses; an absent
 * paymentDetails key keeps a fresh WalletTransactionPaymentDetails(), while an explicit JSON null
 * yields null.
 */
data class WalletTransactionData(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("refundId")
    val refundId: String? = null,

    @SerializedName("withdrawalId")
    val withdrawalId: String? = null,

    @SerializedName("bookingId")
    val bookingId: String? = null,

    @SerializedName("category")
    val category: String? = null,

    @SerializedName("customerId")
    val customerId: String? = null,

    @SerializedName("amount")
    val amount: Float? = null,

    @SerializedName("timestamp")
    val timestamp: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("transactionType")
    val transactionType: String? = null,

    @SerializedName("purpose")
    val purpose: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("openingWalletBalance")
    val openingWalletBalance: Float? = null,

    @SerializedName("closingWalletBalance")
    val closingWalletBalance: Float? = null,

    @SerializedName("paymentDetails")
    val walletTransactionPaymentDetails: WalletTransactionPaymentDetails? = WalletTransactionPaymentDetails()
)
