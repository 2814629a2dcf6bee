package com.valdevio.bolt.android.utilities

/**
 * The outcome of checking a field the user typed (see ValidationHelper.kt).
 */
enum class Status {
    Empty,
    Invalid,
    Valid
}
