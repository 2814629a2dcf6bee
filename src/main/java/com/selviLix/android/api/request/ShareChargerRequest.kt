package com.selviLix.android.api.request

import com.google.gson.annotations.SerializedName

/**
 * Shares a charger with the listed users, each given by name and phone number.
 */
data class ShareChargerRequest(
    @SerializedName("chargerId") val chargerId: String,
    @SerializedName("sharings") val sharings: List<SharingUser>
) {
    data class SharingUser(
        @SerializedName("name") val name: String?,
        @SerializedName("phone") val phone: String?
    )
}
