/*
 * Holds the saved feedback as returned; Gson fills fields reflectively, so a missing key leaves a
 * non-null field null.
 */
package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

data class AddFeedbackResponse(
    @SerializedName("chargerId") val chargerId: String,
    @SerializedName("bookingId") val bookingId: String,
    @SerializedName("rating") val rating: Int,
    @SerializedName("tags") val tags: List<String>
)
