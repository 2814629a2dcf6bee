/*
 * A status envelope around one per-charger result of a rupee-campaign check.
 */
package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

data class ChargerRupeeCampaignCheckModel(
    @SerializedName("data") val `data`: ChargerRupeeCampaignCheckData,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Int
) {
    /**
     * isRupeeCharger is read as a String, not a Boolean, so callers must compare its text.
     */
    data class ChargerRupeeCampaignCheckData(
        @SerializedName("chargerId") val chargerId: String,
        @SerializedName("isRupeeCharger") val isRupeeCharger: String
    )
}
