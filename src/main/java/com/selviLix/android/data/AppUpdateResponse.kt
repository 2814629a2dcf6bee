/*
 * Gson envelope for the app update reply, holding a status code, a message and the update data.
 */
package com.selviLix.android.data

import com.google.gson.annotations.SerializedName

data class AppUpdateResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val appUpdateData: AppUpdateData
)
