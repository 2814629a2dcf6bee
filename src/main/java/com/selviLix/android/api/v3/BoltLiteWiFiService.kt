/*
 * Retrofit client for private-booking charging sessions and charger credentials: it starts and
 * ends a session and fetches a charger's certificates. Each is a POST with a raw RequestBody whose
 * encoding and media type the caller chooses, and each sends token and Authorization headers.
 * Results come back wrapped in Response, so HTTP error statuses do not throw and the caller must
 * check them.
 */
package com.selviLix.android.api.v3

import com.selviLix.android.api.BoltOkHttpClientBuilder
import com.selviLix.android.api.v3.data.CertificatesForChargerResponse
import com.selviLix.android.api.v3.data.PrivateBookingEndResponse
import com.selviLix.android.api.v3.data.PrivateBookingStartStopResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface BoltLiteWiFiService {



    @POST("endNullBooking")
    suspend fun endChargingForPrivateBooking(
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String,
        @Body requestBody: RequestBody
    ) : Response<PrivateBookingEndResponse>

    @POST("V2/chargers/credentials")
    suspend fun getCertificatesForCharger(
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String,
        @Body requestBody: RequestBody
        ): Response<CertificatesForChargerResponse>

    @POST("startNullCharging")
    suspend fun startChargingForPrivateBooking(
        @Header("token") token: String,
        @Header("Authorization") bearerToken: String,
        @Body requestBody: RequestBody
    ) : Response<PrivateBookingStartStopResponse>

    companion object {
        // Every call builds a fresh Retrofit instance and proxy, so a caller that reuses this
        // service should keep the returned object rather than calling create() per request.
        fun create() : BoltLiteWiFiService {
            val url = "https://wifi.service.example/"
            val okhttpInstance = BoltOkHttpClientBuilder.getOkhttpInstance()
            return Retrofit.Builder()
                .baseUrl(url)
                .client(okhttpInstance)
                .addConverterFactory(GsonConverterFactory.create(BoltOkHttpClientBuilder.getGsonInstance()))
                .build()
                .create(BoltLiteWiFiService::class.java)
        }
    }
}
