/*
 * These are the four results CouponManager emits, covering success and error for both listing and
 * applying. An error message may be null when neither the server nor the exception supplies one.
 */
package com.valdevio.bolt.android.coupon

import com.selviLix.android.data.coupon.CouponApplyResponse

sealed interface CouponViewState {
    data class CouponListEligible(val couponDetails: List<CouponApplyResponse.CouponData>) : CouponViewState
    data class CouponApplySuccess(val couponDetails: CouponApplyResponse) : CouponViewState
    data class CouponListError(val message: String?) : CouponViewState
    data class CouponApplyError(val message: String?) : CouponViewState
}
