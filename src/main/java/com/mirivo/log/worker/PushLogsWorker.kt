/*
 * Reads stored event logs, uploads them as one batch with the scheduled token, then deletes them
 * or bumps their retry counts according to the server's answer. A batch with no failures and at
 * least one confirmed id triggers another read and upload. Exceptions are only printed, so the
 * work always reports success.
 */
package com.mirivo.log.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.mirivo.log.model.LogRequest
import com.mirivo.log.model.LogResponse
import com.mirivo.log.repository.LogRepository
import com.mirivo.log.storage.database.data.BoltEventLog
import com.mirivo.log.utilities.RETRY_COUNT
import com.mirivo.log.utilities.WORK_MANAGER_KEY_API_TOKEN
import com.mirivo.log.utilities.WORK_MANAGER_KEY_BUILD_TYPE
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PushLogsWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    private val apiToken: String? = inputData.getString(WORK_MANAGER_KEY_API_TOKEN)
    /**
     * Defaults to false when the key is missing, and is passed on to the repository.
     */
    private val isDebugBuild: Boolean = inputData.getBoolean(WORK_MANAGER_KEY_BUILD_TYPE, false)
    private val logRepository = LogRepository(context, isDebugBuild)
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            readLogs()
            Result.success()
        }
    }

    private suspend fun readLogs() {
        val logs: List<BoltEventLog> = logRepository.readLogs()
        if (logs.isEmpty()) return
        try {
            // Without a token nothing is uploaded or changed, so the logs stay stored for a later
            // run.
            val apiKey = apiToken ?: return
            val response: LogResponse =
                logRepository.uploadLogs(log = LogRequest(logs), token = apiKey)
            Log.d("", "Log uploaded successfully")
            if (response.success) {
                response.successLogIds?.apply {
                    if (isNotEmpty()) {
                        logRepository.deleteLogsByIds(this)
                    }
                }
                response.failedLogIds?.apply {
                    if (isNotEmpty()) {
                        // A log past the cap is dropped, so a retryCount of 16 is deleted while 15
                        // is incremented; an id not found in the batch counts as 0 and is
                        // incremented.
                        this.forEach { logId ->
                            if ((logs.find { it.id == logId }?.retryCount ?: 0) > RETRY_COUNT) {
                                logRepository.deleteLogById(logId)
                            } else {
                                logRepository.updateRetryCount(logId)
                            }
                        }
                    }
                }
                // Keep uploading the remaining stored logs after a batch that fully cleared
                if (response.failedLogIds.isNullOrEmpty() &&
                    logs.any { it.id in response.successLogIds.orEmpty() }
                ) {
                    // The recursion stops when a read comes back empty, a batch reports failures,
                    // or none of the sent ids were confirmed.
                    readLogs()
                }
            } else {
                // When the response is not a success, every log in the batch is checked against
                // the same cap.
                logs.forEach { log ->
                    if (log.retryCount > RETRY_COUNT) {
                        logRepository.deleteLogById(log.id)
                    } else {
                        logRepository.updateRetryCount(log.id)
                    }
                }
            }
        } catch (exception: Exception) {
            // Changes made before the error are kept; doWork still returns success, and the next
            // periodic run tries again.
            exception.printStackTrace()
        }

    }
}
