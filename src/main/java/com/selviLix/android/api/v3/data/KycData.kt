/*
 * Gson model that pairs an optional ChargerProduct with a documents list.
 */
package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

data class KycData(
    @SerializedName("product")
    var product: ChargerProduct?,
    @SerializedName("documents")
    var documents: ArrayList<Documents>
)
