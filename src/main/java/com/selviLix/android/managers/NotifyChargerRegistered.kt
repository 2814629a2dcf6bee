/*
 * Passes the registered charger to the callback; if no callback is set, nothing happens.
 */
package com.selviLix.android.managers

import com.selviLix.android.api.v3.data.BoltCharger

internal fun RegisterChargerManager.notifyChargerRegistered(boltCharger: BoltCharger) {
    callback?.onChargerRegistered(boltCharger)
}
