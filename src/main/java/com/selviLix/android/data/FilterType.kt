/*
 * Enum with three constants, NONE, MAIN and VEHICLE, and no other members.
 */
package com.selviLix.android.data

enum class FilterType {
    NONE,
    MAIN,
    VEHICLE,
}
