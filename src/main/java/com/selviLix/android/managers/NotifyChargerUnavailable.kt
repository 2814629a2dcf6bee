/*
 * Sends the fixed error text "Unable to access charger" to the callback, if one is set.
 */
package com.selviLix.android.managers

suspend fun BoltManager.notifyChargerUnavailable() {
    callback?.onError("Unable to access charger")
}
