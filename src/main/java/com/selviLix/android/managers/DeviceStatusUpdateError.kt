/*
 * Reports a failed charger update to the callback as a localized error, then writes a debug log;
 * the log is written even when the callback is null.
 */
package com.selviLix.android.managers

import com.mirivo.log.BoltLog
import com.selviLix.android.BoltUser
import com.selviLix.android.R

internal class DeviceStatusUpdateError(private val manager: BoltManager, private val boltUser: BoltUser) {
    fun run() {
        manager.callback?.onError(boltUser.context.getString(R.string.failed_to_update_charger))
        BoltLog.addDebugLog(manager.className, "OTA status: Failed to updated firmware version with an exception.")
    }
}
