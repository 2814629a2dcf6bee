/*
 * Gson maps status, and maps the "data" array into earningsData, which stays null when that key is
 * missing.
 */
package com.selviLix.android.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EarningResponse(

    @SerializedName("status")
    val status: Int,

    @SerializedName("data")
    val earningsData: List<EarningsData>?
)
