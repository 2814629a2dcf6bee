/*
 * Logs an activation attempt, then makes the same discovery start call as resumeBleDiscovery; the
 * log line is the only difference.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import timber.log.Timber

internal fun RegisterChargerManager.startActivationDiscovery(boltUser: BoltUser) {
    Timber.d("Connecting to device for activation attempt")
    startBleDiscoveryService(boltUser)
}
