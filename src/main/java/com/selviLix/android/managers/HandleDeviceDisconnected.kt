/*
 * When status is exactly true, clears deviceFound, stops any running scan and restarts discovery
 * for boltUser; false or null do nothing.
 */
package com.selviLix.android.managers

import timber.log.Timber

internal fun RegisterChargerManager.handleDeviceDisconnected(status: Boolean?) {
    if (status == true) {
        Timber.d("Re-connecting to device for activation")
        deviceFound = false
        bleDiscoveryService?.stopScan()
        startBleDiscoveryService(boltUser!!)
    }
}
