/*
 * Runs ChargerControlActivity through charging sessions opened as the SDK opens an active booking:
 * the activity is built from the intent that openActiveBooking starts. chargingBooking places a
 * booking that is already ACTIVE, on a charging charger of a given model, in the backend state.
 * setNetwork turns the connectivity shadow's capabilities on or off. Tests cover energy arriving
 * over MQTT, ending online on OCPP and Wi-Fi chargers, keeping an offline end for later,
 * confirming an end while a second monitor dialog is shown, and a start tap on a BLE booking.
 */
package com.selviLix.android.ui.activities

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Button
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.R
import com.github.razir.progressbutton.isProgressActive
import com.selviLix.android.ui.fragments.charger_details.ChargingMonitorDialogFragment
import java.time.Instant
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.StandIns
import standin.backend.Booking

/** Job 21: an OCPP charging session on ChargerControlActivity, opened as the SDK opens an active booking. */
@RunWith(RobolectricTestRunner::class)
class ChargerControlActivityTest {

    private val standIns = StandIns().start()
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        standIns.stop()
        BoltSdk.clearManagers()
    }

    @Test
    fun anOcppSessionShowsTheEnergyPublishedOverMqttAndEndsTheBookingWhenTheUserEndsIt() {
        // The network is set before opening, so the screen starts online.
        setNetwork(online = true)
        val booking = chargingBooking()
        val activity = openActiveBooking(booking)

        booking.energyKwh = 1.25
        standIns.state.publishStatus(booking)
        // publishStatus sends the 1.25 kWh over MQTT, and the screen shows it with three decimals,
        // as 1.250.
        assertTrue(advanceUntil { activity.binding.energyConsumedValue.text.toString() == "1.250" })

        activity.binding.endBooking.performClick()
        val dialog = shownDialog(activity)
        dialog.requireView().findViewById<Button>(R.id.rhsButton).performClick()

        assertTrue(advanceUntil { booking.status == "ENDED" })
        // Ending leaves the recorded energy unchanged, so a delta of 0.0 is enough.
        assertEquals(1.25, booking.energyKwh, 0.0)
        assertTrue(advanceUntil { activity.isFinishing })
    }

    @Test
    fun endingABookingOnAWifiChargerEndsItOnTheBackendAndClosesTheScreen() {
        // The user of a Wi-Fi charger taps End booking and confirms: the booking ends and the screen closes.
        setNetwork(online = true)
        val booking = chargingBooking("WIFI-1", "BOLT_LITE_WIFI")
        val activity = openActiveBooking(booking)

        activity.binding.endBooking.performClick()
        shownDialog(activity).requireView().findViewById<Button>(R.id.rhsButton).performClick()

        assertTrue(advanceUntil { booking.status == "ENDED" })
        assertTrue(advanceUntil { activity.isFinishing })
    }

    @Test
    fun endingOfflineKeepsTheEndForLaterAndClosesTheScreen() {
        val booking = chargingBooking()
        val activity = openActiveBooking(booking)
        // The network is cut only after the screen opens, so only the end request is made offline.
        setNetwork(online = false)

        activity.binding.endBooking.performClick()
        shownDialog(activity).requireView().findViewById<Button>(R.id.rhsButton).performClick()

        // The stored-event lookup runs on its own thread while the main looper is advanced, and
        // the test blocks on its result.
        val events = Executors.newSingleThreadExecutor()
        assertTrue(advanceUntil {
            events.submit<Boolean> { activity.mainRepository.getBookingEventByType(activity, "EndBooking", booking.id).isNotEmpty() }.get()
        })
        // The end is only stored locally, so the backend booking stays ACTIVE.
        assertEquals("ACTIVE", booking.status)
        // The End booking button stays disabled after an offline end, so the end cannot be tapped
        // twice.
        assertFalse(activity.binding.endBooking.isEnabled)
        assertTrue(advanceUntil { activity.isFinishing })
    }

    @Test
    fun confirmingTheEndBookingDialogEndsTheBookingWhileASecondMonitorDialogIsShown() {
        // A second monitor dialog (a pause request) is set up while the End booking confirmation is
        // still shown; the user then confirms the End booking one.
        setNetwork(online = true)
        val booking = chargingBooking()
        val activity = openActiveBooking(booking)

        activity.binding.endBooking.performClick()
        val endDialog = shownDialog(activity)
        // The second dialog uses the tag "second", so shownDialog and endDialog still refer to the
        // first, End booking, dialog.
        ChargingMonitorDialogFragment.newInstance(ChargingMonitorDialogFragment.ConfirmScreenType.PAUSE_CHARGING_REQUEST)
            .show(activity.supportFragmentManager, "second")
        assertTrue(advanceUntil { activity.supportFragmentManager.findFragmentByTag("second")?.view != null })
        endDialog.requireView().findViewById<Button>(R.id.rhsButton).performClick()

        // Confirming the earlier dialog still ends the booking even though a later one was shown
        // over it.
        assertTrue(advanceUntil { booking.status == "ENDED" })
    }

    @Test
    fun tappingStartForAPostpaidBleBookingShowsNoProgressAsNoRequestIsMade() {
        // This screen starts no BLE charger: the tap sends nothing, so the button must not spin.
        setNetwork(online = true)
        // BOLT_16A_LITE gives the booking a BLE charger, which this screen does not start.
        val booking = chargingBooking("BLE-1", "BOLT_16A_LITE")
        val activity = openActiveBooking(booking)

        activity.binding.startPauseCharging.performClick()

        // isProgressActive comes from the progressbutton library and is true while the button's
        // spinner runs.
        assertFalse(activity.binding.startPauseCharging.isProgressActive())
    }

    /** A charger (OCPP unless told) of the stand-in backend with a booking of the signed-in user that is charging. */
    private fun chargingBooking(chargerId: String = "OCPP-L2-1", model: String = "OCPP_LEVEL_2"): Booking {
        val state = standIns.state
        val user = signIn(state, context)
        val charger = state.addCharger(chargerId, 12.97, 77.59) { modelId = model; usageType = "PUBLIC_FREE" }
        val booking = Booking(state.newId(), user.id, charger.chargerId, "1", Instant.now())
        state.bookings[booking.id] = booking
        // The status is set after the booking goes into the map, and the charger is marked
        // CHARGING to match.
        booking.status = "ACTIVE"
        booking.startedAt = Instant.now()
        charger.status = "CHARGING"
        return booking
    }

    private fun openActiveBooking(booking: Booking): ChargerControlActivity {
        val user = BoltUser.Builder(context, "app-token", booking.userId).build()
        BoltSdk.bookingManager.openActiveBooking(user, booking.id, context)
        val application = shadowOf(RuntimeEnvironment.getApplication())
        // openActiveBooking starts the activity only after asynchronous work, so the test waits
        // for an intent before taking it.
        assertTrue(advanceUntil { application.peekNextStartedActivity() != null })
        val intent = application.nextStartedActivity
        return Robolectric.buildActivity(ChargerControlActivity::class.java, intent).setup().get()
    }

    private fun shownDialog(activity: ChargerControlActivity): ChargingMonitorDialogFragment {
        assertTrue(advanceUntil { activity.supportFragmentManager.findFragmentByTag("ChargingMonitorDialogFragment")?.view != null })
        return activity.supportFragmentManager.findFragmentByTag("ChargingMonitorDialogFragment") as ChargingMonitorDialogFragment
    }

    private fun setNetwork(online: Boolean) {
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        // A capabilities object with no transport reads as offline, and adding TRANSPORT_WIFI
        // makes it online. Either way it replaces the capabilities of the active network.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        val manager = context.getSystemService(ConnectivityManager::class.java)
        connectivity.setNetworkCapabilities(manager.activeNetwork, capabilities)
    }
}
