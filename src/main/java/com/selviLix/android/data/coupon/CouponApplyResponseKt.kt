/*
 * Maps parsed coupon records onto the BookCharger coupon models by copying fields one to one, and
 * the coupon mapper hands its nested discount to the discount mapper.
 */
@file:JvmName("CouponApplyResponseKt")

package com.selviLix.android.data.coupon

import com.selviLix.android.data.BookChargerCouponMetaData
import com.selviLix.android.data.BookChargerDiscountData

/**
 * status is the only CouponData field that is not carried over.
 */
fun CouponApplyResponse.CouponData.toBookChargerCouponMetaData(): BookChargerCouponMetaData {
    return BookChargerCouponMetaData(
        id = this.id,
        code = this.code,
        type = this.type,
        category = this.category,
        baseAmount = this.baseAmount,
        isSingleUse = this.isSingleUse,
        description = this.description,
        discount = this.discount.toBookChargerDiscountData()
    )
}


/**
 * amount and cap are copied unchanged, with no capping or checks applied.
 */
fun CouponApplyResponse.DiscountData.toBookChargerDiscountData(): BookChargerDiscountData {
    return BookChargerDiscountData(
        amount = this.amount,
        cap = this.cap
    )
}
