/*
 * Logs a debug line, then delegates to startBleDiscoveryService with boltUser.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import timber.log.Timber

internal fun BookingManager.startBleDiscovery(boltUser: BoltUser) {
    Timber.d("startBleDiscoveryService")

    startBleDiscoveryService(boltUser)
}
