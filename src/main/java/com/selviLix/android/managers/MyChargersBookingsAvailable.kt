/*
 * Hands the bookings earnings list unchanged to the callback, and does nothing when the callback
 * is null.
 */
package com.selviLix.android.managers

import com.selviLix.android.data.EarningsData

internal class MyChargersBookingsAvailable(private val manager: BoltManager, private val bookingsEarnings: ArrayList<EarningsData>) {
    fun run() {
        manager.callback?.onMyChargersBookingsListAvailable(bookingsEarnings)
    }
}
