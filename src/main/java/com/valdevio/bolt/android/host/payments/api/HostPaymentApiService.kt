/*
 * Declares the Retrofit suspend endpoints for a host's default payment accounts: fetch, create,
 * delete and update. Each takes the raw Authorization header value and returns a Response, so
 * callers check the HTTP status themselves.
 */
package com.valdevio.bolt.android.host.payments.api

import com.valdevio.bolt.android.host.payments.data.AddHostPaymentRequest
import com.valdevio.bolt.android.host.payments.data.DeleteHostPayment
import com.valdevio.bolt.android.host.payments.data.GetHostPaymentAccountResponse
import com.valdevio.bolt.android.host.payments.data.HostPaymentAccountResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HostPaymentApiService {

    /**
     * Only the read call picks the user by query parameter instead of sending a body.
     */
    @GET("v1/payments/paymentmeta/default/getAll")
    suspend fun getPaymentMethod(
        @Header("Authorization") bearerToken: String,
        @Query("userId") userId: String
    ): Response<GetHostPaymentAccountResponse>

    @POST("v1/payments/paymentmeta/default/create")
    suspend fun addPaymentMethod(
            @Header("Authorization") bearerToken: String,
            @Body requestBody: AddHostPaymentRequest
    ): Response<HostPaymentAccountResponse>

    @HTTP(method = "DELETE", path = "v1/payments/paymentmeta/default/delete", hasBody = true)
    suspend fun deletePaymentMethod(
            @Header("Authorization") bearerToken: String,
            @Body requestBody: DeleteHostPayment
    ): Response<HostPaymentAccountResponse>

    /**
     * The account id fills the path segment, while the body reuses the same request type as
     * create.
     */
    @PATCH("v1/payments/paymentmeta/default/update/{paymentAccountId}")
    suspend fun updatePaymentMethod(
            @Header("Authorization") bearerToken: String,
            @Path("paymentAccountId") accountId: String,
            @Body requestBody: AddHostPaymentRequest
    ): Response<HostPaymentAccountResponse>
}
