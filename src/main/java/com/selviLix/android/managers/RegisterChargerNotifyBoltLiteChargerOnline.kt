/*
 * Tells the Bolt Lite activation callback the charger is online; does nothing when it is unset.
 */
package com.selviLix.android.managers

internal fun RegisterChargerManager.notifyBoltLiteChargerOnline() {
    boltLiteActivationCallback?.onBoltLiteChargerOnline()
}
