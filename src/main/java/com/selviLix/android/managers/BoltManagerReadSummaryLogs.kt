/*
 * Reads SUMMARY-type charger logs after logging a debug timestamp; no exception escapes to the
 * caller.
 */
package com.selviLix.android.managers

import com.selviLix.android.storage.database.dao.ChargerLogType
import com.selviLix.android.utilities.getCurrentTime
import timber.log.Timber

internal suspend inline fun BoltManager.BoltManagerReadSummaryLogs(){
    try {
        Timber.d("BLAH_DB readMoreChargerLogsOnSuccessResponse at %s", getCurrentTime())
        // A coroutine CancellationException is an Exception too, so it is also caught below.
        readChargerLogsByType(ChargerLogType.SUMMARY)
    } catch (e: Exception){
        // failures while reading the summary logs are ignored
    }
}
