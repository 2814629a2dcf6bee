package com.valdevio.bolt.android.host

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.navigation.findNavController
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.login.HomeScreens
import com.valdevio.bolt.android.ui.activities.ChargerDiagnosticsActivity
import java.nio.ByteBuffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import testsupport.FakeBoltCharger
import testsupport.waitFor

/**
 * Job 41: a technician opens charger diagnostics from the profile, scans the charger's QR code, and the
 * diagnostics screen activates the charger over BLE and runs two test charges on it (Robolectric's Bluetooth
 * shadows are the charger).
 */
@RunWith(RobolectricTestRunner::class)
class ChargerDiagnosticsTest {

    private val screens = HomeScreens()
    private val charger = FakeBoltCharger(MAC, "BOLT_D1A600000001", FACTORY_KEY, "4.1.0,1,000000000000")
    private lateinit var diagnostics: ActivityController<ChargerDiagnosticsActivity>

    @Before
    fun start() {
        shadowOf(screens.app as android.app.Application).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        )
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON)
        screens.start()
    }

    @After
    fun stop() {
        if (::diagnostics.isInitialized) diagnostics.pause().stop().destroy()
        screens.stop()
    }

    @Test
    fun diagnosticsActivatesTheScannedChargerAndTestChargesIt() {
        runDiagnostics(chargerInRange = true)
        assertTrue(runCharger(turnsOn = true) { step(R.id.step2) == R.drawable.ic_verified_tick })
        assertEquals("4.1.0,2,$CHARGER_ID", charger.firmwareInfo)

        assertTrue(runCharger(turnsOn = true) { text(R.id.step8).visibility == View.VISIBLE })
        assertEquals("Diagnostics passed", text(R.id.step8).text.toString())
        assertEquals(R.drawable.ic_verified_tick, step(R.id.step8))
        // Each booking: booked (on), turned off at 0:45, on again at 0:30, then ended.
        assertEquals(listOf(1, 2, 1, 5, 1, 2, 1, 5), charger.commands)
    }

    @Test
    fun aChargerThatDoesNotTurnOnFailsTheDiagnostics() {
        runDiagnostics(chargerInRange = true)

        assertTrue(runCharger(turnsOn = false) { text(R.id.step8).visibility == View.VISIBLE })
        assertEquals("Diagnostics failed", text(R.id.step8).text.toString())
        assertEquals(R.drawable.ic_close_red_circle_bg, step(R.id.step4_status1))
    }

    @Test
    fun aChargerThatIsNotFoundFailsTheDiagnosticsAfterFiveMinutes() {
        runDiagnostics(chargerInRange = false)

        assertTrue(runCharger(turnsOn = true) { text(R.id.step8).visibility == View.VISIBLE })
        assertEquals("Diagnostics failed", text(R.id.step8).text.toString())
        assertEquals(0, step(R.id.step1))
    }

    @Test
    fun aCodeThatIsNotAChargerIdKeepsTheScanScreen() {
        openDiagnostics()
        scan("https://example.com/charger")

        assertTrue(screens.waitUntil { ShadowToast.getTextOfLatestToast() == screens.app.getString(R.string.enter_valid_charger_id) })
        assertEquals(R.id.scanToDiagnose, destination())
    }

    /** A user with the diagnose permission, signed in, taps "Charger diagnostics" on the profile. */
    private fun openDiagnostics() = with(screens) {
        val technician = backend.state.createUser(phone = "+915555555555", firstName = "Asha")
        technician.permissions += "app:com.valdevio.bolt.android:BOLT_DIAGNOSE"
        signIn(technician)
        openHome()
        go(R.id.profileFragment)
        tapMenu(R.string.charger_diagnostics)

        val started = shadowOf(home).nextStartedActivity
        assertEquals(ChargerDiagnosticsActivity::class.java.name, started.component!!.className)
        diagnostics = Robolectric.buildActivity(ChargerDiagnosticsActivity::class.java, started).setup()
    }

    /** Scans the charger's code and, on the diagnostics screen it opens, runs the diagnostics. */
    private fun runDiagnostics(chargerInRange: Boolean) {
        openDiagnostics()
        scan(CHARGER_ID)
        assertTrue(screens.waitUntil { destination() == R.id.chargerDiagnosticsFragment })
        if (chargerInRange) charger.advertise()
        diagnostics.get().findViewById<View>(R.id.runDiagnostics).performClick()
    }

    /** Shows the camera a frame holding a QR code of [content]. */
    private fun scan(content: String) {
        val camera = ProcessCameraProvider.getInstance(screens.app).get()
        assertTrue(screens.waitUntil { camera.boundUseCases.any { it is ImageAnalysis } })
        val code = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE)
        val luminance = ByteArray(SIZE * SIZE) { if (code[it % SIZE, it / SIZE]) 0 else -1 }
        camera.boundUseCases.filterIsInstance<ImageAnalysis>().single().feed(object : ImageProxy {
            override val width = SIZE
            override val height = SIZE
            override val planes = arrayOf<ImageProxy.PlaneProxy>(object : ImageProxy.PlaneProxy {
                override val buffer: ByteBuffer = ByteBuffer.wrap(luminance)
            })

            override fun close() {}
        })
    }

    /**
     * Runs the clock on until [done], the charger reporting its power state in a heartbeat after each command, as its
     * firmware does: charging after an on command if it [turnsOn], paused after an off command, ended after an end
     * command.
     */
    private fun runCharger(turnsOn: Boolean, done: () -> Boolean): Boolean {
        var answered = charger.commands.size
        return waitFor(stepMillis = 100, limitMillis = 120_000) {
            if (charger.commands.size > answered) {
                answered = charger.commands.size
                charger.heartbeat(when (charger.commands.last()) { 1 -> if (turnsOn) 1 else 6; 2 -> 2; else -> 10 })
            }
            done()
        }
    }

    private fun destination() =
        diagnostics.get().findNavController(R.id.nav_host_fragment_charger_diagnostics).currentDestination?.id

    private fun text(id: Int): TextView = diagnostics.get().findViewById(id)

    /** The mark a step shows at its end: the resource it was drawn from, 0 for none. */
    private fun step(id: Int): Int =
        text(id).compoundDrawables[2]?.let { shadowOf(it).createdFromResId } ?: 0

    private companion object {
        const val MAC = "AA:BB:CC:DD:EE:41"
        const val CHARGER_ID = "L1DIAG0001"
        const val SIZE = 240
        /** The key every charger has before it is activated (BoltBleManager's default). */
        val FACTORY_KEY: String = Base64.encodeToString("YOUR_AES_KEY_16B".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
    }
}
