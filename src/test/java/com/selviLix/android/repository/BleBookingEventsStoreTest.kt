/*
 * Writes one booking's BLE data through BoltRepositoryV3 and reads it back as the request that
 * ends the booking. The booking row goes in first, and events, energy and the charging flag are
 * then updated onto that row. On read-back, events are grouped by type in first-seen order, and
 * each type keeps its status entries in insertion order.
 */
package com.selviLix.android.repository

import com.selviLix.android.storage.database.bleFailedEvents.data.BleBookingFailedEventType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A BLE booking's status events and energy go into the Room database while the phone may be
 * offline, and come back as the request that ends the booking.
 */
@RunWith(RobolectricTestRunner::class)
class BleBookingEventsStoreTest {

    private val context = RuntimeEnvironment.getApplication()
    private val repository = BoltRepositoryV3()

    @Test
    fun bookingEnergyAndEventsAreStoredAndReadBack() = runBlocking {
        repository.insertBleBookingIdInDb(
            context,
            BleBookingFailedEventType(bookingId = "BK-1", bookingEndTime = "2024-05-01T10:30:00.000Z")
        )
        // Two START_CHARGING entries, FAILED then SUCCESS, fold into one event with two statuses,
        // as the assertion on events[0] checks.
        repository.updateBleBookingEvent(context, "BK-1", "START_CHARGING", "FAILED", "no answer", "2024-05-01T10:00:00.000Z")
        repository.updateBleBookingEvent(context, "BK-1", "START_CHARGING", "SUCCESS", "retried", "2024-05-01T10:01:00.000Z")
        repository.updateBleBookingEvent(context, "BK-1", "END_CHARGING", "SUCCESS", "user", "2024-05-01T10:30:00.000Z")
        repository.updateEnergyConsumptionById(context, "BK-1", 2.5f)
        repository.updateIsBleChargerStateChangedToCharging(context, "BK-1", true)

        // The result is nullable, so !! fails the test if nothing comes back for BK-1.
        val request = repository.retrieveAndProcessBleBookingEvents(context, "BK-1")!!

        assertEquals(2.5f, request.energyConsumed)
        assertTrue(request.isBleChargerStateChangedToCharging)
        val events = request.bleEventDetails!!
        // The two START_CHARGING updates yield a single entry, so two types give two events.
        assertEquals(listOf("START_CHARGING", "END_CHARGING"), events.map { it.eventType })
        assertEquals(listOf("FAILED", "SUCCESS"), events[0].statusReasonTimestamp.map { it.status })
        assertEquals("2024-05-01T10:30:00.000Z", repository.getBleEventBookingEndTime(context, "BK-1"))
        // One inserted booking gives exactly one id, however many events were updated onto it.
        assertEquals(listOf("BK-1"), repository.retrieveAllBleBookingEventsIds(context))
    }
}
