/*
 * Mirrors a payment account in the JSON shape the server sends, for Gson to deserialize; it adds
 * stage, vendorId and service, which PaymentAccount lacks.
 */
package com.selviLix.android.data

import com.google.gson.annotations.SerializedName

/**
 * The "_id" key maps to id; bankDetails and contactInfo default to null.
 */
data class PaymentAccountInternal(
    @SerializedName("stage") var stage: String,
    @SerializedName("name") var name: String,
    @SerializedName("updatedAt") var updatedAt: String,
    @SerializedName("vendorId") var vendorId: String,
    @SerializedName("service") var service: String,
    @SerializedName("_id") var id: String,
    @SerializedName("status") var status: String,
    @SerializedName("createdAt") var createdAt: String,
    @SerializedName("address") var address: String?,
    @SerializedName("type") var type: String,
    @SerializedName("bankDetails") var bankDetailsInternal: BankDetailsInternal? = null,
    @SerializedName("contactInfo")
    val contactInfoInternal: ContactInfoInternal? = null
)
