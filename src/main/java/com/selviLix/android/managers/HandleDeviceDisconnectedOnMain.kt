/*
 * Runs the disconnect handling on the main dispatcher, so coroutines on background threads can
 * call it.
 */
package com.selviLix.android.managers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RegisterChargerManager.handleDeviceDisconnectedOnMain(status: Boolean?) {
    withContext(Dispatchers.Main) {
        handleDeviceDisconnected(status)
    }
}
