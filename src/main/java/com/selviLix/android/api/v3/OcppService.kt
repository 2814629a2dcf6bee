/*
 * Retrofit client for OCPP charger operations: asking a charger to report meter values and reading
 * its energy data. The trigger call serializes an OcppTriggerRequest through the Gson converter,
 * while getOcppChargerData takes a raw body the caller builds. Both send token and Authorization
 * headers, and the trigger call also sends a stage header.
 */
package com.selviLix.android.api.v3

import com.selviLix.android.api.BoltOkHttpClientBuilder
import com.selviLix.android.api.request.OcppTriggerRequest
import com.selviLix.android.api.v3.data.OcppEnergyResponse
import com.selviLix.android.api.v3.data.OcppTriggerChargerMeterValueResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface OcppService {
    /**
     * Null header arguments are omitted from the request, but a null request body makes Retrofit
     * throw IllegalArgumentException before sending.
     */
    @POST("charger/triggerMessage")
    suspend fun ocppRequestChargerForMeterValue(
        @Header("token") token: String?,
        @Header("stage")  stage: String?,
        @Header("Authorization") bearerToken: String?,
        @Body ocppTriggerRequest: OcppTriggerRequest?
        ): Response<OcppTriggerChargerMeterValueResponse>

    @POST("charger/getChargerData")
    suspend fun getOcppChargerData(
        @Header("token") token: String?,
        @Header("Authorization") bearerToken: String?,
        @Body requestBody: RequestBody?
    ): Response<OcppEnergyResponse>
    companion object {
        fun create() : OcppService {
            val url = "https://ocpp.service.example/"
            val okhttpInstance = BoltOkHttpClientBuilder.getOkhttpInstance()
            return Retrofit.Builder()
                .baseUrl(url)
                .client(okhttpInstance)
                .addConverterFactory(GsonConverterFactory.create(BoltOkHttpClientBuilder.getGsonInstance()))
                .build()
                .create(OcppService::class.java)
        }
    }

}
