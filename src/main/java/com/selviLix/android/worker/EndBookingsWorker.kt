/*
 * Replays a locally stored queue of charger booking events against the remote booking API as a
 * background WorkManager job. doWork first prunes old rows and then reads the queue. Each event is
 * routed by its type to an end call or an update call. Once the server confirms an outcome, the
 * row is deleted and the queue is read again, so events are handled one at a time, head first,
 * until the queue is empty and the worker is stopped. A failed event stays queued, and the chain
 * ends for that run.
 */
package com.selviLix.android.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.mirivo.common.logging.RudderStackLogger
import com.selviLix.android.exception.BoltException
import com.selviLix.android.repository.BoltRepositoryV3
import com.selviLix.android.storage.database.data.ChargerBookingEvents
import com.selviLix.android.utilities.getCurrentTime
import com.selviLix.android.utilities.stopEndBookingsWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class EndBookingsWorker(private val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    private val mainRepository: BoltRepositoryV3 = BoltRepositoryV3()

    /**
     * Exceptions from pruning or the first queue read yield failure. Errors inside the uploads are
     * mostly caught lower down, so those runs still return success.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        return@withContext try {
            deleteOlderData()
            readBookings()
            Result.success()
        } catch (ex: Exception) {
            ex.printStackTrace()
            Result.failure()
        }
    }

    /**
     * API Call
     * It will perform following operations based on the type of event
     * 1. End the active booking
     * 2. Start and Stop Charging
     */
    private suspend fun uploadEndBookingEvents(chargerBookingEvents: ChargerBookingEvents): Boolean {
        try {
            // Both the API token from the work input and the user token from shared preferences
            // are required. If either is null or empty, false is returned, the event stays queued
            // and no server call is made.
            val token = inputData.getString("apiToken")
            val prefs = context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
            val userToken = prefs.getString("user_token_key", null)
            if (token.isNullOrEmpty()) {
                return false
            }
            if (userToken.isNullOrEmpty()) {
                return false
            }
            // Any other event type makes no call and deletes nothing, so true is returned but the
            // chain stops here.
            when (chargerBookingEvents.evenType) {
                "EndBooking" -> {
                    endBooking(token, userToken, chargerBookingEvents)
                }

                "StartCharging" -> {
                    updateBooking(token, userToken, chargerBookingEvents)
                }

                "StopCharging" -> {
                    updateBooking(token, userToken, chargerBookingEvents)
                }

                else -> {}
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return false
        }
        return true
    }

    private suspend fun updateBooking(
        token: String,
        userToken: String,
        chargerBookingEvents: ChargerBookingEvents
    ) {
        // A null request throws outside the try, and uploadEndBookingEvents catches it and returns
        // false.
        val requestBody: RequestBody =
            chargerBookingEvents.request!!.toRequestBody("application/json".toMediaTypeOrNull())
        try {
            mainRepository.updateBooking(
                chargerBookingEvents.bookingId!!,
                token,
                userToken,
                requestBody
            )
            // The row is deleted only after the server accepts the update. readBookings then
            // fetches the next event at the head of the queue, so processing continues through
            // nested calls rather than a loop.
            deleteEndBookingEvents(chargerBookingEvents.id)
            readBookings()
        } catch (ex: Exception) {
            // Failures are swallowed, so the row stays queued and no later events are processed in
            // this run.
            ex.printStackTrace()
        }
    }

    private suspend fun endBooking(
        token: String,
        userToken: String,
        chargerBookingEvents: ChargerBookingEvents
    ) {
        val requestBody: RequestBody =
            chargerBookingEvents.request!!.toRequestBody("application/json".toMediaTypeOrNull())
        try {
            val result = mainRepository.endBooking(
                chargerBookingEvents.bookingId!!,
                token,
                userToken,
                requestBody
            )
            // The end event is logged whenever the end call returns, whatever booking status comes
            // back.
            RudderStackLogger.logStartPauseOrEndChargingEvents(
                null,
                chargerBookingEvents.bookingId!!,
                "END".lowercase(),
                getCurrentTime(),
                null,
                null,
            )
            // Any other status keeps the event queued for a later run.
            if (result.booking.bookingStatus == "ENDED" || result.booking.bookingStatus == "TERMINATED" || result.booking.bookingStatus == "CLOSED") {
                deleteEndBookingEvents(chargerBookingEvents.id)
                readBookings()
            }
        } catch (ex: BoltException) {
            // These messages are treated as the booking already being finished on the server, so
            // the event is dropped as done.
            if (ex.message == "Booking data conflict" || ex.message == "booking already ended") {
                deleteEndBookingEvents(chargerBookingEvents.id)
                readBookings()
            } else if (ex.message == "please go through cancel route to cancel booking") {
                val bookingDetails = mainRepository.cancelBooking(
                    chargerBookingEvents.bookingId!!,
                    token,
                    userToken
                )
                if (bookingDetails.booking.bookingStatus == "CANCELLED") {
                    deleteEndBookingEvents(chargerBookingEvents.id)
                    readBookings()
                }
            }
        }
    }

    /**
     * Only the first event in the list is uploaded. A null or empty list stops the worker through
     * stopEndBookingsWorker.
     */
    private suspend fun readBookings() {
        val chargerBookingEventsData = mainRepository.getChargerBookingEvents(context)
        if (chargerBookingEventsData.isNullOrEmpty()) {
            stopEndBookingsWorker(context)
        } else {
            uploadEndBookingEvents(chargerBookingEventsData[0])
        }
    }

    private suspend fun deleteEndBookingEvents(id: Int) {
        mainRepository.deleteChargerBookingEventsById(context, id)
    }

    private suspend fun deleteOlderData() {
        mainRepository.deleteOlderData(context)
    }
}
