package com.valdevio.bolt.android.api

import com.mirivo.common.appPackage
import com.mirivo.common.appVersion
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the backend which app and version is calling, the way the SDK's client does; the user's
 * token is passed by each call itself.
 */
class BoltAuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("app-version", appVersion)
            .header("app-package", appPackage)
            .build()
        return chain.proceed(request)
    }
}
