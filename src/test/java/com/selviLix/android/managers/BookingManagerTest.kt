package com.selviLix.android.managers

import android.app.Application
import com.selviLix.android.BoltSdk
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.data.BookingData
import com.selviLix.android.api.BoltOkHttpClientBuilder
import com.selviLix.android.managers.SdkSession.Companion.LAT
import com.selviLix.android.managers.SdkSession.Companion.LNG
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.waitFor

/**
 * Booking through the SDK's BookingManager: a post-paid booking reaches the callback and opens the
 * charger's screen, and a charger already in use is refused.
 */
@RunWith(RobolectricTestRunner::class)
class BookingManagerTest {

    private val sdk = SdkSession()

    @Before
    fun start() {
        sdk.start()
        sdk.backend.state.addCharger("LITE-1", LAT, LNG) { modelId = "BOLT_LITE_WIFI"; usageType = "PUBLIC_FREE" }
    }

    @After
    fun stop() = sdk.stop()

    @Test
    fun aPostPaidBookingReachesTheCallbackAndAChargerInUseIsRefused() {
        // Each success is recorded as a pair of its booking id and charger id.
        val booked = mutableListOf<Pair<String?, String?>>()
        val errors = mutableListOf<String>()
        val bookingManager = BoltSdk.bookingManager
        bookingManager.addCallback(object : BookingManager.Callback {
            override fun onBookingSuccessful(
                bookingId: String?, chargerType: String?, chargerId: String?, bookingDuration: Double?,
                paymentType: String?, cost: Float?, couponCode: String?, selectedConnector: String?,
            ) {
                booked.add(bookingId to chargerId)
            }

            override fun onError(message: String) {
                errors.add(message)
            }
        })
        val charger = BoltCharger(charger = BoltCharger.Charger(chargerId = "LITE-1", modelId = "BOLT_LITE_WIFI"))

        book(bookingManager, charger)
        assertTrue(waitFor { booked.isNotEmpty() || errors.isNotEmpty() })
        // single fails unless exactly one booking was stored, and its id must be the one the
        // callback received.
        val booking = sdk.backend.state.bookings.values.single()
        assertEquals(listOf(booking.id to "LITE-1"), booked)
        // The 90 minutes chosen go to the service as hours.
        assertEquals(1.5, booking.durationHours, 1e-9)
        // The booking is handed to the screen that controls a public Bolt Lite charger.
        val started = shadowOf(sdk.context as Application).nextStartedActivity
        assertEquals("com.selviLix.android.ui.activities.LitePublicChargerControlActivity", started.component?.className)
        // The intent extra is JSON, read back with the SDK's own Gson so the field names match.
        val handedOver = BoltOkHttpClientBuilder.getGsonInstance()
            .fromJson(started.getStringExtra("bookingObjectArgKey"), BookingData::class.java)
        assertEquals(booking.id, handedOver.booking.id)

        // The charger is booked now, so a second booking of it is refused.
        book(bookingManager, charger)
        assertTrue(waitFor { errors.isNotEmpty() })
        assertEquals(listOf("Failed to book the charger"), errors)
        // The refusal adds no second success.
        assertEquals(1, booked.size)
    }

    /**
     * Both calls send identical arguments: 90 minutes, connector 1, and no cost, discount or
     * coupon.
     */
    private fun book(bookingManager: BookingManager, charger: BoltCharger) {
        bookingManager.postPaidBooking(
            user = sdk.user,
            chargerId = "LITE-1",
            connectorId = "1",
            context = sdk.context,
            charger = charger,
            durationInMinutes = 90,
            vehicleType = "FOUR_WHEELER",
            vehicleMake = "Tata",
            vehicleModel = "Nexon",
            totalBookingCost = 0f,
            discountAmount = 0f,
            couponData = null,
        )
    }
}
