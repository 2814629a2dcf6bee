/*
 * Sends a localized error to the callback saying charger data cannot sync while the charger is in
 * use.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.R

suspend fun BoltManager.notifyChargerInUse(boltUser: BoltUser) {
    callback?.onError(boltUser.context.getString(R.string.cannot_sync_charger_data_when_in_use))
}
