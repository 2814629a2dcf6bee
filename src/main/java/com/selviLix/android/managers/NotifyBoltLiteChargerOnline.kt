/*
 * Tells the BoltLite activation callback that the charger is online, or does nothing when no such
 * callback is set.
 */
package com.selviLix.android.managers

suspend fun BoltManager.notifyBoltLiteChargerOnline() {
    boltLiteActivationCallback?.onBoltLiteChargerOnline()
}
