/*
 * Writes a Timber debug log, then starts BLE discovery for the given user.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import timber.log.Timber

suspend fun BoltManager.logAndStartBleDiscovery(boltUser: BoltUser) {
    Timber.d("startBleDiscoveryService")
    startBleDiscoveryService(boltUser)
}
