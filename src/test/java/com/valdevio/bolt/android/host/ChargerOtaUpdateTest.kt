/*
 * Runs a firmware update of a host's charger end to end against the test backend and a fake
 * Bluetooth charger. Before each test, the backend gets a charger on 4.1.0 that is expected to run
 * 4.2.0, plus the 4.2.0 image, and the fake device starts advertising under the same MAC, name and
 * key. The test taps the charger's row on My chargers and then the update button in the dialog
 * that opens. It then starts the update screen from the intent that tap launched. Last, it checks
 * the backend record, the bytes the device received and the screen's final step.
 */
package com.valdevio.bolt.android.host

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.view.View
import androidx.navigation.findNavController
import com.selviLix.android.BoltSdk
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.login.HomeScreens
import com.valdevio.bolt.android.ui.activities.BoltChargerOtaUpdateActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.FakeBoltCharger

/** Job 40: a host updates a charger's firmware over BLE from my chargers, and the backend learns the new version. */
@RunWith(RobolectricTestRunner::class)
class ChargerOtaUpdateTest {

    private val screens = HomeScreens()
    /**
     * The firmware field of its info string, 4.1.0, matches the backend record's, and its MAC,
     * name and key match the ones the charger is added with below.
     */
    private val device = FakeBoltCharger(MAC, "BOLT_ABCDEF123456", DEVICE_KEY, "4.1.0,2,ABCDEF123456")
    /** The new firmware: three chunks of the update, the last one short. */
    private val image = ByteArray(1200) { (it * 7).toByte() }
    private lateinit var host: standin.backend.User

    @Before
    fun start() {
        screens.start()
        val app = screens.app as Application
        // The permissions are granted and the shadow adapter is switched on before the device
        // advertises at the end of this setup.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON)
        host = screens.backend.state.createUser(phone = "+916666666662", firstName = "Meera")
        screens.backend.state.addCharger("ABCDEF123456", 18.52, 73.85) {
            ownerId = host.id; bleMac = MAC; bleName = "BOLT_ABCDEF123456"; key = DEVICE_KEY
            // The version the app must install here is 4.2.0, the same version addFirmware below
            // files the image under.
            firmware = "4.1.0"; expectedFirmware = "4.2.0"; otaStatus = "UPDATE_REQUIRED"
        }
        screens.backend.state.addFirmware("4.2.0", image)
        device.advertise()
    }

    @After
    fun stop() {
        screens.stop()
        // Runs after the screens stop, so the next test does not start with this test's SDK
        // managers.
        BoltSdk.clearManagers()
    }

    @Test
    fun anOtaUpdateSendsTheFirmwareAndReportsItsStatus() = with(screens) {
        openMyChargers(host).findViewById<View>(R.id.my_chargers_edit_view_details_linear_layout).performClick()
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.updateChargerOtaBtn) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.updateChargerOtaBtn).performClick()
        val started = shadowOf(app as Application).nextStartedActivity
        // The launched intent names the charger by the backend id it was added under.
        assertEquals("ABCDEF123456", started.getStringExtra("chargerId"))
        val ota = Robolectric.buildActivity(BoltChargerOtaUpdateActivity::class.java, started).setup().get()

        // The wait below is tried up to three times, and any stops at the first try that sees
        // UPDATED.
        val charger = backend.state.chargers.getValue("ABCDEF123456")
        // The image goes over in chunks, each acknowledged: half a minute at most.
        assertTrue((1..3).any { waitUntil { charger.otaStatus == "UPDATED" } })
        // Each byte must match, so a dropped, repeated or shifted chunk fails here; for example,
        // index 40 gives 280, which toByte wraps to 24.
        assertArrayEquals(image, device.firmwareImage)
        assertEquals("4.2.0", charger.firmware)
        // This is waited for after the backend checks, since the screen may reach its last step
        // after the backend is told.
        assertTrue(waitUntil {
            ota.findNavController(R.id.charger_ota_nav_fragment).currentDestination?.id == R.id.otaUpdateChargerFinalStep
        })
    }

    private companion object {
        const val MAC = "AA:BB:CC:DD:EE:31"
        const val DEVICE_KEY = "MDEyMzQ1Njc4OWFiY2RlZg"
    }
}
