/*
 * Reply whose status and message are both nullable and stay null when absent.
 */
package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

data class RemoveChargerAccessResponse(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("message") val message: String? = null
)
