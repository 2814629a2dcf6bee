package com.selviLix.android.repository

import android.content.Context
import com.selviLix.android.data.EndBookingRequestObj
import com.selviLix.android.storage.database.AppDatabase
import com.selviLix.android.storage.database.bleFailedEvents.data.BleBookingEventTypeDetails
import com.selviLix.android.storage.database.pendingFeedback.data.PendingFeedbackBooking
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber

class BoltRepositoryV3 {

    suspend fun updateIsBleChargerStateChangedToCharging(
        context: Context,
        bookingId: String,
        isBleChargerStateChangedToCharging: Boolean
    ) {
        AppDatabase.getInstance(context).bleBookingFailedEventsDao().updateBleChargerChargingState(
            bookingId, isBleChargerStateChangedToCharging
        )
    }

    suspend fun getBleChargerStateChangedToCharging(
        context: Context,
        bookingId: String
    ): Boolean {
        return AppDatabase.getInstance(context).bleBookingFailedEventsDao()
            .getBleChargerChargingStateByBookingId(bookingId)
    }

    suspend fun getBleBookingEnergyConsumption(
        context: Context,
        bookingId: String
    ): Float {
        return AppDatabase.getInstance(context).bleBookingFailedEventsDao()
            .getBleBookingEnergyConsumptionById(bookingId)
    }

    suspend fun updateBookingEndTime(
        context: Context,
        bookingId: String,
        bookingEndTime: String
    ) {
        AppDatabase.getInstance(context).bleBookingFailedEventsDao().updateBookingEndTimeById(
            bookingId,
            bookingEndTime
        )
    }

    suspend fun updateEnergyConsumptionById(
        context: Context,
        bookingId: String,
        energyConsumed: Float
    ) {
        AppDatabase.getInstance(context).bleBookingFailedEventsDao().updateEnergyConsumptionById(
            bookingId, energyConsumed
        )
    }

    suspend fun retrieveAndProcessBleBookingEvents(
        context: Context,
        bookingId: String
    ): EndBookingRequestObj? {
        val bleEvents = arrayListOf<EndBookingRequestObj.BleEventDetails>()
        try {
            val bleEventDao = AppDatabase.getInstance(context).bleBookingFailedEventsDao()
            val bleEventBookingFailed = bleEventDao.getBleBookingEventsById(bookingId)
            val eventJson = bleEventBookingFailed?.events
            Timber.e("0Minute: retrieveAndProcessBleBookingEvents for ble bookingID: $bookingId")
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // BleBookingEventTypeDetails objects instead of generic maps.
            val eventType = object : TypeToken<ArrayList<BleBookingEventTypeDetails>>() {}.type
            // A missing row or a null events column makes Gson return null here, which fails the
            // non-null List type and lands in the catch, so the method returns null rather than an
            // empty request. Malformed JSON also ends in null.
            val eventsList: List<BleBookingEventTypeDetails> = Gson().fromJson(
                eventJson,
                eventType
            )
            // Events keep their stored order, and each one's status entries are copied into the
            // request type.
            for (events in eventsList) {
                val bleBookingEventDetails = EndBookingRequestObj.BleEventDetails(
                    events.eventType,
                    getStatusReasonTimestamp(events.statusReasonTimestamp)
                )
                bleEvents.add(bleBookingEventDetails)
            }
            Timber.d("0Minute: retrieveAndProcessBleBookingEvents for ble booking event: $bleEvents")
            // Energy and charging state come from the same row as the events. The 0f and false
            // fallbacks apply only when those fields are null, because a missing row never gets
            // this far.
            val endBookingRequestObj = EndBookingRequestObj(
                bleEventBookingFailed?.energyConsumed ?: 0f,
                bleEventBookingFailed?.isBleChargerStateChangedToCharging
                    ?: false,
                bleEvents
            )
            return endBookingRequestObj
        } catch (e: Exception) {
            Timber.e("0Minute: retrieveAndProcessBleBookingEvents FAILED for ble booking event: ${e.message}")

        }
        return null
    }

    suspend fun getBleEventBookingEndTime(
        context: Context,
        bookingId: String
    ): String {
        return AppDatabase.getInstance(context).bleBookingFailedEventsDao()
            .getBookingEndTime(bookingId)

    }

