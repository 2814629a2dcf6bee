/*
 * Hands one charger to the callback, if one is set.
 */
package com.selviLix.android.managers

import com.selviLix.android.api.v3.data.BoltCharger

internal fun BoltManager.deliverChargerById(boltCharger: BoltCharger) {
    callback?.onChargerById(boltCharger)
}
