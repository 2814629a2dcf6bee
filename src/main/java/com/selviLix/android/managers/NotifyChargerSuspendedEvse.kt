/*
 * Reports a suspended-EVSE connector status as a fetch-charger error, looking up the message text
 * through the user's Android context before notifying listeners.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.R

internal fun notifyChargerSuspendedEvse(bookingManager: BookingManager, chargerId: String, boltUser: BoltUser) {
    bookingManager.notifyListenersForFetchChargerError(
        chargerId,
        boltUser.context.getString(R.string.ocpp_message_connector_in_suspendedEVSE_status)
    )
}
