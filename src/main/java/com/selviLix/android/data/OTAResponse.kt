/*
 * Gson model with an integer status and an optional file string read from JSON "data".
 */
package com.selviLix.android.data

import com.google.gson.annotations.SerializedName

data class OTAResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val otaFile: String?,
)
