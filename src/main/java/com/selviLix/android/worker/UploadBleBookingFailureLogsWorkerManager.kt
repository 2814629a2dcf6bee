/*
 * Uploads locally stored BLE booking event logs. The worker loads every stored booking id, builds
 * an end-booking request from each booking's events, and acts only on bookings whose end time has
 * passed. If a request reports energy consumed above zero, its logs are deleted without being
 * uploaded. Otherwise the request is sent as JSON through the repository's booking update, and the
 * logs are deleted only when that call returns true.
 */
package com.selviLix.android.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.selviLix.android.data.EndBookingRequestObj
import com.selviLix.android.repository.BoltRepositoryV3
import com.selviLix.android.utilities.stopUploadBleBookingFailureLogs
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import timber.log.Timber

class UploadBleBookingFailureLogsWorkerManager(
    private val context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    private val mainRepository = BoltRepositoryV3()

    /**
     * Runs on the IO dispatcher. Any exception that escapes the pass, such as an unparsable end
     * time, ends the run with failure and skips the remaining bookings.
     */
    override suspend fun doWork(): ListenableWorker.Result = withContext(Dispatchers.IO) {


        try {
            readBleBookingFailureLogs()
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext ListenableWorker.Result.failure()
        }

        try {
            ListenableWorker.Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            ListenableWorker.Result.failure()
        }

    }

    /**
     * An empty id list means nothing is left to send, so stopUploadBleBookingFailureLogs is called
     * before returning.
     */
    private suspend fun readBleBookingFailureLogs() {
        val bookingList = mainRepository.retrieveAllBleBookingEventsIds(context)

        if (bookingList.isEmpty()) {
            stopUploadBleBookingFailureLogs(context)
            return
        }

        for (bookingId in bookingList) {

            val endBookingRequestObj = mainRepository.retrieveAndProcessBleBookingEvents(
                context,
                bookingId = bookingId
            )

            // A null request means nothing was built for this booking, so its logs stay stored.
            if (endBookingRequestObj != null) {
                val bookingEndTime =
                    mainRepository.getBleEventBookingEndTime(context, bookingId = bookingId)

                val formatter = ISODateTimeFormat.dateTimeParser()
                val bookingEndDate = formatter.parseDateTime(bookingEndTime)
                val currentDate = DateTime()

                // Only bookings whose end time has already passed are handled
                if (bookingEndDate.millis - currentDate.millis < 0) {
                    if (endBookingRequestObj.energyConsumed > 0.0) {
                        deleteUploadedBleBookingFailureLogs(bookingId)
                        Timber.d("0Minute: chargerBle events log deleted for bookingId: $bookingId")
                    } else {
                        uploadBleBookingFailureLogs(bookingId, endBookingRequestObj)
                        Timber.d("0Minute: chargerBle events log updated for bookingId: $bookingId")
                    }
                }
            }
        }

    }

    private suspend fun uploadBleBookingFailureLogs(
        bookingId: String,
        endBookingRequestObj: EndBookingRequestObj
    ) {
        // Exceptions are caught here so that one failing booking does not stop the loop over the
        // others.
        try {
            val apiTokenValue = inputData.getString("apiToken")
            val sharedPreferences = context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
            val userTokenValue = sharedPreferences.getString("user_token_key", null)

            // Both the apiToken from the worker input and user_token_key from userPrefs must be
            // non-empty. If either is missing, the logs are kept for a later run.
            if (apiTokenValue.isNullOrEmpty()) {
                return
            }

            if (userTokenValue.isNullOrEmpty()) {
                return
            }

            val requestBodyJson = Gson().toJson(endBookingRequestObj)
            Timber.d("0Minute UpdateBookingRequestObject JSON: %s", requestBodyJson)
            val requestBody: RequestBody =
                requestBodyJson.toRequestBody("application/json".toMediaTypeOrNull())

            val result = mainRepository.updateBooking(
                bookingId = bookingId,
                apiToken = apiTokenValue,
                bearerToken = userTokenValue,
                requestBody = requestBody
            )

            // A false result keeps the logs so that a later run sends them again.
            if (result){
                //delete locally
                deleteUploadedBleBookingFailureLogs(bookingId)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun deleteUploadedBleBookingFailureLogs(bookingId: String) {
        mainRepository.deleteBleBookingEventLogsByBookingId(bookingId, context)
    }

}
