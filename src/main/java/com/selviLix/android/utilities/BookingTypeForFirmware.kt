/*
 * Enumerates three booking modes: time only, time and energy, or energy only.
 */
package com.selviLix.android.utilities

enum class BookingTypeForFirmware {

    ONLY_TIME_BASED,

    TIME_AND_ENERGY_BASED,

    ONLY_ENERGY_BASED

}
