package com.valdevio.bolt.android.host

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.util.Base64
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import com.hbb20.CountryCodePicker
import com.selviLix.android.BoltSdk
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.login.HomeScreens
import com.valdevio.bolt.android.ui.activities.ChargerSetupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale
import testsupport.FakeBoltCharger

/**
 * Job 35: a host registers a new charger from My chargers, the charger in range over Robolectric's Bluetooth
 * shadows; and the checks the registration screens make on what is typed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ChargerRegistrationTest.KnownPlaces::class, ChargerRegistrationTest.PlatformFilter::class])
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
        // Where the device is, and the address the geocoder knows there.
        val locations = screens.app.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = LAT; longitude = LNG })
        KnownPlaces.addresses = listOf(Address(Locale.ENGLISH).apply {
            setAddressLine(0, "12 MG Road"); setAddressLine(1, "MG Road, Shivajinagar"); locality = "Pune"
            subAdminArea = "Pune"; adminArea = "Maharashtra"; postalCode = "411005"; countryName = "India"
            latitude = LAT; longitude = LNG
        })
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
        fillInTheCharger()
        // A Bluetooth-only charger needs no communication settings: it is registered and activated at once.
        on<View>(R.id.add_address_btn).performClick()
        assertTrue(waitUntil { step == R.id.chargerCreateSuccessFragment })

        val registered = backend.state.chargers.getValue("BOLT_ABC123")
        assertEquals(host.id, registered.ownerId)
        assertEquals("Porch charger", registered.name)
        // A charger of this firmware (not a Lite) is only private as app-driven.
        assertEquals("PRIVATE_AUTHENTICATED", registered.usageType)
        assertEquals(MAC, registered.bleMac)
    }

    @Test
    fun aWifiChargerIsRegisteredWithItsCertificatesAndNetworkWrittenOverBluetooth() = with(screens) {
        val charger = FakeBoltCharger(MAC, "BOLT_ABCDEF123456", FACTORY_KEY, "5.5.2,1,ABCDEF123456,6.0.0,1,1,1,0,0")
        charger.advertise()
        openChargerSetup()
        typeChargerId("BOLT_ABC123")
        fillInTheCharger()
        on<View>(R.id.add_address_btn).performClick()
        assertTrue(waitUntil { step == R.id.chargerCommunicationDetailsFragment })

        on<View>(R.id.comm_card_wifi).performClick()
        on<EditText>(R.id.wifi_network_name_edit_text).setText("Sec17-Office")
        on<EditText>(R.id.wifi_password_edit_text).setText("kettle-42")
        on<View>(R.id.add_charger_button).performClick()
        assertTrue(waitUntil { charger.wifiSsid.isNotEmpty() })
        assertTrue(waitUntil { step == R.id.chargerCreateSuccessFragment })

        assertEquals("BOLT_LITE_WIFI", backend.state.chargers.getValue("BOLT_ABC123").modelId)
        assertEquals(listOf("Sec17-Office", "kettle-42"), listOf(charger.wifiSsid, charger.wifiPassword))
        val issued = backend.state.deviceCredentials("BOLT_ABC123")
        assertEquals(listOf("device.pem.crt", "ca.pem", "private.pem.key").map { issued[it] },
            (1..3).map { String(charger.certificates.getValue(it)) })
        // It reports the Wi-Fi mode, its certificates and its network saved from its next connection on.
        assertTrue(charger.firmwareInfo.endsWith(",2,1,1,7,3"))
    }

    /** Owner, charger and location details as a host gives them, up to the location step's button. */
    private fun fillInTheCharger() = with(screens) {
        assertTrue(waitUntil { step == R.id.initialisationOwnerFragment })
        fillOwnerDetails(chargerName = "Porch charger")
        on<View>(R.id.save_owner_details).performClick()
        assertTrue(waitUntil { step == R.id.chargerDetailsFragment })

        // A private charger: no price, payout account or timings to give.
        val usageType = on<AutoCompleteTextView>(R.id.usage_type_tv)
        usageType.onItemClickListener.onItemClick(null, usageType, 2, 2)
        on<View>(R.id.save_charger_details).performClick()
        assertTrue(waitUntil { step == R.id.locationDetailsFragment })

        // The map centres on the device, whose address the geocoder gives.
        assertTrue(waitUntil { on<View>(R.id.enter_full_address_btn).isEnabled })
        on<View>(R.id.enter_full_address_btn).performClick()
        assertTrue(waitUntil { step == R.id.AddressEntryScreen })
        val addressSheet = setup.supportFragmentManager.findFragmentById(R.id.nav_host_charger_initialisation)!!
            .childFragmentManager.fragments.last().requireView()
        addressSheet.findViewById<EditText>(R.id.plot_number_edit_text).setText("12")
        addressSheet.findViewById<View>(R.id.save_address_btn).performClick()
        assertTrue(waitUntil { step == R.id.chargerInitialisationLocationDetailsFragment })

        on<EditText>(R.id.type_est_edit_text).setText("Residential")
        on<EditText>(R.id.type_park_edit_text).setText("Covered")
        assertTrue(on<View>(R.id.add_address_btn).isEnabled)
    }

    private fun fillOwnerDetails(chargerName: String) {
        on<EditText>(R.id.charger_name_et).setText(chargerName)
        on<EditText>(R.id.owner_name_et).setText("Meera")
        on<CountryCodePicker>(R.id.owner_number_ccp).setCountryForPhoneCode(91)
        on<EditText>(R.id.owner_phone_number_et).setText("9876543210")
        on<EditText>(R.id.owner_email_et).setText("meera@example.com")
    }

    @Test
    fun theOwnerStepNeedsAChargerName() = with(screens) {
        FakeBoltCharger(MAC, "BOLT_ABCDEF123456", FACTORY_KEY, "4.1.0,1,ABCDEF123456").advertise()
        openChargerSetup()
        typeChargerId("BOLT_ABC123")
        assertTrue(waitUntil { step == R.id.initialisationOwnerFragment })

        fillOwnerDetails(chargerName = "")
        val name = on<EditText>(R.id.charger_name_et)
        name.onFocusChangeListener.onFocusChange(name, false)
        assertEquals(app.getString(R.string.please_enter_charger_name), name.error.toString())
        assertFalse(on<View>(R.id.save_owner_details).isEnabled)

        name.setText("Porch charger")
        assertTrue(on<View>(R.id.save_owner_details).isEnabled)
    }

    @Test
    fun aChargerIdAlreadyRegisteredIsRefused() = with(screens) {
        backend.state.addCharger("BOLT_TAKEN1", 18.52, 73.85)
        openChargerSetup()
        typeChargerId("BOLT_TAKEN1")
        assertTrue(waitUntil { step == R.id.initialiseSearchingAddChargerFragment })
        val exists = app.getString(com.selviLix.android.R.string.charger_uid_exists_error_message)
        assertTrue(waitUntil { on<TextView>(R.id.bottom_sheet_add_charger_failed_instruction_info_text_view).text.toString() == exists })
        assertEquals(View.VISIBLE, on<View>(R.id.group_connecting_failed_screen).visibility)
        assertEquals(View.GONE, on<View>(R.id.group_connecting_screen).visibility)
    }

    private companion object {
        const val MAC = "AA:BB:CC:DD:EE:21"
        const val LAT = 18.5204
        const val LNG = 73.8567
        /** The key an unactivated charger answers its handshake with (the app's factory key). */
        val FACTORY_KEY: String = Base64.encodeToString("YOUR_AES_KEY_16B".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
    }

    /** The platform's geocoding service (a host service): answers the addresses the test knows, nearest first. */
    @Implements(Geocoder::class)
    class KnownPlaces {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            addresses.sortedBy { (it.latitude - latitude) * (it.latitude - latitude) + (it.longitude - longitude) * (it.longitude - longitude) }
                .take(maxResults)

        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) =
            listener.onGeocode(getFromLocation(latitude, longitude, maxResults))

        companion object {
            var addresses = listOf<Address>()
        }
    }

    /**
     * Drop-down filtering as the platform runs it, on a worker thread with the result posted back (Robolectric's own
     * shadow filters at once, while the screens read the list they picked from before the filter answers).
     */
    @Implements(android.widget.Filter::class)
    class PlatformFilter
}
