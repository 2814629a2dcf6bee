package com.selviLix.android.api.response

import com.mirivo.log.api.response.Failure
import com.google.gson.Gson

/**
 * Success needs both a 2xx code and a parsed body.
 */
fun <T> retrofit2.Response<T>.isSuccess() = this.isSuccessful && this.body() != null

val <T> retrofit2.Response<T>.isSuccess: Boolean
    @JvmName("getIsSuccess") get() = isSuccess()

/**
 * The parsed body of a successful call; null for an error answer or an empty body.
 */
fun <T> retrofit2.Response<T>.result(): T? = if (isSuccess()) body() else null

val <T> retrofit2.Response<T>.result: T?
    get() = result()

fun <T> retrofit2.Response<T>.hasResult() = result() != null

/**
 * The server's error answer ({"message", "status"}) of a failed call; null for a successful call
 * or an error body that is not such JSON. The body is read without being used up, so this may be
 * called more than once on one response.
 */
fun <T> retrofit2.Response<T>.errorResult(): Failure? {
    if (isSuccessful) return null
    val source = errorBody()?.source() ?: return null
    return try {
        source.request(Long.MAX_VALUE)
        Gson().fromJson(source.buffer.clone().readUtf8(), Failure::class.java)
    } catch (e: Exception) {
        null
    }
}
