/*
 * Extensions that turn Retrofit responses into Response and Result values and read data or Failure
 * from them. A non-2xx status or a missing body always becomes an Error, never an exception.
 * result and errorResult chain toResponseBody and toResult.
 */
@file:JvmName("ResponseKt")

package com.mirivo.log.api.response

import com.google.gson.Gson

fun <T> Response<T>.success() = when (this) {
    is Response.Error -> null
    is Response.Success -> data
}

fun <T> Response<T>.success(action: (T) -> Unit) = this.apply {
    if (this is Response.Success) action(data)
}

fun <T> retrofit2.Response<T>.toResponseBody(): Response<T> {
    return if (this.isSuccessful) {
        // A successful call with a null body still becomes an Error that carries the HTTP code.
        if (this.body() != null) Response.Success(this.body() as T) else Response.Error(
            Failure(
                "Something went wrong",
                code()
            )
        )
    } else {
        // The error body is parsed as a Failure. If the body is null or parsing fails, a generic
        // Failure with the HTTP code is used.
        val gson = Gson()
        Response.Error(
            runCatching {
                gson.fromJson(
                    this.errorBody()?.string(),
                    Failure::class.java
                )
            }.getOrNull() ?: Failure(
                "Something went wrong",
                code()
            )
        )

    }
}

fun <T> retrofit2.Response<T>.isSuccess() = this.isSuccessful && this.body() != null
/**
 * Returns null when the call ended in an Error.
 */
fun <T> retrofit2.Response<T>.result() = (this.toResponseBody().toResult()).data()
fun <T> retrofit2.Response<T>.errorResult() = (this.toResponseBody().toResult()).errorData()
