/*
 * Runs as a WorkManager job that pings one charger through the repository on the IO dispatcher,
 * using the charger ID and API token from input data and the user token from "userPrefs". It
 * succeeds only on the exact reply "Pong"; missing values, other replies or exceptions all return
 * failure, which WorkManager does not retry.
 */
package com.selviLix.android.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.selviLix.android.repository.BoltRepositoryV3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class PingChargerLiveStatusWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    private val mainRepository: BoltRepositoryV3 = BoltRepositoryV3()
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            try {
                val chargerId = inputData.getString("chargerId")
                val apiToken = inputData.getString("apiToken")
                val prefs = context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
                val userToken = prefs.getString("user_token_key", null)
                // Only null is rejected here, so empty strings still reach the ping call.
                if (
                    chargerId == null || apiToken == null || userToken == null
                ) {
                    return@withContext Result.failure()
                }
                val response = mainRepository.ping(apiToken, userToken, chargerId)
                if (response == "Pong") {
                    return@withContext Result.success()
                } else {
                    return@withContext Result.failure()
                }
            } catch (e: Exception) {
                // Exceptions are logged and turned into failure rather than retry.
                Timber.e("PingChargerLiveStatusWorker $e")
                return@withContext Result.failure()
            }
        }
    }
}
