/*
 * Defines the Retrofit client for a product's KYC record. One GET fetches the record by product
 * id, and two POSTs submit or update it from a raw body the caller builds; all three return
 * ChargerKycResponse. Each call sends both a token header and an Authorization header. create()
 * wires the interface to the OkHttp client and Gson instance from BoltOkHttpClientBuilder.
 */
package com.selviLix.android.api.v3

import com.selviLix.android.api.BoltOkHttpClientBuilder
import com.selviLix.android.api.v3.data.ChargerKycResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface BoltKycServiceV3 {

    /**
     * A null productId makes Retrofit throw IllegalArgumentException before anything is sent,
     * whereas null header values are simply left off the request.
     */
    @GET("product/{productId}")
    suspend fun getChargerKyc(
        @Header("token") token: String?,
        @Header("Authorization") bearerToken: String?,
        @Path("productId") productId: String?
        ): Response<ChargerKycResponse>


    @POST("product/submit")
    suspend fun submitChargerKyc(
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String,
        @Body request: RequestBody
        ): Response<ChargerKycResponse>

    @POST("product/update")
    suspend fun updateChargerKyc(
        @Header("token") token: String?,
        @Header("Authorization") bearerToken: String?,
        @Body request: RequestBody?
        ): Response<ChargerKycResponse>

    companion object {
        // Each call builds a new Retrofit and proxy, so keep the returned service instead of
        // calling this per request.
        fun create(): BoltKycServiceV3 {
            val url = "https://kyc.service.example/"
            val clientForKyc = BoltOkHttpClientBuilder.getOkhttpInstance()
            return Retrofit.Builder()
                .baseUrl(url)
                .client(clientForKyc)
                .addConverterFactory(GsonConverterFactory.create(
                    BoltOkHttpClientBuilder.getGsonInstance()
                ))
                .build()
                .create(BoltKycServiceV3::class.java)
        }
    }
}
