/*
 * Looks up the localized unavailable-connector message and hands it, with chargerId, to
 * notifyListenersForFetchChargerError.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.R

internal fun BookingManager.reportUnavailableConnector(chargerId: String, boltUser: BoltUser) {
    val message = boltUser.context.getString(R.string.ocpp_message_connector_in_unavailable_status)
    notifyListenersForFetchChargerError(chargerId, message)
}
