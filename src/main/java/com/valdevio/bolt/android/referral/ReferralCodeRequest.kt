package com.valdevio.bolt.android.referral

import com.google.gson.annotations.SerializedName

/**
 * The referral code a new user enters during onboarding.
 */
data class ReferralCodeRequest(
    @SerializedName("code")
    val code: String
)
