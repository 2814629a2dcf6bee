package com.selviLix.android.managers

import com.selviLix.android.BoltSdk
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.NearestChargersListOnMap
import com.selviLix.android.managers.SdkSession.Companion.LAT
import com.selviLix.android.managers.SdkSession.Companion.LNG
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.waitFor

/**
 * Finding chargers through the SDK's BoltManager: the chargers near the user and one charger's
 * details reach the callback the app sets.
 */
@RunWith(RobolectricTestRunner::class)
class BoltManagerTest {

    private val sdk = SdkSession()

    @Before
    fun start() {
        sdk.start()
        sdk.backend.state.addCharger("FAR-2", LAT + 0.05, LNG) { name = "Far charger" }
        // FAR-2 is added first, about 5.6 km north (0.05 degrees of latitude), and NEAR-1 about
        // 110 m north, so the expected order does not follow insertion.
        sdk.backend.state.addCharger("NEAR-1", LAT + 0.001, LNG) { name = "Near charger" }
    }

    @After
    fun stop() = sdk.stop()

    @Test
    fun nearestChargersAndAChargersDetailsReachTheCallback() {
        var nearest: List<NearestChargersListOnMap>? = null
        var details: BoltCharger? = null
        val errors = mutableListOf<String>()
        val boltManager = BoltSdk.boltManager
        boltManager.setCallBack(object : BoltManager.Callback {
            override fun onNearestChargersListAvailable(nearestChargersList: List<NearestChargersListOnMap>) {
                nearest = nearestChargersList
            }

            override fun onChargerById(boltCharger: BoltCharger) {
                details = boltCharger
            }

            override fun onError(status: String) {
                errors.add(status)
            }
        })

        boltManager.getNearestChargers(sdk.user, LAT, LNG, false, false, null, null)
        // An error also ends the wait; the !! below then fails on the missing list.
        assertTrue(waitFor { nearest != null || errors.isNotEmpty() })
        assertEquals(listOf("NEAR-1", "FAR-2"), nearest!!.map { it.charger?.chargerId })

        boltManager.getChargerDetails("FAR-2", sdk.user)
        assertTrue(waitFor { details != null || errors.isNotEmpty() })
        assertEquals(emptyList<String>(), errors)
        assertEquals("Far charger", details!!.charger?.chargerName)
        assertEquals(LAT + 0.05, details!!.station?.location?.latitude!!, 1e-9)
    }
}
