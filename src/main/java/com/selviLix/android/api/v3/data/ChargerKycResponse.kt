package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

/**
 * Answer of the KYC service: the product's KYC under "data".
 */
data class ChargerKycResponse(
    @SerializedName("status") val status: Int?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val kycData: KycData?
)
