/*
 * Looks up the localized faulted-connector message and passes it with chargerId to
 * notifyListenersForFetchChargerError.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.R

internal fun BookingManager.reportFaultedConnector(chargerId: String, boltUser: BoltUser) {
    val message = boltUser.context.getString(R.string.ocpp_message_connector_in_faulted_status)
    notifyListenersForFetchChargerError(chargerId, message)
}
