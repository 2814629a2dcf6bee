/*
 * Wraps the JSON array under key data as a list of tag counts.
 */
package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

data class ReviewDetailsChargerResponse(
    @SerializedName("data")
    val response: List<ReviewDetailsChargerResponseModel>
)
