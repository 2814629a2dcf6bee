/*
 * Gson-mapped referral-details reply; the JSON "data" object lands in the response property as
 * ReferralDetailsData.
 */
package com.valdevio.bolt.android.referral

import com.google.gson.annotations.SerializedName

data class ReferralDetailsResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val response: ReferralDetailsModel.ReferralDetailsData,
    @SerializedName("message")
    val message: String
)
