/*
 * Checks BoltRepositoryV3 against BackendStandIn over HTTP. Before runs library start-up, sets the
 * app globals, starts the backend, issues a session and adds two chargers north of the query
 * point. Tests read the nearby list and one charger's details. They also check the BoltException
 * messages for an unknown charger and for a second end of the same booking.
 */
package com.selviLix.android.repository

import com.mirivo.common.appPackage
import com.mirivo.common.appVersion
import com.mirivo.log.BoltLog
import com.selviLix.android.BoltUser
import com.selviLix.android.data.BookChargerRequest
import com.selviLix.android.exception.BoltException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.backend.BackendStandIn
import testsupport.runLibraryStartup

/**
 * The SDK's repository against the charging service (its stand-in here): the chargers near a point,
 * one charger's details, and the errors it turns the service's refusals into.
 */
@RunWith(RobolectricTestRunner::class)
class ChargerLookupTest {

    private val context = RuntimeEnvironment.getApplication()
    private val backend = BackendStandIn()
    private val repository = BoltRepositoryV3()
    private lateinit var user: BoltUser
    private lateinit var userToken: String

    @Before
    fun start() {
        // The app does this once at start: the SDK's HTTP client sends the app's version and
        // package with every call and logs each call through BoltLog.
        runLibraryStartup()
        appVersion = "1.0"
        appPackage = "com.valdevio.bolt.android"
        BoltLog.init(context, "log-token", appPackage, appVersion, false)
        backend.start()
        val session = backend.state.issueSession(backend.state.createUser(phone = "+919876543210"))
        // The repository calls take the user and the token as separate arguments, so the session's
        // token is kept apart from the BoltUser.
        user = BoltUser.Builder(context, APP_TOKEN, session.userId).build()
        userToken = session.token
        // FAR-2 is added first, so the expected NEAR-1-first order comes from distance and not
        // from insertion order. The chargers sit 0.05° north of the query point, about 5.6 km, and
        // 0.001° north, about 110 m.
        backend.state.addCharger("FAR-2", LAT + 0.05, LNG) { name = "Far charger" }
        backend.state.addCharger("NEAR-1", LAT + 0.001, LNG) { name = "Near charger"; usageType = "PUBLIC_FREE" }
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun chargersNearAPointComeNearestFirstAndOneChargersDetailsFollow() = runBlocking {
        val nearby = repository.getNearestAvailableChargers(
            LAT, LNG, 10, 0, false, false, null, null, user, userToken
        )
        assertEquals(listOf("NEAR-1", "FAR-2"), nearby.map { it.charger.chargerId })

        val details = repository.getChargerById(user, userToken, "FAR-2")
        assertEquals("Far charger", details.charger.chargerName)
        // A delta of 1e-9 allows for floating-point rounding in LAT + 0.05.
        assertEquals(LAT + 0.05, details.station.location.latitude, 1e-9)
        // No connectors are set on FAR-2 in the set-up, so the single TYPE_D connector comes from
        // the charger's defaults.
        assertEquals("TYPE_D", details.charger.connectors!!.single().type)
    }

    @Test
    fun anUnknownChargerIsReportedAsAFailedFetch() {
        val error = assertThrows(BoltException::class.java) {
            runBlocking { repository.getChargerById(user, userToken, "NO-SUCH-CHARGER") }
        }
        // The message is the repository's own fixed text, not text from the backend.
        assertEquals("Failed to fetch charger", error.message)
    }

    @Test
    fun endingAnEndedBookingCarriesTheServicesConflictMessage() = runBlocking {
        val booked = repository.postpaidBooking(
            user, userToken, "prod", "NEAR-1", BookChargerRequest(chargerId = "NEAR-1", bookingDuration = 1.0)
        )
        val bookingId = booked.booking.id
        // An empty JSON object serves as the end request, and the same body is sent both times.
        val body = "{}".toRequestBody("application/json".toMediaTypeOrNull())
        // The first end succeeds, so the second meets a booking that has already ended.
        assertEquals("ENDED", repository.endBooking(bookingId, APP_TOKEN, userToken, body).booking.bookingStatus)

        // The conflict answer (HTTP 409) of a second end is read from the error body.
        val error = assertThrows(BoltException::class.java) {
            runBlocking { repository.endBooking(bookingId, APP_TOKEN, userToken, body) }
        }
        assertEquals("booking already ended", error.message)
    }

    private companion object {
        const val APP_TOKEN = "app-token"
        const val LAT = 12.9716
        const val LNG = 77.5946
    }
}
