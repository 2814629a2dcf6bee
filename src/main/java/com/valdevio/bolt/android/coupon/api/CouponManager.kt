/*
 * Runs coupon requests on the IO dispatcher and reports each outcome as a CouponViewState on one
 * shared flow. Each call launches its own new coroutine scope and returns at once, so results
 * arrive only through the flow. Apply and list states share the flow, so collectors tell them
 * apart by type.
 */
package com.valdevio.bolt.android.coupon.api

import com.selviLix.android.api.response.errorResult
import com.selviLix.android.api.response.hasResult
import com.selviLix.android.api.response.result
import com.valdevio.bolt.android.coupon.CouponViewState
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class CouponManager @Inject constructor(
    private val couponService: CouponApiService,
) {
    /**
     * With the defaults there is no replay or buffer: emit waits for the current collectors, and a
     * value is lost if nobody is collecting.
     */
    val couponViewStateFlow = MutableSharedFlow<CouponViewState>()

    fun applyCoupon(coupon: String, userToken: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = couponService.applyCoupon(coupon, userToken)
                // Without a parsed body, the message comes from errorResult instead and may be
                // null.
                if (response.hasResult()) {
                    val couponDetails = response.result()!!
                    // A body returned with any other code, for example 201, is still reported as
                    // an apply error carrying the body's message.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        couponViewStateFlow.emit(CouponViewState.CouponApplySuccess(couponDetails))
                    } else {
                        couponViewStateFlow.emit(CouponViewState.CouponApplyError(couponDetails.message))
                    }
                } else {
                    val error = response.errorResult()
                    couponViewStateFlow.emit(CouponViewState.CouponApplyError(error?.message))
                }
            } catch (e: Exception) {
                Timber.e(e)
                couponViewStateFlow.emit(CouponViewState.CouponApplyError(e.message))
            }
        }

    }

    /**
     * Follows the same branches as applyCoupon but emits list states. On 200 only the body's
     * responseData is passed on.
     */
    fun getMyCoupon(userId: String, userToken: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = couponService.getMyCoupon(userId, userToken)
                if (response.hasResult()) {
                    val couponDetails = response.result()!!
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        couponViewStateFlow.emit(CouponViewState.CouponListEligible(couponDetails.responseData))
                    } else {
                        couponViewStateFlow.emit(CouponViewState.CouponListError(couponDetails.message))
                    }
                } else {
                    val error = response.errorResult()
                    couponViewStateFlow.emit(CouponViewState.CouponListError(error?.message))
                }
            } catch (e: Exception) {
                Timber.e(e)
                couponViewStateFlow.emit(CouponViewState.CouponListError(e.message))
            }
        }

    }
}
