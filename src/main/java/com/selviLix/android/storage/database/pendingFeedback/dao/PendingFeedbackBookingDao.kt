package com.selviLix.android.storage.database.pendingFeedback.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selviLix.android.storage.database.pendingFeedback.data.PendingFeedbackBooking

/**
 * Data Access Object (DAO) for retrieving and managing `PendingFeedbackBooking` entities from the local database.
 */
@Dao
interface PendingFeedbackBookingDao {

    /**
     * Inserts a pending feedback booking into the database.
     *
     * @param pendingFeedbackBooking the pending feedback booking to be inserted
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPendingFeedback(pendingFeedbackBooking: PendingFeedbackBooking)

    /**
     * Retrieves up to [batchSize] pending feedback bookings from the database.
     *
     * @return a list of [PendingFeedbackBooking] objects
     */
    @Query("SELECT * FROM pending_feedback_bookings ORDER BY id LIMIT :batchSize")
    suspend fun getPendingFeedbackBookings(batchSize: Int = 10): List<PendingFeedbackBooking>

    /**
     * Deletes a pending feedback booking from the database with the specified [bookingId].
     *
     * @param bookingId the ID of the pending feedback booking to be deleted
     */
    @Query("DELETE FROM pending_feedback_bookings WHERE id = :bookingId")
    suspend fun deletePendingFeedbackBooking(bookingId: String)

    /**
     * Deletes old pending feedback bookings from the database that were created before the specified [cutoffTime].
     *
     * @param cutoffTime the cutoff time in milliseconds. Bookings created before this time will be deleted.
     */
    @Query("DELETE FROM pending_feedback_bookings WHERE createdAt < :cutoffTime")
    suspend fun deleteOldPendingFeedbackBookings(cutoffTime: Long)
}
