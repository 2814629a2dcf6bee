package com.valdevio.bolt.android.data

/**
 * The state of a piece of work handed to a screen: its result, a failure, or still running.
 */
sealed class DataState<out T> {
    data class Success<out T>(val data: T) : DataState<T>()
    data class Error(val exception: Exception) : DataState<Nothing>()
    object Loading : DataState<Nothing>()
}
