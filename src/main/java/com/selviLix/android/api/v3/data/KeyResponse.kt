/*
 * Gson model for a response whose data field is a single string, stored as key.
 */
package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

data class KeyResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val key: String,
    @SerializedName("message")
    val message: String,
)
