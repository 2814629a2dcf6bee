/*
 * Tells a single callback, not the whole list, that the OCPP connector status is AVAILABLE, with a
 * localized connect-the-gun prompt.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.R

internal fun notifyConnectorAvailable(callback: BookingManager.Callback, boltUser: BoltUser) {

    val connectTheGun =
        boltUser.context.getString(R.string.ocpp_message_connect_the_gun)

    callback.onCheckOcppConnectorStatus(
        "AVAILABLE",
        connectTheGun
    )
}
