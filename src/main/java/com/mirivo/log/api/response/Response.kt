/*
 * A two-state outcome of a call, holding the data on success or a Failure otherwise; toString
 * labels each state.
 */
package com.mirivo.log.api.response

sealed class Response<out T> {
    data class Success<out T>(val data: T) : Response<T>()

    data class Error(val error: Failure) : Response<Nothing>()

    override fun toString() = when (this) {
        is Success<*> -> "Success[data=$data]"
        is Error -> "Error[exception=$error]"
    }
}
