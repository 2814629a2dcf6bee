/*
 * Outcome codes shared by the OCPI booking and end-booking replies.
 */
package com.selviLix.android.data

enum class OcpiBookingResult {
    NOT_SUPPORTED,
    REJECTED,
    ACCEPTED,
    UNKNOWN_SESSION,
    COMPLETED
}
