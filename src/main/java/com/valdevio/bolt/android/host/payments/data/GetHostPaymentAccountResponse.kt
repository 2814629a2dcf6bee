/*
 * Gson fills these classes from the payments service's JSON, and each @SerializedName gives the
 * key a field reads. The response wraps a numeric status, an optional message and the account list
 * under "data". Each account nests its bank details and its contact info, either of which may be
 * absent.
 */
package com.valdevio.bolt.android.host.payments.data

import com.google.gson.annotations.SerializedName

/**
 * The host's payout accounts. A null data field gives null hostPaymentAccountInternals.
 */
data class GetHostPaymentAccountResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val hostPaymentAccountInternals: List<HostPaymentAccountInternal>?,
)

/**
 * A payout account as the payments service sends it; toPaymentAccount turns it into the app's
 * HostPaymentAccount.
 */
data class HostPaymentAccountInternal(
    @SerializedName("_id")
    val id: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("stage")
    val stage: String,
    @SerializedName("type")
    val type: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("bankDetails")
    val bankDetailsInternal: BankDetailsInternal?,
    @SerializedName("contactInfo")
    val contactInfoInternal: ContactInfoInternal?,
)

/**
 * Bank details of one payout account, read from the "bankDetails" object. Only nickName is
 * declared nullable; the holder, account number, bank name and IFSC are declared as non-null
 * strings.
 */
data class BankDetailsInternal(
    @SerializedName("accountHolder")
    val accountHolder: String,
    @SerializedName("bankAccount")
    val bankAccount: String,
    @SerializedName("bankName")
    val bankName: String,
    @SerializedName("nickName")
    val nickName: String?,
    @SerializedName("ifsc")
    val ifsc: String,
)
