package com.mirivo.log.api.response

/**
 * Same shape as Response plus Loading, a third state for work still in progress.
 */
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
