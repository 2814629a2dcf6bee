/*
 * Models the Gson-parsed reply to applying a coupon: a message plus a list of coupon records, each
 * holding its code, rules and a nested discount.
 */
package com.selviLix.android.data.coupon

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * An empty data list can be represented here, so nothing guarantees that at least one coupon came
 * back.
 */
data class CouponApplyResponse(
    @SerializedName("data") val responseData:List<CouponData>,
    @SerializedName("message") val message:String,
) {
    data class CouponData(
        @SerializedName("_id") val id: String,
        @SerializedName("status") val status: String,
        @SerializedName("code") val code: String,
        @SerializedName("type") val type: String,
        @SerializedName("category") val category: String,
        @SerializedName("baseAmount") val baseAmount: Int,
        @SerializedName("isSingleUse") val isSingleUse: Boolean,
        @SerializedName("description") val description: String,
        @SerializedName("discount") val discount: DiscountData
    )
    /**
     * Only the discount is Parcelable, so it can travel alone in an Android Bundle or Intent;
     * Parcelize generates its parcel code from the two Int fields.
     */
    @Parcelize
    data class DiscountData(
        @SerializedName("amount") val amount: Int,
        @SerializedName("cap") val cap: Int
    ) : Parcelable
}
