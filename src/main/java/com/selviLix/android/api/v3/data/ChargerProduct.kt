/*
 * Holds one charger product record as Gson maps it from JSON. Every field is a nullable var with a
 * null default, so keys missing from a response stay null.
 */
package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

data class ChargerProduct(
    @SerializedName("productId") var productId: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("registrantId") var registrantId: String? = null,
    @SerializedName("remark") var remark: String? = null,
    @SerializedName("companyId") var companyId: String? = null,
    @SerializedName("approved") var approved: Boolean? = null,
    @SerializedName("deleted") var deleted: Boolean? = null,
    @SerializedName("_id") var Id: String? = null,
    @SerializedName("createdAt") var createdAt: String? = null,
    @SerializedName("updatedAt") var updatedAt: String? = null,
    @SerializedName("status") var status: String? = null,
)
