/*
 * Open base exception whose message may be null, so other exceptions can extend it.
 */
package com.selviLix.android.exception

open class BoltException(message: String?) : Exception(message)
