package com.valdevio.bolt.android.booking

import androidx.core.os.bundleOf
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.login.HomeScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Jobs 15 and 16: a charger found by its typed id and the booking screen's checks, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BookingTest {

    private val screens = HomeScreens()

    @Before
    fun start() {
        screens.start()
        screens.backend.state.addCharger("BOLT_WIFI01", 12.9716, 77.5946) { modelId = "BOLT_LITE_WIFI" }
    }

    @After
    fun stop() = screens.stop()

    /**
     * The signed-in user types [chargerId] on the scan screen, opened from the map as its scan button opens it. The user
     * has a wallet: without one, the wallet's answer, whenever it comes first, makes the book button open wallet set-up.
     */
    private fun findByTypedId(chargerId: String) = with(screens) {
        val user = backend.state.createUser(phone = "+916666666666")
        backend.state.createWallet(user.id)
        signIn(user)
        openHome()
        go(R.id.chargerFragment)
        nav.navigate(R.id.action_chargerFragment_to_scanChargerIdFragment, bundleOf("current_screen" to "map", "scan_action" to "ScanToBook"))
        assertTrue(waitUntil { destination == R.id.scanChargerIdFragment })
        tap(R.id.enter_charger_id_card)
        type(R.id.enter_charger_id_et, chargerId)
        tap(R.id.connect_to_charger)
    }

    @Test
    fun aTypedChargerIdFindsTheChargerAndABookingNeedsAVehicle() = with(screens) {
        findByTypedId("BOLT_WIFI01")
        assertTrue(waitUntil { destination == R.id.bookChargerFragment })

        tap(R.id.bookChargerButton)

        assertEquals(app.getString(R.string.pls_select_vehicle_type), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.bookChargerFragment, destination)
    }
}
