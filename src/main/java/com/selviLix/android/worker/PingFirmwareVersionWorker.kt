/*
 * Runs as a WorkManager job that pings one charger through the repository on the IO dispatcher. It
 * first checks that the charger ID, API token and firmware version are in the input data and that
 * a user token is stored in "userPrefs"; any null or empty value returns failure before a network
 * call. The reply is not inspected, so the job succeeds whenever the ping returns without
 * throwing.
 */
package com.selviLix.android.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.selviLix.android.repository.BoltRepositoryV3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class PingFirmwareVersionWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    private val mainRepository: BoltRepositoryV3 = BoltRepositoryV3()
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            try {
                val chargerId = inputData.getString("chargerId")
                val apiToken = inputData.getString("apiToken")
                val firmwareVersion = inputData.getString("firmwareVersion")
                val prefs = context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
                val userToken = prefs.getString("user_token_key", null)
                // isNullOrEmpty also smart-casts each value to a non-null String for the ping call
                // below.
                if (chargerId.isNullOrEmpty()) {
                    return@withContext Result.failure()
                }
                if (apiToken.isNullOrEmpty()) {
                    return@withContext Result.failure()
                }
                if (firmwareVersion.isNullOrEmpty()) {
                    return@withContext Result.failure()
                }
                if (userToken.isNullOrEmpty()) {
                    return@withContext Result.failure()
                }
                mainRepository.ping(apiToken, userToken, chargerId)
                return@withContext Result.success()
            } catch (e: Exception) {
                Timber.e("PingChargerLiveStatusWorker $e")
                // Any exception is logged and reported as failure, so WorkManager does not retry.
                return@withContext Result.failure()
            }
        }
    }
}
