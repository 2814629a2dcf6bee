/*
 * Retrofit endpoints for applying a coupon code and listing a user's coupons. Both take the full
 * Authorization header value and return the same body type, wrapped in Response so callers can
 * check the HTTP code.
 */
package com.valdevio.bolt.android.coupon.api

import com.selviLix.android.data.coupon.CouponApplyResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface CouponApiService {
    @POST("v1/{coupon}/apply")
    suspend fun applyCoupon(
        @Path("coupon") coupon: String, @Header("Authorization") bearerToken: String
    ): Response<CouponApplyResponse>

    @GET("v1/{user_id}/coupons")
    suspend fun getMyCoupon(
        @Path("user_id") id: String, @Header("Authorization") bearerToken: String
    ): Response<CouponApplyResponse>
}
