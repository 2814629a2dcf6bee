/*
 * Schedules a recurring upload job that runs only while a network is connected, passing the API
 * token and build flag under the keys the worker reads back, and reads device details from Build.
 */
package com.mirivo.log.utilities

import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.mirivo.log.model.DeviceMetaData
import com.mirivo.log.worker.PushLogsWorker
import java.util.concurrent.TimeUnit

fun startUploadLogsWorker(context: Context, token: String, buildType: Boolean) {
    val constraints: Constraints =
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    val workManager = WorkManager.getInstance(context)
    val data: Data = workDataOf(
        WORK_MANAGER_KEY_API_TOKEN to token, WORK_MANAGER_KEY_BUILD_TYPE to buildType
    )
    // The period is RETRY_COUNT minutes, so 15, which is the shortest interval WorkManager allows
    // for periodic work.
    val periodicWork = PeriodicWorkRequest.Builder(
        PushLogsWorker::class.java, RETRY_COUNT.toLong(), TimeUnit.MINUTES
    ).setInputData(data).setConstraints(constraints).build()

    // Calling this again cancels any job with the same unique name and enqueues this one, so a new
    // token or flag replaces the old.
    workManager.enqueueUniquePeriodicWork(
        PUSH_LOGS_WORKER_MANAGER,
        ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
        periodicWork
    )

}

fun getDeviceMetaData(): DeviceMetaData {
    return DeviceMetaData(
        Build.MANUFACTURER,
        Build.MODEL,
        Build.VERSION.SDK_INT,
        Build.VERSION.RELEASE
    )

}
