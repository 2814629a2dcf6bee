/*
 * Gson-mapped response with an integer status and a nullable PaymentAccountInternal list under key
 * data.
 */
package com.selviLix.android.data

import com.google.gson.annotations.SerializedName

data class GetPaymentAccountResponse(

    @SerializedName("status")
    val status: Int,

    @SerializedName("data")
    val paymentAccountInternals: List<PaymentAccountInternal>?,
)
