/*
 * Gson model of an invoice reply whose JSON "data" string is held as url.
 */
package com.selviLix.android.data

import com.google.gson.annotations.SerializedName

data class InvoiceBookingData(
    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val url: String,
    @SerializedName("message")
    val message: String
)
