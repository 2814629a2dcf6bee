/*
 * Creates one OkHttpClient and one Gson on first use of this object and returns those same
 * instances to every caller. The client waits up to 30 seconds to connect and 30 seconds per read.
 * It adds app version and package headers to each request before logging it.
 */
package com.selviLix.android.api

import com.mirivo.common.appPackage
import com.mirivo.common.appVersion
import com.mirivo.log.api.interceptor.ApiLoggingInterceptor
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object BoltOkHttpClientBuilder {

    private val okHttpClient = createOkhttpInstance()
    private val gson = Gson()

    fun getOkhttpInstance(): OkHttpClient {
        return okHttpClient
    }

    fun getGsonInstance(): Gson {
        return gson
    }

    private fun createOkhttpInstance(): OkHttpClient {
        return OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(Interceptor { chain ->
                    val request = chain.request()
                    val requestBuilder = request.newBuilder()
                    requestBuilder.addHeader("app-version", appVersion)
                    requestBuilder.addHeader("app-package", appPackage)
                    // This interceptor is added before ApiLoggingInterceptor, so the logger runs
                    // after it and records the added headers.
                    chain.proceed(requestBuilder.build())
                })
                .addInterceptor(ApiLoggingInterceptor())
                .build()
    }
}
