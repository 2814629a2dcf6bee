/*
 * Parses a wallet top-up reply: status, message and trace id wrapped around Data, which holds the
 * order and payment link.
 */
package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

data class AddMoneyToWalletModel(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("traceId")
    val traceId: String
) {
    /**
     * Maps the snake_case keys order_id and payment_link to camelCase properties.
     */
    data class Data(
        @SerializedName("order_id")
        val orderId: String,
        @SerializedName("payment_link")
        val paymentLink: String
    )
}
