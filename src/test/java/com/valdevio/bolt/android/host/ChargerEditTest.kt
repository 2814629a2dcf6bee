package com.valdevio.bolt.android.host

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.razir.progressbutton.isProgressActive
import com.google.android.material.button.MaterialButton
import com.selviLix.android.BoltSdk
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.login.HomeScreens
import com.valdevio.bolt.android.ui.activities.ChargerSetupActivity
import com.valdevio.bolt.android.ui.activities.MyPaymentAccounts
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.backend.PayoutAccount
import standin.backend.obj
import testsupport.FakeBoltCharger
import java.time.Duration
import java.time.Instant

/**
 * Job 36: a host opens one of their chargers from My chargers, edits its details and saves a new price, or switches a
 * Lite charger to Wi-Fi over BLE.
 */
@RunWith(RobolectricTestRunner::class)
class ChargerEditTest {

    private val screens = HomeScreens()
    private lateinit var host: standin.backend.User

    @Before
    fun start() {
        screens.start()
        host = screens.backend.state.createUser(phone = "+916666666666", firstName = "Meera")
        screens.backend.state.addCharger("BOLT-7", 18.52, 73.85) {
            ownerId = host.id; name = "Porch charger"; modelId = "BOLT_16A_LITE"; firmware = "4.1.0"; costPerkWh = 15.0
        }
    }

    @After
    fun stop() {
        screens.stop()
        BoltSdk.clearManagers()
    }

