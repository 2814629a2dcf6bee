/*
 * Gives every registered callback the same mutable coupon list instance.
 */
package com.selviLix.android.managers

import com.selviLix.android.data.Coupon

internal fun BookingManager.notifyCouponsAvailable(coupons: MutableList<Coupon>) {
    callbacks.forEach { it.onCouponsAvailable(coupons) }
}
