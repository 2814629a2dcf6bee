package com.selviLix.android.storage.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selviLix.android.storage.database.data.ChargerBookingEvents

@Dao
interface ChargerBookingEventsDao {

    @Query("SELECT * FROM ChargerBookingEvents")
    fun getChargerBookingEvents(): List<ChargerBookingEvents>

    @Query("SELECT * FROM ChargerBookingEvents WHERE evenType == :eventType AND bookingId == :bookingId")
    fun getBookingEventByType(eventType: String, bookingId:String): List<ChargerBookingEvents>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(chargerBookingEvents: ChargerBookingEvents)

    /**
     * The SET writes evenType back to the value it matches on, so only request and timeStamp
     * change, on every matching row.
     */
    @Query("UPDATE ChargerBookingEvents SET request =:request,evenType =:eventType, timeStamp =:timestamp WHERE bookingId= :bookingId AND evenType =:eventType")
    suspend fun updateBookingEvent(request: String,eventType: String,bookingId: String,timestamp:String)

    /**
     * Looks up by type and booking, and the update matches on both, so it rewrites only the
     * rows of that type for that booking. Throws if evenType or bookingId is null, and
     * on the update path also if request or timeStamp is null.
     */
    suspend fun insertOrUpdateEvent(chargerBookingEvents: ChargerBookingEvents) {
        val records = getBookingEventByType(chargerBookingEvents.evenType!!, chargerBookingEvents.bookingId!!)
        if(records.isEmpty()) {
            insert(chargerBookingEvents)
        } else {
            updateBookingEvent(chargerBookingEvents.request!!,chargerBookingEvents.evenType!!,chargerBookingEvents.bookingId!!,chargerBookingEvents.timeStamp!!)
        }
    }

    /**
     * No DISTINCT is used, so a booking id appears once for each matching end or cancel row.
     */
    @Query("SELECT bookingId FROM ChargerBookingEvents WHERE evenType == :endEventType OR evenType == :cancelEventType" )
    fun getEndEventBookingIds(endEventType: String = "EndBooking", cancelEventType: String = "CancelBooking"): List<String>

    @Query("DELETE FROM ChargerBookingEvents WHERE id == :id")
    suspend fun deleteChargerBookingEventById(id: Int)

    @Query("DELETE FROM ChargerBookingEvents WHERE bookingId == :bookingId")
    suspend fun deleteChargerBookingEventByBookingId(bookingId: String)

    /**
     * The subquery keeps the 20 highest ids across all event types. With ids 1 to 25, only rows 1
     * to 5 can be deleted, and of those only StartBooking and EndBooking rows go.
     */
    @Query("DELETE FROM ChargerBookingEvents WHERE id NOT IN (SELECT id FROM ChargerBookingEvents ORDER BY id DESC LIMIT 20) AND (evenType == 'StartBooking' OR evenType == 'EndBooking')")
    suspend fun deleteOlderData()

}
