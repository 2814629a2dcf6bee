/*
 * A three-state outcome that adds Loading to Success and Error, with extensions to read the data
 * or Failure and to map a Response into it. data and errorData return null for any other state.
 */
package com.mirivo.log.api.response

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val error: Failure) : Result<Nothing>()

    object Loading : Result<Nothing>()

    override fun toString() = when (this) {
        is Success<*> -> "Success[data=$data]"
        is Error -> "Error[exception=${error}]"
        Loading -> "Loading"
    }
}

fun <T> com.mirivo.log.api.response.Result<T>.data() = (this as? com.mirivo.log.api.response.Result.Success)?.data

fun <T> com.mirivo.log.api.response.Result<T>.errorData() = (this as? com.mirivo.log.api.response.Result.Error)?.error

/**
 * Runs action only for Success and returns the same instance, so calls can be chained.
 */
fun <T> com.mirivo.log.api.response.Result<T>.success(action: (data: T) -> Unit): com.mirivo.log.api.response.Result<T> =
    when (this) {
        is com.mirivo.log.api.response.Result.Success -> apply { action(data) }
        is com.mirivo.log.api.response.Result.Error -> this
        com.mirivo.log.api.response.Result.Loading -> this
    }

/**
 * A Response never maps to Loading; only the two matching states are produced.
 */
fun <T> com.mirivo.log.api.response.Response<T>.toResult() = when (this) {
    is com.mirivo.log.api.response.Response.Success -> com.mirivo.log.api.response.Result.Success(data)
    is com.mirivo.log.api.response.Response.Error -> com.mirivo.log.api.response.Result.Error(error)
}