    /**
     * This copies the stored entries field by field into the request's type, in the same order. An
     * empty list gives an empty list.
     */
    private fun getStatusReasonTimestamp(statusReasonTimestampList: ArrayList<BleBookingEventTypeDetails.StatusReasonTimestamp>): ArrayList<EndBookingRequestObj.BleEventDetails.StatusReasonTimestamp> {
        val statusReasonTimestamps =
            arrayListOf<EndBookingRequestObj.BleEventDetails.StatusReasonTimestamp>()
        with(statusReasonTimestampList) {
            forEach {
                val statusReasonTimestamp = EndBookingRequestObj.BleEventDetails.StatusReasonTimestamp(
                    it.status,
                    it.reason,
                    it.timestamp
                )
                statusReasonTimestamps.add(statusReasonTimestamp)

            }
        }
        return statusReasonTimestamps
    }

    suspend fun retrieveAllBleBookingEventsIds(context: Context) : List<String>{
       try {
           val bleEventDao = AppDatabase.getInstance(context).bleBookingFailedEventsDao()
           val bleEventIds = bleEventDao.getAllBookingIds()
           // Any DAO failure is logged and turns into an empty list, so callers can't tell a
           // failure from having no stored bookings.
           return bleEventIds.toMutableList()
       }catch (e:Exception){
           Timber.e("0Minute: retrieveAllBleBookingEvents FAILED for all ble booking events: ${e.message}")

       }
       return arrayListOf()
    }

    suspend fun deleteBleBookingEventLogsByBookingId(bookingId: String,context: Context){
        // Failures are only logged, so the caller keeps going even when the rows were not deleted.
        try {
            val bleEventDao = AppDatabase.getInstance(context).bleBookingFailedEventsDao()
            bleEventDao.deleteEventsForBookingId(bookingId)
            Timber.e("0Minute: deleteBleBookingEventLogsByBookingId SUCCESS for ble booking event for bookingid: $bookingId")

        }catch (e:Exception){
            Timber.e("0Minute: deleteBleBookingEventLogsByBookingId FAILED for ble booking event for bookingid: $bookingId \nError: ${e.message}")
        }
    }

    /**
     * Pending Feedback Booking Management Methods
     */
    suspend fun getPendingFeedbackBookings(
        context: Context,
        batchSize: Int = 10
    ): List<PendingFeedbackBooking> {
        // At most batchSize rows are requested per call. A failure returns an empty list, the same
        // as having nothing pending.
        return try {
            val pendingFeedbackDao = AppDatabase.getInstance(context).pendingFeedbackBookingDao()
            val pendingBookings = pendingFeedbackDao.getPendingFeedbackBookings(batchSize)
            Timber.d("PendingFeedback: Retrieved ${pendingBookings.size} pending feedback bookings")
            pendingBookings
        } catch (e: Exception) {
            Timber.e("PendingFeedback: Failed to retrieve pending feedback bookings - ${e.message}")
            emptyList()
        }
    }

    suspend fun deletePendingFeedbackBooking(context: Context, bookingId: String) {
        // A failed delete is only logged, so the booking stays stored and shows up again in a
        // later batch.
        try {
            val pendingFeedbackDao = AppDatabase.getInstance(context).pendingFeedbackBookingDao()
            pendingFeedbackDao.deletePendingFeedbackBooking(bookingId)
            Timber.d("PendingFeedback: Successfully deleted pending feedback booking $bookingId")
        } catch (e: Exception) {
            Timber.e("PendingFeedback: Failed to delete pending feedback booking $bookingId - ${e.message}")
        }
    }

    suspend fun cleanupOldPendingFeedbackBookings(context: Context) {
        try {
            // Delete pending feedback bookings older than 30 days
            val thirtyDaysAgo = System.currentTimeMillis() - (30L * 24 * 60 * 60 * 1000)
            val pendingFeedbackDao = AppDatabase.getInstance(context).pendingFeedbackBookingDao()
            // The cutoff is now minus 2,592,000,000 ms (30 days). The L keeps the product in Long,
            // because it exceeds Int's 2,147,483,647 limit.
            pendingFeedbackDao.deleteOldPendingFeedbackBookings(thirtyDaysAgo)
            Timber.d("PendingFeedback: Successfully cleaned up old pending feedback bookings")
        } catch (e: Exception) {
            Timber.e("PendingFeedback: Failed to cleanup old pending feedback bookings - ${e.message}")
        }
    }
}
