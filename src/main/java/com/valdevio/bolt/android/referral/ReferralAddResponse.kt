/*
 * Gson-mapped referral-add reply whose JSON "data" object is read into the response property as
 * ReferralAddData.
 */
package com.valdevio.bolt.android.referral

import com.google.gson.annotations.SerializedName

data class ReferralAddResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val response: ReferralAddModel.ReferralAddData,
    @SerializedName("message")
    val message: String
)
