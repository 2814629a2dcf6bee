/*
 * Vehicle categories: ALL plus two-, three- and four-wheeler types.
 */
package com.selviLix.android.data

enum class VehicleType {
    ALL,
    TWO_WHEELER,
    THREE_WHEELER,
    FOUR_WHEELER;

}
