/*
 * Reply to an OTP request or resend; the JSON key msg maps to message, and data holds the returned
 * txId and otp.
 */
package com.valdevio.bolt.android.login.data

import com.google.gson.annotations.SerializedName

data class RequestOtpOnEmailResponseModel(
    @SerializedName("status") val status: Int,
    @SerializedName("msg") val message: String,
    @SerializedName("data") val data: RequestOtpResponseData
) {

    data class RequestOtpResponseData(
        @SerializedName("txId") val txId: String,
        @SerializedName("otp") val otp: String
    )
}
