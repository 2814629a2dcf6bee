/*
 * Gson maps the log upload reply onto these classes: a status code, a message, and the ids the
 * server accepted or rejected.
 */
package com.mirivo.log.api.response.data

import com.google.gson.annotations.SerializedName

data class LogUploadResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String,
    @SerializedName("data") val logSyncData: LogSyncData
) {
    /**
     * Both lists and their entries are nullable, so readers must handle a missing list and null
     * ids.
     */
    data class LogSyncData(
        @SerializedName("success") val successIds: List<String?>? = null,
        @SerializedName("failure") val failedIds: List<String?>? = null
    )
}
