/*
 * A single tag and its count, declared as a plain class, so it has no generated equals or copy.
 */
package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

class ReviewDetailsChargerResponseModel(

    @SerializedName("tag")
    val tag: String,
    @SerializedName("count")
    val count: Long
)
