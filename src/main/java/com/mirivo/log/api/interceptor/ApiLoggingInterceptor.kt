/*
 * An OkHttp interceptor that times each call, reads the whole response body and parses its status,
 * message and trace id. It sends these to BoltLog.logApi, then returns a copy of the response with
 * the body rebuilt from the string, so later readers still get it. BoltLog.init must have run
 * before the first request passes through here.
 */
package com.mirivo.log.api.interceptor

import android.util.Log
import com.mirivo.log.BoltLog
import com.mirivo.log.api.ApiResponse
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ApiLoggingInterceptor : Interceptor {
    private val gson = Gson()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestTime = System.currentTimeMillis()
        val response = chain.proceed(request)
        val responseTime = System.currentTimeMillis()
        // string() reads the whole body into memory and consumes it, which is why the body is
        // rebuilt before returning.
        val responseBodyString = response.body?.string()
        val apiResponse = getApiResponse(responseString = responseBodyString)
        val isApiError = isApiError(
            isSuccess = response.isSuccessful,
            apiResponseCode = apiResponse.first
        )
        // The body is logged only on an HTTP failure or a body-level error; for example, HTTP 200
        // with status 404 is logged, while HTTP 200 with status 200 is not.
        val responseBody = if (response.isSuccessful && !isApiError) {
            null
        } else
            responseBodyString
        BoltLog.logApi(
            request = request,
            responseCode = response.code,
            apiResponseCode = apiResponse.first,
            apiResponseMessage = apiResponse.second,
            apiTraceId = apiResponse.third,
            errorResponse = responseBody,
            apiResponseTime = responseTime - requestTime
        )
        // The body was consumed above, so it is rebuilt from the read string.
        return response.newBuilder()
            .body(responseBodyString?.toResponseBody(response.body?.contentType())).build()
    }

    /**
     * Any parse failure falls back to (0, "", null). This includes a null or empty body, where
     * fromJson returns null and reading status throws.
     */
    private fun getApiResponse(responseString: String?) =
        try {
            val response =
                gson.fromJson(responseString, ApiResponse::class.java)
            Triple(response.status, response.message, response.traceId)
        } catch (e: Exception) {
            Log.e("ApiLoggingInterceptor ", "Error: ${e.message}")
            Triple(0, "", null)
        }

    /**
     * A status of 0 means none was parsed and is never treated as an error; for example, HTTP 200
     * with status 500 gives true.
     */
    private fun isApiError(isSuccess: Boolean, apiResponseCode: Int) =
        isSuccess && apiResponseCode != 0 && (apiResponseCode < 200 || apiResponseCode > 299)
}
