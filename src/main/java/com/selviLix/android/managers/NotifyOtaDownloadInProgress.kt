/*
 * Tells the OTA callback that a download is in progress, or does nothing when none is set.
 */
package com.selviLix.android.managers

suspend fun BoltManager.notifyOtaDownloadInProgress() {
    otaCallback?.onDownloadInProgress()
}
