package com.valdevio.bolt.android.booking

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.selviLix.android.ui.activities.ChargerControlActivity
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.login.HomeScreens
import com.valdevio.bolt.android.ui.fragments.NewBookingDetailsSelectionFragment.Action
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.Connector
import standin.backend.UserVehicle
import standin.mqtt.BrokerStandIn

/** Job 17: a roaming (OCPI) charger's booking waits for its session to start, which the broker tells the app. */
@RunWith(RobolectricTestRunner::class)
class OcpiBookingTest {

    private val screens = HomeScreens()
    private lateinit var broker: BrokerStandIn
    private lateinit var user: standin.backend.User

    @Before
    fun start() {
        screens.start()
        val state = screens.backend.state
        // A client may connect only if its token is a live session in the backend state; the check
        // locks on state like other code that touches the same maps.
        broker = BrokerStandIn { _, _, token -> synchronized(state) { state.sessions.containsKey(token) } }.start()
        user = state.createUser(phone = "+918888888888", email = "ravi@mail.example", firstName = "Ravi")
        user.lastName = "Iyer"
        // The model and the user's vehicle are both needed: openBookingFromDetails waits until the
        // app's stored vehicle list is non-empty, and chooseVehicle picks its first entry.
        val car = state.addVehicleModel("FOUR_WHEELER", "Tata", "Nexon EV", batteryKwh = 40.5, acKw = 7.2, dcKw = 50.0)
        state.userVehicles["uv-1"] = UserVehicle("uv-1", user.id, car.id, "Blue", "MH12", null)
        // The credit gives the booking screen a wallet amount to show, which
        // openBookingFromDetails waits for before choosing a vehicle.
        state.credit(state.createWallet(user.id), 1000.0, "WALLET_RECHARGE")
        state.addCharger(CHARGER, 12.9716, 77.5946) {
            modelId = "OCPI"
            additionalId = "IN*ROAM*E1"
            vehicleTypes = listOf("FOUR_WHEELER")
            // Clearing first leaves exactly one connector, id "1", which the booking checked below
            // must name.
            connectors.clear()
            connectors.add(Connector("1", "CCS2", "DC", "LEVEL_3", 30000.0))
        }
    }

    @After
    fun stop() {
        broker.stop()
        screens.stop()
    }

    /** The dialog that stands over the home screen now. */
    private fun shownDialog(): DialogFragment? = screens.home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.lastOrNull() as? DialogFragment

    /** The charger's details opened from the map, and its connector booked from there. */
    private fun openBookingFromDetails() = with(screens) {
        signIn(user)
        openHome()
        go(R.id.chargerFragment)
        // Polls the data store each time with runBlocking; without the vehicle loaded, the booking
        // screen would offer nothing to choose.
        assertTrue(waitUntil { runBlocking { dataStore.getMyVehicleList().first() }.isNotEmpty() })
        nav.navigate(R.id.action_chargerFragment_to_bottomSheetChargerDetailsFragment, bundleOf("chargerId" to CHARGER))
        var connect: View? = null
        // The connector row only exists once the sheet's RecyclerView has laid out position 0, so
        // the lookup repeats until it finds the button.
        assertTrue(waitUntil {
            val connectors = shownDialog()?.view?.findViewById<RecyclerView>(R.id.connector_list_rv)
            connect = connectors?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.connect_to_charger)
            connect != null
        })
        connect!!.performClick()
        assertTrue(waitUntil { destination == R.id.bookChargerFragment })
        assertTrue(waitUntil { view<TextView>(R.id.bookingScreenWalletAmountTv).text.isNotEmpty() })

        chooseVehicle(R.id.book_charger_vehicle_type_four_wheeler_radio_button)
        // The tap on bookChargerButton in the test relies on the button's tag holding
        // Action.BOOK_CHARGER, so the setup waits until it does.
        assertTrue(waitUntil { view<Button>(R.id.bookChargerButton).tag == Action.BOOK_CHARGER })
    }

    @Test
    fun anOcpiBookingWaitsForItsSessionToStartOverMqtt() = with(screens) {
        openBookingFromDetails()

        tap(R.id.bookChargerButton)

        assertTrue(waitUntil { destination == R.id.waitingForBookingDialog })
        val booking = backend.state.bookings.values.single()
        assertEquals(listOf(CHARGER, "1", "FOUR_WHEELER"), listOf(booking.chargerId, booking.connectorId, booking.vehicleType))
        // The dialog counts down while it waits; it has subscribed to the booking's topic.
        assertTrue(waitUntil { shownDialog()?.view?.findViewById<View>(R.id.waiting_for_booking_progress_bar)?.visibility == View.VISIBLE })

        broker.publish("/topic/ocpi/${booking.uid}", """{"bookingData":${backend.state.bookingData(booking)},"info":null,"ack":null}""")

        val application = shadowOf(app as Application)
        var control: Intent? = null
        // The system's permission requests pass by; the app's own screen comes next.
        assertTrue(waitUntil {
            // Each poll takes the next started intent; ones with no component are skipped until an
            // explicit one turns up.
            control = application.nextStartedActivity
            control?.component != null
        })
        assertEquals(ChargerControlActivity::class.java.name, control!!.component?.className)
        // The started screen must receive the booking, checked by finding the uid in its extra.
        assertTrue(control!!.getStringExtra("bookingObjectArgKey")!!.contains(booking.uid))
        assertTrue(waitUntil { destination == R.id.chargerFragment })
    }

    companion object {
        const val CHARGER = "ROAM01"
    }
}
