package com.valdevio.bolt.android.booking

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.selviLix.android.managers.BookingManager
import com.selviLix.android.managers.FeedbackTrackingManager
import com.selviLix.android.storage.database.AppDatabase
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.login.HomeScreens
import com.valdevio.bolt.android.user.bookings.BookingDetailsActivity
import com.valdevio.bolt.android.user.bookings.UsersBookingListAdapter
import java.lang.reflect.Proxy
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.Booking

/** Jobs 23 and 24: a finished booking's feedback and invoice, and the booking history, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PastBookingsTest {

    private val screens = HomeScreens()
    private lateinit var user: standin.backend.User

    @Before
    fun start() {
        screens.start()
        // Every booking made by pastBooking points at this charger id, and the feedback test reads
        // its reviews back from it.
        screens.backend.state.addCharger("BOLT-9", 12.9716, 77.5946) { name = "Corner charger" }
        user = screens.backend.state.createUser(phone = "+918888888888")
    }

    @After
    fun stop() = screens.stop()

    /** A charging session of the user's that ended [daysAgo] days ago and was paid from the wallet. */
    private fun pastBooking(daysAgo: Long): Booking {
        val state = screens.backend.state
        // daysAgo 0 gives a booking made now; 3 gives one three days back.
        val bookedAt = Instant.now().minus(daysAgo, ChronoUnit.DAYS)
        return Booking(state.newId(), user.id, "BOLT-9", "1", bookedAt).apply {
            // Each booking is ENDED and PAYMENT_COMPLETE, so it counts as past and paid.
            status = "ENDED"; paymentStatus = "PAYMENT_COMPLETE"; amount = 60.0; energyKwh = 4.0
            // The session lasts exactly one hour, which the feedback screen shows as "1 Hour".
            startedAt = bookedAt; endedAt = bookedAt.plus(1, ChronoUnit.HOURS)
        }.also { state.bookings[it.id] = it }
    }

    @Test
    fun theBookingHistoryListsThePastBookings() = with(screens) {
        // Days 1, 2 and 3 give bookings from newest to oldest, so this list is already in the
        // order the app is expected to show them.
        val bookings = (1L..3L).map { pastBooking(it) }
        signIn(user)
        openHome()
        go(R.id.profileFragment)
        // The profile's count must read "3", one per stored booking.
        assertTrue(waitUntil { view<TextView>(R.id.user_booking_stat).text == "3" })

        tap(R.id.redirect_from_overview)
        assertTrue(waitUntil { destination == R.id.userBookingsTabsFragment })

        // A header, then the three bookings, newest first, each shown by the last eight characters of its id.
        val list = view<RecyclerView>(R.id.bookings_list_recycler_view)
        // Four items: the header at position 0 plus the three bookings at positions 1 to 3.
        assertTrue(waitUntil { list.adapter?.itemCount == 4 })
        val shown = (1..3).map { position ->
            list.scrollToPosition(position)
            assertTrue(waitUntil { list.findViewHolderForAdapterPosition(position) != null })
            list.findViewHolderForAdapterPosition(position)!!.itemView
                .findViewById<TextView>(R.id.booking_history_charging_booking_id_value).text.toString()
        }
        // substring(16) keeps each id from its seventeenth character on, to compare with the shown
        // text.
        assertEquals(bookings.map { it.id.substring(16) }, shown)

        // The last row opens that booking's details; the toolbar's back arrow closes them.
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.usersPreviousBookingCard).performClick()
        // Robolectric records a started activity without launching it, so the details screen is
        // built from the intent the row's click produced.
        val details = Robolectric.buildActivity(BookingDetailsActivity::class.java, shadowOf(home).nextStartedActivity)
            .setup().get()
        // Position 3 is the oldest booking, bookings[2], so the title must end with its shortened
        // id.
        assertTrue(details.findViewById<TextView>(R.id.toolbar_title).text.endsWith(bookings[2].id.substring(16)))
        // single() fails unless the toolbar has exactly one touchable view, the back arrow.
        details.findViewById<View>(R.id.booking_details_toolbar).touchables.single().performClick()
        assertTrue(details.isFinishing)
    }

    @Test
    fun theBookingHistoryOpensOnTheTabItIsAskedFor() = with(screens) {
        signIn(user)
        openHome()
        // The tab_number argument of 1 asks for the second tab.
        nav.navigate(R.id.userBookingsTabsFragment, bundleOf("tab_number" to 1))
        assertTrue(waitUntil { destination == R.id.userBookingsTabsFragment })
        // Tab 1 is the reports tab.
        assertTrue(waitUntil { view<TabLayout>(R.id.tabLayout).selectedTabPosition == 1 })
    }

    @Test
    fun aRowReusedForABleBookingWithoutASyncTimeoutHidesTheUnsyncedNotice() = with(screens) {
        openHome()
        // Builds a BLE-model booking in the SDK's type from JSON, varying only syncTimeout.
        fun bleBooking(syncTimeout: String) = Gson().fromJson("""{"id": "65f1c0de2a9b4e0012ab34cd", "bookingStatus": "ENDED",
            "bookingTime": "", "charger": {"chargerType": {"modelId": "BOLT_LITE_BLE"}}, "isInvoiceGenerated": false,
            "energyConsumption": {"value": 4.0, "unit": "kWh"}, "syncTimeout": "$syncTimeout"}""",
            com.selviLix.android.data.Booking::class.java)
        // A listener that does nothing: no row is tapped.
        val listener = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(UsersBookingListAdapter.UsersBookingsListOnClickListener::class.java)) { _, _, _ -> null }
        val adapter = UsersBookingListAdapter(listener as UsersBookingListAdapter.UsersBookingsListOnClickListener,
            BookingManager.getInstance())
        // One holder is made once and bound twice, so the second bind must undo what the first
        // showed.
        val row = adapter.createViewHolder(FrameLayout(home), UsersBookingListAdapter.VIEW_TYPE_PREVIOUS)
        val notice = row.itemView.findViewById<View>(R.id.not_synced_layout)

        // Position 0 is the header; the row first shows a booking still waiting to sync, then one without a timeout.
        adapter.setData(listOf(bleBooking(DateTime().plusDays(1).toString())), 0, 1)
        adapter.bindViewHolder(row, 1)
        assertEquals(View.VISIBLE, notice.visibility)
        // An empty syncTimeout on the same reused holder must set the notice back to GONE rather
        // than leave it visible.
        adapter.setData(listOf(bleBooking("")), 0, 1)
        adapter.bindViewHolder(row, 1)
        assertEquals(View.GONE, notice.visibility)
    }

    @Test
    fun aFinishedBookingAsksForFeedbackOnTheMapSendsItAndOpensItsInvoice() = with(screens) {
        // Questions are stored under key 4, the same number as the rating given below.
        backend.state.reviewQuestions[4] = listOf("What went well?" to listOf("Fast charging", "Easy to find"))
        val booking = pastBooking(0)
        signIn(user)
        // As the booking's start left it: the booking waits for the user's feedback.
        FeedbackTrackingManager.getInstance().storeBookingForFeedbackTracking(app, booking.id)
        val pending = AppDatabase.getInstance(app).pendingFeedbackBookingDao()
        assertTrue(waitUntil { runBlocking { pending.getPendingFeedbackBookings() }.any { it.id == booking.id } })

        openHome()
        nav.navigate(R.id.chargerFragment)
        // Opening the map with a pending feedback redirects to the feedback screen.
        assertTrue(waitUntil { destination == R.id.bookingFeedbackFragment })

        // The invoice is asked for as the screen opens; the download opens it with a PDF viewer.
        val invoiceUrl = "https://api.charging.example/files/invoices/${booking.id}.pdf"
        // Without a registered handler, Robolectric's package manager finds no activity for the
        // invoice URL; this one resolves an ACTION_VIEW on exactly that URL.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(invoiceUrl)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "pdf.viewer"; name = "PdfViewer" } })
        assertTrue(waitUntil { backend.state.requests.any { "/charger/booking/invoice" in it } })
        settle()
        assertEquals("1 Hour", view<TextView>(R.id.booking_duration_value).text.toString().trim())
        tap(R.id.downloadInvoiceFeedbackScreen)
        // The started intent is a chooser; the view intent it wraps carries the invoice URL.
        val chooser = shadowOf(home).nextStartedActivity
        // getParcelableExtra with only a key is deprecated in newer Android APIs, but still works
        // here.
        @Suppress("DEPRECATION")
        assertEquals(invoiceUrl, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.data.toString())

        view<RatingBar>(R.id.feedback_rating).rating = 4f
        val questions = view<RecyclerView>(R.id.top_tags_list)
        assertTrue(waitUntil { questions.findViewHolderForAdapterPosition(0) != null })
        // The chip is found by its tag, which holds the tag's text.
        questions.findViewHolderForAdapterPosition(0)!!.itemView.findViewWithTag<Chip>("Fast charging").performClick()
        tap(R.id.submit_feedback)

        val reviews = backend.state.chargers.getValue("BOLT-9").reviews
        assertTrue(waitUntil { reviews.isNotEmpty() })
        // Exactly one review, tying the booking to rating 4 and the single chosen tag.
        assertEquals(listOf(Triple(booking.id, 4, listOf("Fast charging"))), reviews.map { Triple(it.bookingId, it.rating, it.tags) })
        // The feedback screen closes once the rating is sent, back to the map.
        assertTrue(waitUntil { destination == R.id.chargerFragment })
    }
}
