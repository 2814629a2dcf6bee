/*
 * Reports a suspended-EV connector status as a fetch-charger error by passing the charger ID and a
 * localized message to the booking manager's listeners.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.R

internal fun notifyChargerSuspendedEv(bookingManager: BookingManager, chargerId: String, boltUser: BoltUser) {
    bookingManager.notifyListenersForFetchChargerError(
        chargerId,
        boltUser.context.getString(R.string.ocpp_message_connector_in_suspendedEV_status)
    )
}
