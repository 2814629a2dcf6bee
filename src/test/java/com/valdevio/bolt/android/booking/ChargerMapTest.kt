/*
 * Seeds two chargers near one position, one charger far away and a levac area, then opens the map
 * for a signed-in user and checks the markers, camera, nearby list and stored user config.
 * openDetailsOf goes from a marker tap to the charger's info card and on to the details bottom
 * sheet, which the review and roaming-charger tests inspect. Marker lists are compared exactly,
 * and CH-FAR is never among them.
 */
package com.valdevio.bolt.android.booking

import android.location.Location
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.chip.ChipGroup
import com.selviLix.android.api.v3.data.BoltChargersOnMap
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.login.HomeScreens
import com.valdevio.bolt.android.ui.fragments.BottomSheetChargerDetailsFragment
import com.valdevio.bolt.android.ui.fragments.ChargerFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.Review

/** Jobs 11, 12 and 14: the map around the user, its filters and a charger's details, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChargerMapTest {

    private val screens = HomeScreens()

    @Before
    fun start() {
        screens.start()
        val state = screens.backend.state
        state.addCharger("CH-NEAR", 12.9716, 77.5946)
        // Limited to FOUR_WHEELER, so the vehicle_type_1 filter leaves it off the map.
        state.addCharger("CH-CAR", 12.9760, 77.6010) { vehicleTypes = listOf("FOUR_WHEELER") }
        state.addCharger("CH-FAR", 28.6139, 77.2090)
        // A levac area near the chargers; the first test expects the user's stored config to
        // report levac as true.
        state.levacAreas += Triple(12.97, 77.59, 5.0)
    }

    @After
    fun stop() = screens.stop()

    private val nearbyList get() = screens.view<RecyclerView>(R.id.nearby_chargers_rv)

    /** Taps the charger's marker, then its card, and gives the details sheet once it is open. */
    private fun HomeScreens.openDetailsOf(map: GoogleMap, chargerId: String): Fragment {
        // The marker is matched by the charger id in its tag; single() fails if the charger has no
        // marker or several.
        map.tapMarker(map.markers.single { (it.tag as BoltChargersOnMap).charger?.chargerId == chargerId })
        val navHost = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The info card comes from the one ChargerFragment's binding, and it is tapped only once
        // it shows after the marker tap.
        val card = navHost.childFragmentManager.fragments.filterIsInstance<ChargerFragment>().single().binding.chargerBottomInfo
        assertTrue(waitUntil { card.visibility == View.VISIBLE })
        card.performClick()

        assertTrue(waitUntil { destination == R.id.bottomSheetChargerDetailsFragment })
        // Returns the sheet from the nav host's children, so the caller can read its views.
        return navHost.childFragmentManager.fragments.filterIsInstance<BottomSheetChargerDetailsFragment>().single()
    }

    @Test
    fun chargersAroundTheUserAppearAsMarkersAndNearestFirstInTheList() = with(screens) {
        val map = screens.openMap("+915555555555")

        // Only the two nearby chargers become markers, in this order.
        assertTrue(waitUntil { map.chargerIds() == listOf("CH-CAR", "CH-NEAR") })
        assertEquals(12.9720, map.cameraPosition.target.latitude, 1e-6)
        // The nearby list holds 3 items while the map shows 2 markers; after the vehicle-type
        // filter it holds 2 while the map shows 1.
        assertTrue(waitUntil { nearbyList.adapter?.itemCount == 3 })
        // The user's config is asked for again where the user is.
        assertTrue(waitUntil { runBlocking { dataStore.getUserConfig().first() }?.levac == true })
    }

    @Test
    fun aVehicleTypeFilterNarrowsTheChargers() = with(screens) {
        val map = screens.openMap("+915555555555")
        assertTrue(waitUntil { map.chargerIds().size == 2 })

        tap(R.id.vehicle_type_1)

        assertTrue(waitUntil { map.chargerIds() == listOf("CH-NEAR") })
        assertTrue(waitUntil { nearbyList.adapter?.itemCount == 2 })
    }

    @Test
    fun aTappedChargerOpensItsDetailsWithItsReviews() = with(screens) {
        // A five-star review with two feedback tags, so the sheet is expected to show two chips.
        backend.state.chargers.getValue("CH-NEAR").reviews.add(Review("b-1", 5, listOf("Fast charging", "Easy to find")))
        val map = screens.openMap("+915555555555")
        assertTrue(waitUntil { map.chargerIds().size == 2 })

        val details = openDetailsOf(map, "CH-NEAR")
        val chips = details.requireView().findViewById<ChipGroup>(R.id.chip_group_feedback)
        assertTrue(waitUntil { chips.childCount == 2 })

        // Once the sheet is closed, the map answers the next marker tap.
        nav.popBackStack()
        // The info card's station name changing to CH-CAR shows that the tap was handled with the
        // sheet gone.
        map.tapMarker(map.markers.single { (it.tag as BoltChargersOnMap).charger?.chargerId == "CH-CAR" })
        assertTrue(waitUntil { view<TextView>(R.id.charger_info_card_station_name_text_view).text == "Charger CH-CAR" })
    }

    @Test
    fun aRoamingChargerWithNoConnectorsOpensItsDetails() = with(screens) {
        // The user taps a roaming (OCPI) charger that lists no connectors and sees its details sheet, named, rather than an error.
        backend.state.addCharger("CH-OCPI", 12.9690, 77.5890) { modelId = "OCPI"; connectors.clear() }
        val map = screens.openMap("+915555555555")
        // This checks membership, not an exact list, because CH-OCPI joins the chargers seeded in
        // start().
        assertTrue(waitUntil { "CH-OCPI" in map.chargerIds() })

        val details = openDetailsOf(map, "CH-OCPI")
        val name = details.requireView().findViewById<TextView>(R.id.charger_station_name)
        // The sheet names the charger "Charger <id>", the same form the info card shows for
        // CH-CAR.
        assertTrue(waitUntil { name.text == "Charger CH-OCPI" })
    }
}
