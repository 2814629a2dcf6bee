/*
 * Reports a busy charger as a fetch error for the given charger id. The message is built from the
 * manager's pending charger, which may be null.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.utilities.getBusyChargerMessage

class SearchChargerBusyTask(
    private val chargerId: String,
    private val bookingManager: BookingManager,
    private val boltUser: BoltUser
) {
    fun execute() {
        bookingManager.notifyListenersForFetchChargerError(
            chargerId,
            getBusyChargerMessage(boltUser.context, bookingManager.chargerToBook?.charger)
        )
    }

}
