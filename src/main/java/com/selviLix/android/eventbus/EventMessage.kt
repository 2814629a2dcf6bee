/*
 * Mutable event payload carrying a status and a message.
 */
package com.selviLix.android.eventbus

data class EventMessage(
    var status: String, var message: String
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore amount and bookingId.
     */
    var amount: Int = 0
    var bookingId: String? = null
}
