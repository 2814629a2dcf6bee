/*
 * Enum with three constants, UNKNOWN, SUCCESS and FAILURE, and no other members.
 */
package com.selviLix.android.data

enum class EventStatus {
    UNKNOWN,
    SUCCESS,
    FAILURE,
}
