/*
 * Exercises BoltLitePrivateBookingChargerControlActivity for a private Wi-Fi Bolt Lite charger
 * owned by the signed-in user. The screen is opened as a host app opens it: getMyChargers, then
 * startBoltLitePrivateCharging, then the intent that call starts. One test starts charging, pushes
 * energy with publishStatus, ends through the confirmation dialog, and waits for the activity to
 * finish. The other publishes a not-responding state on the charger's MQTT topic and checks the
 * warning and the disabled buttons. After stops StandIns and clears BoltSdk's managers so no
 * manager state reaches the next test.
 */
package com.selviLix.android.ui.activities

import android.content.Context
import android.view.View
import android.widget.Button
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.R
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.managers.BoltManager
import com.selviLix.android.ui.fragments.charger_details.ChargingMonitorDialogFragment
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
import standin.StandIns
import standin.backend.Charger

/** Job 39: the owner charges on a private Wi-Fi Bolt Lite charger without a booking (a null booking). */
@RunWith(RobolectricTestRunner::class)
class BoltLitePrivateBookingChargerControlActivityTest {

    private val standIns = StandIns().start()
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        standIns.stop()
        BoltSdk.clearManagers()
    }

    @Test
    fun theOwnerStartsAndEndsANullBookingCharge() {
        val charger = ownWifiCharger()
        val activity = openFromMyChargers()
        // The "startCharging" tag marks the button as ready to start, so the click below starts
        // rather than pauses.
        assertTrue(advanceUntil { activity.binding.startPauseCharging.tag == "startCharging" })

        activity.binding.startPauseCharging.performClick()
        assertTrue(advanceUntil { activity.binding.chargingStatusStaticText.text == activity.getString(R.string.charging) })
        // single fails unless exactly one booking exists for the charger, so the click created one
        // backend booking for the screen's null booking.
        val booking = standIns.state.bookings.values.single { it.chargerId == charger.chargerId }
        assertEquals("PRIVATE", booking.bookingType)

        booking.energyKwh = 0.75
        standIns.state.publishStatus(booking)
        // 0.75 kWh is shown with three decimals, as 0.750.
        assertTrue(advanceUntil { activity.binding.energyConsumedValue.text.toString() == "0.750" })

        activity.binding.endBooking.performClick()
        // rhsButton confirms the End booking dialog.
        shownDialog(activity).requireView().findViewById<Button>(R.id.rhsButton).performClick()
        assertTrue(advanceUntil { booking.status == "ENDED" })
        // Ending the booking also returns the charger to AVAILABLE.
        assertEquals("AVAILABLE", charger.status)
        assertTrue(advanceUntil { activity.isFinishing })
    }

    @Test
    fun aChargerThatStopsRespondingShowsTheWarningAndBlocksStartAndEnd() {
        val charger = ownWifiCharger()
        val activity = openFromMyChargers()
        // The topic uses the MAC with colons removed, so AA:BB:CC:DD:EE:02 gives
        // /topic/AABBCCDDEE02/toAPP.
        standIns.broker.publish("/topic/${charger.bleMac.replace(":", "")}/toAPP",
            """{"state":0,"isResponding":false,"env":"prod"}""")

        // The warning appears only after the message is handled, so the test polls.
        assertTrue(advanceUntil { activity.binding.errorWarningCardView.visibility == View.VISIBLE })
        assertEquals(activity.getString(R.string.internet_connection_lost), activity.binding.errorHeadingText.text.toString())
        assertFalse(activity.binding.startPauseCharging.isEnabled)
        assertFalse(activity.binding.endBooking.isEnabled)
    }

    /** A private Wi-Fi Bolt Lite charger of the signed-in user. */
    private fun ownWifiCharger(): Charger {
        val owner = signIn(standIns.state, context)
        return standIns.state.addCharger("LITE-W1", 12.97, 77.59) {
            modelId = "BOLT_LITE_WIFI"; usageType = "PRIVATE"; ownerId = owner.id
            bleMac = "AA:BB:CC:DD:EE:02"; bleName = "BOLT_AABBCCDDEE02"; firmware = "4.1.0"
        }
    }

    /** As the host's charger list does: fetches the user's chargers, then starts charging on the first. */
    private fun openFromMyChargers(): BoltLitePrivateBookingChargerControlActivity {
        // getValue throws if LITE-W1 is missing, and ownWifiCharger always sets ownerId, so !!
        // holds after it runs.
        val ownerId = standIns.state.chargers.getValue("LITE-W1").ownerId!!
        val user = BoltUser.Builder(context, "app-token", ownerId).build()
        var mine: List<BoltCharger> = emptyList()
        // onError throws, so any SDK error fails the test instead of leaving it waiting.
        BoltSdk.boltManager.callback = object : BoltManager.Callback {
            override fun onMyChargersAvailable(chargers: List<BoltCharger>) { mine = chargers }
            override fun onError(status: String) = throw AssertionError(status)
        }
        BoltSdk.boltManager.getMyChargers(user)
        // getMyChargers answers through the callback asynchronously, so the test polls until the
        // list is filled.
        assertTrue(advanceUntil { mine.isNotEmpty() })
        BoltSdk.bookingManager.startBoltLitePrivateCharging(user, mine.first())
        // The intent is read without waiting, so startBoltLitePrivateCharging is expected to start
        // the activity before it returns.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // setup takes the activity through create, start and resume, so its views and observers
        // are live.
        return Robolectric.buildActivity(BoltLitePrivateBookingChargerControlActivity::class.java, intent).setup().get()
    }

    private fun shownDialog(activity: BoltLitePrivateBookingChargerControlActivity): ChargingMonitorDialogFragment {
        // The wait is for the fragment's view, not just the fragment, because the caller looks up
        // a button inside that view.
        assertTrue(advanceUntil { activity.supportFragmentManager.findFragmentByTag("ChargingMonitorDialogFragment")?.view != null })
        return activity.supportFragmentManager.findFragmentByTag("ChargingMonitorDialogFragment") as ChargingMonitorDialogFragment
    }
}
