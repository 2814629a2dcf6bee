/*
 * Declares the coupon, charger booking and booking end endpoints as Retrofit suspend calls, each
 * taking token and Authorization header values. create builds a new Retrofit instance on the
 * shared OkHttp client and Gson from BoltOkHttpClientBuilder and returns its generated
 * implementation. Relative paths resolve under the v2 base URL, and responses are decoded by Gson
 * into the declared data classes.
 */
package com.selviLix.android.api

import com.selviLix.android.data.BookChargerData
import com.selviLix.android.data.CouponResponse
import com.selviLix.android.data.EndBookingData
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface VALDEVIOService {
    @GET("user/coupons")
    suspend fun getCoupons(
            @Header("token") token: String?,
            @Header("Authorization") bearerToken: String?
    ): CouponResponse

    @POST("charger/{UID}/book")
    suspend fun bookCharger(
            @Path("UID") chargerId: String,
            @Header("token") token: String,
            @Header("Authorization") bearerToken: String,
            @Body requestBody: RequestBody
    ): BookChargerData

    /**
     * Retrofit leaves out a header whose value is null, but throws for a null path value or a null
     * body, so bookingId and requestBody must be non-null at call time.
     */
    @POST("charger/{bookingId}/end")
    suspend fun endBooking(
            @Path("bookingId") bookingId: String?,
            @Header("token") token: String?,
            @Header("Authorization") bearerToken: String?,
            @Body requestBody: RequestBody?
    ): EndBookingData

    companion object {
        fun create(): VALDEVIOService {
            return Retrofit.Builder()
                    .baseUrl("https://api.charging-platform.example/v2/")
                    .client(BoltOkHttpClientBuilder.getOkhttpInstance())
                    .addConverterFactory(GsonConverterFactory.create(BoltOkHttpClientBuilder.getGsonInstance()))
                    .build()
                    .create(VALDEVIOService::class.java)
        }
    }
}
