/*
 * Gson maps the JSON key "exists"; a missing key leaves exists null, not false.
 */
package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

data class ChargerExistsResponseData(
    @SerializedName("exists") val exists: Boolean?
)
