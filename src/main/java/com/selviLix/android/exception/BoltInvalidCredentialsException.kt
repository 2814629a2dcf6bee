/*
 * Subclass of the base exception that requires a non-null message.
 */
package com.selviLix.android.exception

class BoltInvalidCredentialsException(message: String) : BoltException(message)
