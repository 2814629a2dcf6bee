/*
 * Holds a rating and tags given for a charger or booking, mapped to JSON keys by Gson.
 */
package com.selviLix.android.api.v3.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor fields.
 */
@Parcelize
data class AddFeedbackRequest(
    @SerializedName("chargerId") var chargerId: String? = null,
    @SerializedName("bookingId") var bookingId: String? = null,
    @SerializedName("tags") var tags: ArrayList<String> = arrayListOf(),
    @SerializedName("rating") var rating: Int? = null
) : Parcelable
