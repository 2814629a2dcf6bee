/*
 * Seeds three chargers that differ in usage type and connector, opens the map, and drives the
 * filter dialog twice, checking which charger ids remain on the map after each dismissal.
 * filterDialog takes the dialog to be the last child fragment of the nav host, so it relies on the
 * dialog being the most recently added fragment there.
 */
package com.valdevio.bolt.android.booking

import android.location.Location
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import com.google.android.gms.maps.GoogleMap
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.login.HomeScreens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 12: the map's filter dialog narrows the chargers on the map. */
@RunWith(RobolectricTestRunner::class)
class ChargerFilterTest {

    private val screens = HomeScreens()

    @Before
    fun start() {
        screens.start()
        val state = screens.backend.state
        state.addCharger("CH-PAID", 12.9716, 77.5946)
        // CH-FREE and CH-CCS are PUBLIC_FREE, while CH-PAID keeps the default usage type. CH-CCS's
        // connectors are replaced by a single CCS2 DC connector, so it alone survives the
        // connector filter.
        state.addCharger("CH-FREE", 12.9760, 77.6010) { usageType = "PUBLIC_FREE" }
        state.addCharger("CH-CCS", 12.9670, 77.5890) {
            usageType = "PUBLIC_FREE"
            connectors.clear()
            connectors.add(standin.backend.Connector("1", "CCS2", "DC", "LEVEL_3", 30000.0))
        }
    }

    @After
    fun stop() = screens.stop()

    /** The filter dialog over the map, once its views are up. */
    private fun filterDialog(): DialogFragment = with(screens) {
        var dialog: DialogFragment? = null
        assertTrue(waitUntil {
            // The lambda reassigns dialog on every poll. The wait ends only when the last child is
            // a DialogFragment whose view exists; the !! throws if the nav host is missing.
            dialog = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .lastOrNull() as? DialogFragment
            dialog?.view != null
        })
        dialog!!
    }

    @Test
    fun theFilterDialogNarrowsTheChargersOnTheMap() = with(screens) {
        val map = screens.openMap("+914444444444")
        // The comparison is by list, so the expected ids must be given in the order chargerIds
        // returns them.
        assertTrue(waitUntil { map.chargerIds() == listOf("CH-CCS", "CH-FREE", "CH-PAID") })

        tap(R.id.filter_charger)
        var dialog = filterDialog()
        dialog.requireView().findViewById<CompoundButton>(R.id.filter_free_rb).performClick()
        // The map is checked only after the dialog is dismissed.
        dialog.dismiss()
        assertTrue(waitUntil { map.chargerIds() == listOf("CH-CCS", "CH-FREE") })

        // The dialog opens again with the free filter kept; a connector type narrows it further.
        tap(R.id.filter_charger)
        dialog = filterDialog()
        assertTrue(dialog.requireView().findViewById<CompoundButton>(R.id.filter_free_rb).isChecked)
        dialog.requireView().findViewById<CompoundButton>(R.id.css_2).performClick()
        dialog.dismiss()
        // Free plus CCS2 leaves only CH-CCS; CH-FREE, which keeps its default connectors, drops
        // out.
        assertTrue(waitUntil { map.chargerIds() == listOf("CH-CCS") })
    }
}
