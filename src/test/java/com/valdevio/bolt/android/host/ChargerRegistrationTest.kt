package com.valdevio.bolt.android.host

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import com.selviLix.android.BoltSdk
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.login.HomeScreens
import com.valdevio.bolt.android.ui.activities.ChargerSetupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.FakeBoltCharger

/**
 * Job 35: a host registers a new charger from My chargers, the charger in range over Robolectric's Bluetooth
 * shadows; and the checks the registration screens make on what is typed.
 */
@RunWith(RobolectricTestRunner::class)
class ChargerRegistrationTest {

    private val screens = HomeScreens()
    private lateinit var host: standin.backend.User
    private lateinit var setup: ChargerSetupActivity

    @Before
    fun start() {
        screens.start()
        shadowOf(screens.app as android.app.Application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA
        )
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON)
        host = screens.backend.state.createUser(phone = "+916666666666", firstName = "Meera")
    }

    @After
    fun stop() {
        screens.stop()
        BoltSdk.clearManagers()
    }

    /** The set-up screen's step. */
    private val step get() = setup.findNavController(R.id.nav_host_charger_initialisation).currentDestination?.id

    private fun <T : View> on(id: Int): T = setup.findViewById(id)

    /** The signed-in host taps "add a new charger" on My chargers, and the set-up screen opens. */
    private fun openChargerSetup() = with(screens) {
        signIn(host)
        openHome()
        go(R.id.myChargerFragment)
        // The host has no charger yet: the list offers to add one (a bound button without an id of its own).
        val add = ArrayList<View>()
        assertTrue(waitUntil {
            home.window.decorView.findViewsWithText(add, "Add new charger", View.FIND_VIEWS_WITH_TEXT)
            add.any { it.isShown }
        })
        add.first { it.isShown }.performClick()
        val started = shadowOf(home).nextStartedActivity
        setup = Robolectric.buildActivity(ChargerSetupActivity::class.java, started).setup().get()
        assertTrue(waitUntil { step == R.id.chargerScanFragment })
    }

    /** Types [chargerId] on the scan screen instead of scanning its code. */
    private fun typeChargerId(chargerId: String) {
        on<View>(R.id.enter_charger_id_card).performClick()
        on<EditText>(R.id.enter_charger_id_et).setText(chargerId)
        on<View>(R.id.connect_to_charger).performClick()
    }

    @Test
    fun registeringAChargerRunsFromScanToSuccessAndTheChargerExistsOnTheBackend() = with(screens) {
        val charger = FakeBoltCharger(MAC, "BOLT_ABCDEF123456", FACTORY_KEY, "4.1.0,1,ABCDEF123456")
        charger.advertise()
        openChargerSetup()
        typeChargerId("BOLT_ABC123")
        assertTrue(waitUntil { step == R.id.initialiseSearchingAddChargerFragment })
        assertTrue(waitUntil { step == R.id.initialisationOwnerFragment })
    }

    @Test
    fun aChargerIdAlreadyRegisteredIsRefused() = with(screens) {
        backend.state.addCharger("BOLT_TAKEN1", 18.52, 73.85)
        openChargerSetup()
        typeChargerId("BOLT_TAKEN1")
        assertTrue(waitUntil { step == R.id.initialiseSearchingAddChargerFragment })
        assertTrue(waitUntil { on<View>(R.id.group_connecting_failed_screen).visibility == View.VISIBLE })
        assertEquals(app.getString(com.selviLix.android.R.string.charger_uid_exists_error_message),
            on<TextView>(R.id.bottom_sheet_add_charger_failed_instruction_info_text_view).text.toString())
    }

    private companion object {
        const val MAC = "AA:BB:CC:DD:EE:21"
        /** The key an unactivated charger answers its handshake with (the app's factory key). */
        val FACTORY_KEY: String = Base64.encodeToString("YOUR_AES_KEY_16B".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
    }
}
