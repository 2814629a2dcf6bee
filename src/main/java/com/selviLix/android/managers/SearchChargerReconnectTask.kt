/*
 * Tells every booking callback that the connector is in the FINISHING state, with a localized
 * prompt to reconnect the gun.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.R

class SearchChargerReconnectTask(private val bookingManager: BookingManager, private val boltUser: BoltUser) {

    fun execute(){
        for (callback in bookingManager.callbacks) {
            callback.onCheckOcppConnectorStatus("FINISHING", boltUser.context.getString(R.string.ocpp_message_reconnect_the_gun))
        }
    }
}
