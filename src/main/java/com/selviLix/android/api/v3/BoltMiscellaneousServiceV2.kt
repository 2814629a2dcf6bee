/*
 * Builds a Retrofit client for the v2 miscellaneous base path, using the OkHttp client and Gson
 * instance from BoltOkHttpClientBuilder. The base URL ends in a slash, which Retrofit requires so
 * that relative endpoint paths resolve beneath it.
 */
package com.selviLix.android.api.v3

import com.selviLix.android.api.BoltOkHttpClientBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

interface BoltMiscellaneousServiceV2 {

    companion object {
        fun create() : BoltMiscellaneousServiceV2 {
            val url = "https://api.service.example/v2/misc/"
            val okhttpInstance = BoltOkHttpClientBuilder.getOkhttpInstance()
            return Retrofit.Builder()
                .baseUrl(url)
                .client(okhttpInstance)
                .addConverterFactory(GsonConverterFactory.create(
                    BoltOkHttpClientBuilder.getGsonInstance()))
                .build()
                .create(BoltMiscellaneousServiceV2::class.java)
        }
    }
}
