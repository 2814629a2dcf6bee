/*
 * Sends the same fixed error text as notifyChargerUnavailable to the callback, if one is set.
 */
package com.selviLix.android.managers

suspend fun BoltManager.notifyChargerUnavailableOnRetry() {
    callback?.onError("Unable to access charger")
}
