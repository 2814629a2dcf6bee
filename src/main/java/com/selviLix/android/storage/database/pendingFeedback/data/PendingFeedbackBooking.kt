package com.selviLix.android.storage.database.pendingFeedback.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity representing a booking for which feedback from the driver is pending.
 */
@Entity(tableName = "pending_feedback_bookings")
data class PendingFeedbackBooking(
    @PrimaryKey val id: String,
    val createdAt: Long = System.currentTimeMillis()
)
