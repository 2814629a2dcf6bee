/*
 * Declares Room queries over the ble_booking_events table, keyed by bookingId. They insert a whole
 * row, read or overwrite single columns, delete a row, or list all ids.
 */
package com.selviLix.android.storage.database.bleFailedEvents.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.selviLix.android.storage.database.bleFailedEvents.data.BleBookingFailedEventType

@Dao
interface BleBookingFailedEventsDao {

    /**
     * REPLACE deletes any existing row with the same bookingId and writes the new one, so the
     * energy, charging state and events stored earlier are lost.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBooking(bleBookingFailedEventType: BleBookingFailedEventType)

    /**
     * Returns null when no row has this bookingId; the single-column getters below behave the same
     * way.
     */
    @Query("SELECT * FROM ble_booking_events WHERE bookingId = :bookingId")
    suspend fun getBleBookingEventsById(bookingId: String): BleBookingFailedEventType?

    @Query("SELECT isBleChargerStateChangedToCharging FROM ble_booking_events WHERE bookingId = :bookingId")
    suspend fun getBleChargerChargingStateByBookingId(bookingId: String): Boolean?

    @Query("UPDATE ble_booking_events SET energyConsumed = :energyConsumed WHERE bookingId = :bookingId")
    suspend fun updateEnergyConsumptionById(bookingId: String, energyConsumed: Float)

    /**
     * Like the other UPDATE queries, this changes nothing when the bookingId has no row, so
     * insertBooking must run first.
     */
    @Query("UPDATE ble_booking_events SET isBleChargerStateChangedToCharging = :state WHERE bookingId = :bookingId")
    suspend fun updateBleChargerChargingState(bookingId: String, state: Boolean)

    /**
     * Overwrites the whole events string. Adding one event means reading it with
     * getEventsForBleBookingId, changing it and writing it back.
     */
    @Query("UPDATE ble_booking_events SET events = :events WHERE bookingId = :bookingId")
    suspend fun updateEvents(bookingId: String, events: String)

    @Query("SELECT events FROM ble_booking_events WHERE bookingId = :bookingId")
    suspend fun getEventsForBleBookingId(bookingId: String): String?

    @Query("SELECT energyConsumed FROM ble_booking_events WHERE bookingId = :bookingId")
    suspend fun getBleBookingEnergyConsumptionById(bookingId: String): Float?

    @Query("SELECT bookingEndTime FROM ble_booking_events WHERE bookingId = :bookingId")
    suspend fun getBookingEndTime(bookingId: String): String?

    @Query("UPDATE ble_booking_events SET bookingEndTime = :bookingEndTime WHERE bookingId = :bookingId")
    suspend fun updateBookingEndTimeById(bookingId: String, bookingEndTime: String)

    @Query("DELETE FROM ble_booking_events WHERE bookingId = :bookingId")
    suspend fun deleteEventsForBookingId(bookingId: String)

    @Query("SELECT bookingId FROM ble_booking_events")
    suspend fun getAllBookingIds(): List<String>

}
