/*
 * Parses the server's answer listing a charger's shared users; each entry is Parcelable through
 * @Parcelize, which writes name and phone to a Parcel and rebuilds them.
 */
package com.selviLix.android.api.v3.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The users a charger is shared with, under "data".
 */
data class ChargerAccessList(
    @SerializedName("status") val status: Int?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: ArrayList<ChargerAccess>?
) {
    /**
     * Carries the same name and phone pair that ShareChargerRequest.SharingUser sends, both
     * nullable.
     */
    @Parcelize
    data class ChargerAccess(
        @SerializedName("name") val name: String?,
        @SerializedName("phone") val phone: String?
    ) : Parcelable
}
