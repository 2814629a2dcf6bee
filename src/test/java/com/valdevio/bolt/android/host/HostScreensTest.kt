package com.valdevio.bolt.android.host

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.login.HomeScreens
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.backend.Booking

/**
 * Jobs 33, 34, 43 and 44: a host's chargers and their bookings, the earnings analytics, settlements and the
 * settlement cycle, and the host fees plan, each opened from the host side of the profile against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HostScreensTest {

    private val screens = HomeScreens()
    private lateinit var host: standin.backend.User

    @Before
    fun start() {
        screens.start()
        host = screens.backend.state.createUser(phone = "+916666666666", firstName = "Meera")
        // With this model the row is expected to show the wifi_powered_online label checked later.
        screens.backend.state.addCharger("BOLT-7", 18.52, 73.85) { ownerId = host.id; name = "Porch charger"; modelId = "BOLT_LITE_WIFI" }
        val driver = screens.backend.state.createUser(phone = "+917777777777", firstName = "Kiran")
        val bookingId = screens.backend.state.newId()
        // Starts 7200 seconds before now; its amount 200, host fee 20 and 8 kWh are the figures
        // the analytics test sums.
        screens.backend.state.bookings[bookingId] = Booking(bookingId, driver.id, "BOLT-7", null, Instant.now().minusSeconds(7200)).apply {
            status = "ENDED"; amount = 200.0; chargingFee = 200.0; hostFee = 20.0; energyKwh = 8.0
        }
    }

    @After
    fun stop() = screens.stop()

    /**
     * Binds the shared helper to this test's host.
     */
    private fun openHostProfile() = screens.openHostProfile(host)

    @Test
    fun myChargersListsTheHostsChargersAndTheirBookings() = with(screens) {
        openHostProfile()
        tapMenu(R.string.my_chargers)
        assertTrue(waitUntil { destination == R.id.myChargerFragment })

        val chargers = view<RecyclerView>(R.id.my_chargers_list_recycler_view)
        // Exactly one row, since the host owns one charger; the holder check waits for the row to
        // be laid out.
        assertTrue(waitUntil { chargers.adapter?.itemCount == 1 && chargers.findViewHolderForAdapterPosition(0) != null })
        val row = chargers.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Porch charger", row.findViewById<TextView>(R.id.my_charger_name_main).text.toString())
        assertEquals(app.getString(R.string.wifi_powered_online), row.findViewById<TextView>(R.id.charger_mode_tv).text.toString())
        // The heading joins the menu label with the count in brackets, e.g. the label followed by
        // (1) for one charger.
        assertEquals("${app.getString(R.string.my_chargers)}(1)", view<TextView>(R.id.my_chargers_list_count_text_view).text)

        // Page 1 is the bookings tab; page 2, used in the next test, is analytics.
        view<androidx.viewpager2.widget.ViewPager2>(R.id.myChargersViewPager).currentItem = 1
        // Found through home with safe calls, because the page's views may not exist yet, and view
        // would fail on a missing id instead of letting the poll retry.
        assertTrue(waitUntil { home.findViewById<RecyclerView>(R.id.my_chargers_bookings_list_recycler_view)?.adapter?.itemCount == 1 })
    }

    @Test
    fun hostAnalyticsDrawTheEarningsReport() = with(screens) {
        openHostProfile()
        tapMenu(R.string.my_chargers)
        assertTrue(waitUntil { destination == R.id.myChargerFragment })
        view<androidx.viewpager2.widget.ViewPager2>(R.id.myChargersViewPager).currentItem = 2

        // The week's columns: the ended booking of two hours ago counts once, with its 8 kWh; the host earned
        // 200 less the 20 host fee.
        assertTrue(waitUntil { home.findViewById<BarChart>(R.id.analytics_booking_vs_energy_bar_chart)?.data != null })
        // Two data sets per chart, destructured in order: bookings then energy here, expenses then
        // revenue below.
        val (bookings, energy) = view<BarChart>(R.id.analytics_booking_vs_energy_bar_chart).data.dataSets
        // Seven entries in each set, one per day of the week.
        assertEquals(listOf(7, 7), listOf(bookings.entries.size, energy.entries.size))
        // Summed over the days, so the check holds whichever weekday the booking fell on.
        assertEquals(1f, bookings.entries.sumOf { it.y.toDouble() }.toFloat())
        assertEquals(8f, energy.entries.sumOf { it.y.toDouble() }.toFloat())
        assertEquals("1", view<TextView>(R.id.analytics_bookings_total_bookings_value).text.toString())

        val (expenses, revenue) = view<BarChart>(R.id.analytics_expenses_vs_revenue_bar_chart).data.dataSets
        assertEquals(20f, expenses.entries.sumOf { it.y.toDouble() }.toFloat())
        assertEquals(180f, revenue.entries.sumOf { it.y.toDouble() }.toFloat())
        // Each booking column stands with its energy column at the same day.
        assertEquals(bookings.entries.indexOfFirst { it.y == 1f }, energy.entries.indexOfFirst { it.y == 8f })
    }

    @Test
    fun settlementsListAndTheCycleChanges() = with(screens) {
        // Settled before the profile opens, so the host's stats and settlement list can already
        // include it.
        backend.state.settleHost(host.id)
        openHostProfile()
        // The host tab's booking count: the one seeded booking.
        assertEquals("1", view<TextView>(R.id.host_booking_stat).text)
        tapMenu(R.string.settlements)
        assertTrue(waitUntil { destination == R.id.settlementFragment })

        val list = view<RecyclerView>(R.id.settlements_rv)
        // A date heading, then the settlement.
        assertTrue(waitUntil { list.adapter?.itemCount == 2 })

        // The cycle editor is reached from the settlements screen, not from the menu.
        tap(R.id.edit_settlement_frequency)
        assertTrue(waitUntil { destination == R.id.editSettlementCycleFragment })
        tap(R.id.settlement_cycle_monthly_rb)
        tap(R.id.update_settlement_cycle)
        // Updating asks for confirmation in a dialog; its positive button sends the change.
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_btn).performClick()

        // Polled, since the change reaches the host record only after the request completes.
        assertTrue(waitUntil { host.requestedSettlementCycle == "MONTHLY" })
    }

    @Test
    fun theFeesPlanShowsTheAccountsPlan() = with(screens) {
        openHostProfile()
        // Waits for the card to become visible before tapping the plan row inside it.
        assertTrue(waitUntil { view<View>(R.id.hostFeesPlanCard).visibility == View.VISIBLE })
        tap(R.id.clHostingPlan)
        assertTrue(waitUntil { destination == R.id.hostFeesPlanFragment })
        assertEquals("Host plan", view<TextView>(R.id.tvCurrentPlanText).text.toString())
    }
}
