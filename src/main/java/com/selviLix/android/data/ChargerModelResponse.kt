/*
 * Gson maps the JSON status, message and data fields here; data becomes the models list.
 */
package com.selviLix.android.data

import com.google.gson.annotations.SerializedName

data class ChargerModelResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("data")
    val models: List<Product>,
    @SerializedName("message")
    val message: String
)
