package com.valdevio.bolt.android.data

/**
 * One row of the profile menu: type is a ProfileFragment.MENU name, name the label and icon a
 * drawable. isBookedState marks the bookings row while a booking is running;
 * isLevacSubsidyAvailable shows the subsidy badge on the buy-charger row.
 */
data class ProfileMenuObject(
    val type: String,
    val name: String,
    val icon: Int,
    var isSelected: Boolean,
    val isLevacSubsidyAvailable: Boolean = false,
    var isBookedState: Boolean = false
)
