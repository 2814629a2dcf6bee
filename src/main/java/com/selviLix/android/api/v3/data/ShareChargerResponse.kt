/*
 * Gson model of a charger-sharing response: a status and message, plus a charger's ID and the
 * people it is shared with.
 */
package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

data class ShareChargerResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Data? = null
) {
    data class Data(
        @SerializedName("chargerId") var chargerId: String? = null,
        @SerializedName("sharings") var sharings: List<Sharing>? = null
    ) {
        /**
         * Without SerializedName, Gson maps the JSON keys name and phone by field name.
         */
        data class Sharing(var name: String? = null, var phone: String? = null)
    }

}
