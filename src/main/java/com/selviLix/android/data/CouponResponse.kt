/*
 * Gson maps status, and maps the "data" array into coupons, which is null when that key is absent.
 */
package com.selviLix.android.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CouponResponse(

    @SerializedName("status")
    val status: Int,

    @SerializedName("data")
    val coupons: List<Coupon>?
)
