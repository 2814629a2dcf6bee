/*
 * Answer to a log upload: a numeric status and an optional message.
 */
package com.selviLix.android.data

import com.google.gson.annotations.SerializedName

data class UploadChargerLogsResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String?
)
