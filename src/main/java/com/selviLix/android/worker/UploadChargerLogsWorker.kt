/*
 * Sends locally stored charger logs to the server in batches, working on the IO dispatcher inside
 * a WorkManager coroutine worker. doWork calls readChargerLogs, which passes the first batch to
 * uploadLogs. When the server accepts a batch, that batch is deleted by id and readChargerLogs
 * runs again, so batches repeat until the store is empty, a token is missing or an upload is
 * rejected. With no logs and no active bookings, the worker stops itself through
 * stopUploadLogsWorker.
 */
package com.selviLix.android.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.selviLix.android.api.v3.data.UploadChargerLogsRequestObject
import com.selviLix.android.api.v3.data.UploadChargerLogsRequestObject.LogsObject
import com.selviLix.android.repository.BoltRepositoryV3
import com.selviLix.android.storage.database.dao.ChargerLogType
import com.selviLix.android.storage.database.data.ChargerLog
import com.selviLix.android.utilities.LOGS_LIST_UPLOAD_SIZE
import com.selviLix.android.utilities.getDeviceMetaData
import com.selviLix.android.utilities.stopUploadLogsWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.min

class UploadChargerLogsWorker(
    private val context:Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(context, workerParams) {
    /**
     * Each worker instance creates its own repository and uses it for reads, uploads and deletes.
     */
    private val mainRepository =  BoltRepositoryV3()

    override suspend fun doWork(): Result {
        return  withContext(Dispatchers.IO){
            try {
               readChargerLogs()
            }catch (ex:Exception){
                ex.printStackTrace()
                // Returning from the withContext label skips Result.success, so an exception
                // thrown outside uploadLogs's own catch ends the run as a failure.
                return@withContext Result.failure()
            }
            Result.success()
        }

    }

    /**
     * Returns false only when a token is missing or an exception is caught. A batch the server
     * rejects still returns true.
     */
    private suspend fun uploadLogs(logs:List<ChargerLog>):Boolean{
        try {
            // The API token comes from the worker's input data, and the user token comes from the
            // "userPrefs" shared preferences. Both must be non-empty before anything is sent.
            val apiToken = inputData.getString("apiToken")
            val preferences = context.getSharedPreferences(
                "userPrefs",
                Context.MODE_PRIVATE
            )
            val userToken = preferences.getString("user_token_key",null)
            if (!apiToken.isNullOrEmpty() && !userToken.isNullOrEmpty()){
                val logsObjects = mutableListOf<LogsObject>()
                logs.forEach {
                    // For these three types, logKey is sent as the bookingId.
                    if (it.logType == ChargerLogType.SUMMARY
                        || it.logType == ChargerLogType.EVENT
                        || it.logType == ChargerLogType.DETAIL){
                        logsObjects.add(
                            LogsObject(
                                chargerId = it.chargerId,
                                firmware = it.firmware,
                                bookingId = it.logKey,
                                data = it.logValue,
                                syncedAt = it.timeStamp
                            )
                        )
                    }else {
                        // Other log types are sent without their logKey.
                        logsObjects.add(
                            LogsObject(
                                chargerId = it.chargerId,
                                firmware = it.firmware,
                                bookingId = null,
                                data = it.logValue,
                                syncedAt = it.timeStamp
                            )
                        )
                    }
                }

                val requestObject = UploadChargerLogsRequestObject(
                    logs = logsObjects,
                    deviceDetails = getDeviceMetaData()
                )
                val response = mainRepository.uploadChargingLogs(
                    apiToken = apiToken,
                    bearerToken = userToken,
                    uploadLogsRequestBody = requestObject
                )
                // Deleting before re-reading stops the same batch from being fetched again. Each
                // further batch adds one level of nested calls: for example, 250 logs with a batch
                // size of 100 give uploads of 100, 100 and 50.
                if (response){
                    deleteLogsUploadedSuccessfully(logs)
                    readChargerLogs()
                }
            }else{
                return false
            }

        }catch (ex:Exception){
            ex.printStackTrace()
            return false
        }
        return true

    }

    /**
     * Only the ids of the uploaded batch are deleted, so logs stored during the upload stay for
     * the next read.
     */
    private suspend fun deleteLogsUploadedSuccessfully(logs:List<ChargerLog>){
        val logsIDs = mutableListOf<Long>()
        logs.forEach {
            logsIDs.add(it.id)
        }
        mainRepository.deleteBulkChargerLogsById(context,logsIDs)

    }

    private suspend fun readChargerLogs(){
       val logs = mainRepository.getChargerLogs(context)
        // A null result and an empty list are both treated as having nothing to upload.
        if (logs.isNullOrEmpty()){
            //Check If any Active bookings exists. If not stop worker
            val activeBookings = mainRepository.getActiveBookingDataMap(context)
            if (activeBookings.isNullOrEmpty()){
                stopUploadLogsWorker(context)
            }
        }else{
            // min keeps the subList end inside the list. For example, 30 logs with a batch size of
            // 100 give subList(0, 30).
            val logsToUploadToServer = logs.subList(0,min(logs.size,LOGS_LIST_UPLOAD_SIZE))
            uploadLogs(logsToUploadToServer)

        }

    }
}
