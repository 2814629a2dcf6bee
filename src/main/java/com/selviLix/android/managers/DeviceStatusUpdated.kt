/*
 * Reports how the server-side firmware version update went, with the branch chosen by
 * otaStatusUpdated. On success it notifies the OTA listener, deletes the OTA file and logs the
 * expected firmware. On failure it sends a localized error to the general callback.
 */
package com.selviLix.android.managers

import com.mirivo.log.BoltLog
import com.selviLix.android.BoltUser
import com.selviLix.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeviceStatusUpdated(private val otaStatusUpdated: Boolean, private val manager: BoltManager, private val boltUser: BoltUser) {
    /**
     * Both branches tell their listeners on Main, where the screens take them.
     */
    suspend fun run() {
        if (otaStatusUpdated) {
            withContext(Dispatchers.Main) { manager.otaCallback?.onOtaUpdateSuccessful() }
            // Runs only after the listener call on Main has returned, back on the caller's
            // dispatcher.
            manager.deleteOtaFile()
            // syncInfoObject must be set here; the !! throws otherwise, after the listener call
            // and the file deletion have already run.
            BoltLog.addDebugLog(manager.className, "OTA status: Firmware version updated on server to v${manager.syncInfoObject!!.specification?.expectedFirmware}")
        } else {
            withContext(Dispatchers.Main) {
                manager.callback?.onError(boltUser.context.getString(R.string.failed_to_update_charger))
                BoltLog.addDebugLog(manager.className, "OTA status: Failed to update firmware version on server.")
            }
        }
    }
}
