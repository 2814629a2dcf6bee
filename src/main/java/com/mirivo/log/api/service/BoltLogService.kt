/*
 * Declares the Retrofit endpoint that posts a batch of logs with a token header, and a factory
 * that builds it. create picks the dev or production base URL from the debug flag. It builds an
 * OkHttp client with 30-second connect and read timeouts, and adds full-body logging only for
 * debug builds. A default Gson converter serializes LogRequest bodies and parses LogUploadResponse
 * replies.
 */
package com.mirivo.log.api.service

import com.mirivo.log.api.response.data.LogUploadResponse
import com.mirivo.log.model.LogRequest
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface BoltLogService {

    /**
     * This relative path resolves against the base URL, whose trailing slash keeps the v2 segment.
     */
    @POST(value = "charger/app/logs")
    suspend fun uploadLogs(
        @Header("token") token: String,
        @Body logs: LogRequest,
    ): Response<LogUploadResponse>

    companion object {

        fun create(
            isDebugBuild: Boolean
        ): BoltLogService {
            val baseUrl = if (isDebugBuild) "https://logs-dev.example/v2/" else "https://logs.example/v2/"
            val client = if (isDebugBuild) {
                val httpLoggingInterceptor = HttpLoggingInterceptor()
                httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                // Keep the auth token out of the request logs
                httpLoggingInterceptor.redactHeader("token")
                OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(httpLoggingInterceptor).build()
            }
            else {
                OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS).build()
            }
            // Each call builds a new client and Retrofit instance; nothing here is cached or
            // shared between calls.
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(
                    GsonConverterFactory.create(
                        GsonBuilder().create()
                    )
                )
                .build()
                .create(BoltLogService::class.java)
        }
    }
}
