/*
 * Declares a Retrofit endpoint that creates an order on the server.
 */
package com.valdevio.bolt.android.payment

import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PaymentApiService {
    /**
     * Returns Response, so non-2xx replies don't throw and callers check isSuccessful.
     */
    @POST("juspay/orders/create")
    suspend fun createJusPayOrder(
        @Header("Authorization") userToken: String, @Body createJusPayOrderRequestBody: RequestBody
    ): Response<JsonObject>
}
