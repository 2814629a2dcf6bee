/*
 * Controls a public Bolt Lite charger over BLE from LitePublicChargerControlActivity. Before
 * grants the location and Bluetooth permissions and switches the shadow Bluetooth adapter on.
 * bookedLiteCharger adds the charger to the backend with the same MAC, name and key as the
 * FakeBoltCharger, books it, and makes the charger advertise. The activity is then built from the
 * intent started by openBoltLiteActiveBooking. One test follows the commands the charger receives
 * and the energy it reports; the other drops the BLE link and checks the warning.
 */
package com.selviLix.android.ui.activities

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.view.View
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.R
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandIns
import standin.backend.Booking
import testsupport.FakeBoltCharger

/** Job 22: a public Bolt Lite charger controlled over BLE from LitePublicChargerControlActivity. */
@RunWith(RobolectricTestRunner::class)
class LitePublicChargerControlActivityTest {

    private val standIns = StandIns().start()
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The FakeBoltCharger is built once per test instance and records the commands and booking id
     * it receives. Its MAC, name and key match what bookedLiteCharger stores on the backend.
     */
    private val charger = FakeBoltCharger(MAC, "BOLT_ABCDEF123456", DEVICE_KEY, "4.1.0,2,ABCDEF123456")

    @Before
    fun start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        )
        // The adapter is both enabled and put in STATE_ON, since the screen may check either.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON)
    }

    @After
    fun stop() {
        standIns.stop()
        BoltSdk.clearManagers()
    }

    @Test
    fun aBoltLiteSessionTurnsTheChargerOnOverBleAndShowsItsProgress() {
        val booking = bookedLiteCharger()
        val activity = openBoltLiteBooking(booking)
        assertTrue(advanceUntil { activity.binding.startPauseCharging.tag == "startCharging" })
        // Opening the screen sends exactly one command, 4, together with the booking's id, before
        // any tap.
        assertEquals(listOf(4), charger.commands)
        assertEquals(booking.id, charger.bookingId)

        activity.binding.startPauseCharging.performClick()
        assertTrue(advanceUntil { activity.binding.chargingStatusStaticText.text == activity.getString(R.string.charging) })
        // The start tap adds command 1 after 4.
        assertEquals(listOf(4, 1), charger.commands)
        // The backend booking becomes ACTIVE only once charging has started.
        assertTrue(advanceUntil { booking.status == "ACTIVE" })

        // 150_000 from the charger shows as 1.500 kWh, a factor of 100 000.
        charger.energy = 150_000
        charger.heartbeat(powerState = 1)
        assertTrue(advanceUntil { activity.binding.energyConsumedValue.text.toString() == "1.500" })
    }

    @Test
    fun aLostBleLinkShowsTheChargerAsDisconnected() {
        val activity = openBoltLiteBooking(bookedLiteCharger())
        assertTrue(advanceUntil { activity.binding.startPauseCharging.tag == "startCharging" })
        assertEquals(View.GONE, activity.binding.errorWarningCardView.visibility)

        // Dropping the link from the charger's side is what brings up the warning card.
        charger.disconnect()

        assertTrue(advanceUntil { activity.binding.errorWarningCardView.visibility == View.VISIBLE })
        assertEquals(activity.getString(R.string.bluetooth_connection_lost), activity.binding.errorHeadingText.text.toString())
    }

    /** A Bolt Lite charger on the stand-in backend, booked by the signed-in user and in range over BLE. */
    private fun bookedLiteCharger(): Booking {
        val state = standIns.state
        val user = signIn(state, context)
        val lite = state.addCharger("LITE-1", 12.97, 77.59) {
            usageType = "PUBLIC_FREE"; bleMac = MAC; bleName = "BOLT_ABCDEF123456"; key = DEVICE_KEY; firmware = "4.1.0"
            // The charger is marked BOOKED to match the booking created below.
            status = "BOOKED"
        }
        val booking = Booking(state.newId(), user.id, lite.chargerId, "1", Instant.now())
        state.bookings[booking.id] = booking
        // The charger advertises only after the booking is stored, so the screen's scan finds a
        // charger that is already booked.
        charger.advertise()
        return booking
    }

    private fun openBoltLiteBooking(booking: Booking): LitePublicChargerControlActivity {
        val user = BoltUser.Builder(context, "app-token", booking.userId).build()
        BoltSdk.bookingManager.openBoltLiteActiveBooking(user, booking.id, context)
        val application = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(advanceUntil { application.peekNextStartedActivity() != null })
        return Robolectric.buildActivity(LitePublicChargerControlActivity::class.java, application.nextStartedActivity)
            .setup().get()
    }

    private companion object {
        const val MAC = "AA:BB:CC:DD:EE:01"
        /** The charger's own AES key, as the backend hands it to the app with the charger's details. */
        const val DEVICE_KEY = "MDEyMzQ1Njc4OWFiY2RlZg"
    }
}
