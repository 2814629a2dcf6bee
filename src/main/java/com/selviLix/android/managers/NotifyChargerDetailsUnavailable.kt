/*
 * Reports to every registered callback that details for chargerId could not be fetched, using a
 * localized message.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.R

internal fun BookingManager.notifyChargerDetailsUnavailable(
    chargerId: String,
    boltUser: BoltUser
) {
    callbacks.forEach { callback ->
        val message = boltUser.context.getString(R.string.unable_to_get_charger_details)
        callback.onFetchChargerError(chargerId, message)
    }
}
