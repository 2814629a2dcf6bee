package com.selviLix.android.utilities

/**
 * Time stamp of the charger events stored while offline: the current time in ISO-8601 UTC, read
 * anew on every access.
 */
val currentTime: String?
    get() = getCurrentTime()
