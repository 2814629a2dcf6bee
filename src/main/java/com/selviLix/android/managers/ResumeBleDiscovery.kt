/*
 * Restarts discovery for the user, but unlike handleDeviceDisconnected it neither stops the
 * current scan nor clears deviceFound.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser

internal fun RegisterChargerManager.resumeBleDiscovery(boltUser: BoltUser) {
    startBleDiscoveryService(boltUser)
}
