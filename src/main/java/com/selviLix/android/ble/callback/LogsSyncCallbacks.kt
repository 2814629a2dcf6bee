/*
 * Declares what a log sync reports back: an error message, or a success flag plus a message once
 * each kind of sync finishes.
 */
package com.selviLix.android.ble.callback

interface LogsSyncCallbacks {
    fun  onSyncLogsError( message: String)
    fun  onEventSyncComplete(successful: Boolean, message: String)
    fun  onSummarySyncComplete(successful: Boolean, message: String)
    fun  onPowerSyncComplete(successful: Boolean, message: String)
    fun  onDetailSyncComplete(successful: Boolean, message: String)
}
