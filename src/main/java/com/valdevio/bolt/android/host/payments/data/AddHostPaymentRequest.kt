package com.valdevio.bolt.android.host.payments.data

/**
 * Body of the payout account create and update calls. Callers pass the arguments by position, so
 * the order is the wire order of AddNewAccountStep3Fragment. A null accountNumber or gstAddress is
 * left out of the JSON.
 */
data class AddHostPaymentRequest(
    val userId: String,
    val stage: String,
    val beneficiaryName: String,
    val beneficiaryAddress: String,
    val nickName: String,
    val beneficiaryPhone: String,
    val beneficiaryEmail: String,
    val accountNumber: String?,
    val bankName: String,
    val ifsc: String,
    val address1: String,
    val address2: String,
    val city: String,
    val state: String,
    val pincode: String,
    val pan: String,
    val gstNumber: String,
    val gstAddress: GstAddress?
) {
    data class GstAddress(
        val address1: String,
        val address2: String,
        val city: String,
        val state: String,
        val pincode: String
    )
}
