/*
 * Room entity holding one ble_booking_events row per booking. The Kotlin defaults apply only when
 * constructing objects, not to the database columns.
 */
package com.selviLix.android.storage.database.bleFailedEvents.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ble_booking_events")
data class BleBookingFailedEventType(
    @PrimaryKey(autoGenerate = false)
    val bookingId: String,
    val energyConsumed: Float = 0f,
    val isBleChargerStateChangedToCharging: Boolean = false,
    val bookingEndTime: String,
    val events: String? = null
)
