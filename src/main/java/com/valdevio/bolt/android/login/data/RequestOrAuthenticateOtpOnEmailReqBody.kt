/*
 * Shared body for the email OTP calls: email and txId are required, while otp defaults to null.
 */
package com.valdevio.bolt.android.login.data

import com.google.gson.annotations.SerializedName

data class RequestOrAuthenticateOtpOnEmailReqBody(
    @SerializedName("email") val email: String,
    @SerializedName("txId") val txId: String,
    @SerializedName("otp") val otp: String? = null
)