    /** The signed-in host taps their charger on My chargers, and its set-up screen opens. */
    private fun openTheCharger(): ActivityController<ChargerSetupActivity> = with(screens) {
        signIn(host)
        openHome()
        go(R.id.myChargerFragment)
        val chargers = view<RecyclerView>(R.id.my_chargers_list_recycler_view)
        assertTrue(waitUntil { chargers.findViewHolderForAdapterPosition(0) != null })
        chargers.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.my_charger_row_item_constraint_layout).performClick()
        return Robolectric.buildActivity(ChargerSetupActivity::class.java, shadowOf(home).nextStartedActivity).setup()
    }

    @Test
    fun editingAChargerSavesItsPriceOnceAPayoutAccountAddedFromTheFormIsLinked() = with(screens) {
        val controller = openTheCharger()
        val setup = controller.get()
        // The charger's details, then its edit tabs at the charger details.
        assertTrue(waitUntil { setup.findViewById<View>(R.id.charger_details_edit)?.isShown == true })
        setup.findViewById<View>(R.id.charger_details_edit).performClick()
        assertTrue(waitUntil { setup.findViewById<View>(R.id.price_charged_et)?.isShown == true })

        setup.findViewById<EditText>(R.id.price_charged_et).setText("18")
        // A paid charger's earnings go to a payout account: with none, the form asks for one and can't be saved.
        assertTrue(waitUntil { setup.findViewById<View>(R.id.add_payment_account).isShown })
        assertFalse(setup.findViewById<View>(R.id.edit_charger_details).isEnabled)
        setup.findViewById<View>(R.id.add_payment_account).performClick()
        assertEquals(MyPaymentAccounts::class.java.name, shadowOf(setup).nextStartedActivity.component?.className)
        // The host adds one there (with what the add form sends) and comes back to the form.
        val account = PayoutAccount(backend.state.newId(), host.id, Instant.now(), obj("userId" to host.id, "stage" to "PROD",
            "beneficiaryName" to "Meera Iyer", "beneficiaryAddress" to "4 Lake Road", "nickName" to "Savings",
            "beneficiaryPhone" to "+916666666666", "beneficiaryEmail" to "meera@example.com", "accountNumber" to "123456789012",
            "bankName" to "State Bank", "ifsc" to "SBIN0001234", "address1" to "4 Lake Road", "address2" to "Baner",
            "city" to "Pune", "state" to "Maharashtra", "pincode" to "411045", "pan" to "ABCDE1234F", "gstNumber" to ""))
        backend.state.payoutAccounts[account.id] = account
        controller.pause().stop().restart().start().resume()

        assertTrue(waitUntil { setup.findViewById<TextView>(R.id.linked_account_tv).text.toString() == "123456789012" })
        // The form was filled again from the charger on its return, so the host types the new price again.
        setup.findViewById<EditText>(R.id.price_charged_et).setText("18")
        assertTrue(waitUntil { setup.findViewById<View>(R.id.edit_charger_details).isEnabled })
        setup.findViewById<View>(R.id.edit_charger_details).performClick()

        assertTrue(waitUntil { backend.state.chargers.getValue("BOLT-7").costPerkWh == 18.0 })
        assertEquals("Porch charger", backend.state.chargers.getValue("BOLT-7").name)
    }

    @Test
    fun aLiteChargerSwitchedToWifiGetsItsNetworkCertificatesAndModeOverBluetoothThenReboots() = with(screens) {
        val (setup, charger) = openTheLiteChargersCommunicationMode("BOLT_LITE_BLE")

        setup.findViewById<View>(R.id.comm_card_wifi).performClick()
        setup.findViewById<EditText>(R.id.wifi_network_name_edit_text).setText("Sec17-Office")
        setup.findViewById<EditText>(R.id.wifi_password_edit_text).setText("kettle-42")
        setup.findViewById<View>(R.id.edit_comm_details).performClick()

        assertTrue(waitUntil { charger.reboots > 0 })
        assertEquals("BOLT_LITE_WIFI", backend.state.chargers.getValue("BOLT_LITE07").modelId)
        assertEquals(listOf("Sec17-Office", "kettle-42"), listOf(charger.wifiSsid, charger.wifiPassword))
        // From its next connection on it reports the Wi-Fi mode, its certificates and its network saved.
        assertTrue(charger.firmwareInfo.endsWith(",2,1,1,7,3"))
    }

    @Test
    fun savingWifiDetailsWithoutInternetGivesTheSaveButtonBack() = with(screens) {
        val setup = openTheLiteChargersCommunicationMode("BOLT_LITE_BLE").first
        setup.findViewById<View>(R.id.comm_card_wifi).performClick()
        setup.findViewById<EditText>(R.id.wifi_network_name_edit_text).setText("Sec17-Office")
        setup.findViewById<EditText>(R.id.wifi_password_edit_text).setText("kettle-42")
        // The phone loses its internet connection before the host saves.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val save = setup.findViewById<MaterialButton>(R.id.edit_comm_details)
        save.performClick()

        assertFalse(save.isProgressActive())
        assertEquals(app.getString(R.string.save_changes), save.text.toString())
    }

    @Test
    fun aCommunicationModeSavedOnLeavingTheEditLeavesItOnceTheChargerIsReconnected() = with(screens) {
        val (setup, charger) = openTheLiteChargersCommunicationMode("BOLT_LITE_WIFI")
        setup.findViewById<View>(R.id.comm_card_ble).performClick()
        // The host goes back with the change unsaved, and saves it from the prompt.
        setup.onBackPressed()
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.positive_btn) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_btn).performClick()
        assertTrue(waitUntil { charger.reboots > 0 })
        assertEquals("BOLT_LITE_BLE", backend.state.chargers.getValue("BOLT_LITE07").modelId)

        // The charger restarts; the app connects to it again and then leaves the edit for the charger's details.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(11_500))
        assertTrue(waitUntil { setup.findViewById<View>(R.id.charger_details_comm_mode_change_tv)?.isShown == true })
    }

    /**
     * A Lite charger of [model] in range, not paired yet: the host opens its communication mode, types its id and
     * the app connects to it over Bluetooth.
     */
    private fun openTheLiteChargersCommunicationMode(model: String): Pair<ChargerSetupActivity, FakeBoltCharger> = with(screens) {
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON)
        backend.state.chargers.remove("BOLT-7")
        backend.state.addCharger("BOLT_LITE07", 18.52, 73.85) {
            ownerId = host.id; modelId = model; usageType = "PRIVATE"; firmware = "5.5.2"
            bleMac = MAC; bleName = "BOLT_ABCDEF123456"; key = DEVICE_KEY
        }
        val charger = FakeBoltCharger(MAC, "BOLT_ABCDEF123456", DEVICE_KEY, "5.5.2,2,BOLT_LITE07,6.0.0,1,1,1,0,0")
        charger.advertise()
        val setup = openTheCharger().get()
        assertTrue(waitUntil { setup.findViewById<View>(R.id.charger_details_comm_mode_change_tv)?.isShown == true })
        setup.findViewById<View>(R.id.charger_details_comm_mode_change_tv).performClick()
        assertTrue(waitUntil { setup.findViewById<View>(R.id.enter_charger_id_card)?.isShown == true })
        setup.findViewById<View>(R.id.enter_charger_id_card).performClick()
        setup.findViewById<EditText>(R.id.enter_charger_id_et).setText("BOLT_LITE07")
        setup.findViewById<View>(R.id.connect_to_charger).performClick()
        // The card of the other mode is offered.
        val otherMode = if (model == "BOLT_LITE_BLE") R.id.comm_card_wifi else R.id.comm_card_ble
        assertTrue(waitUntil { setup.findViewById<View>(otherMode)?.isShown == true })
        return setup to charger
    }

    private companion object {
        const val MAC = "AA:BB:CC:DD:EE:36"
        /** The charger's own AES key, as the backend hands it to the app with the charger's details. */
        const val DEVICE_KEY = "MDEyMzQ1Njc4OWFiY2RlZg"
    }
}
