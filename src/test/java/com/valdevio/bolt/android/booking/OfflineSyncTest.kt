package com.valdevio.bolt.android.booking

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.selviLix.android.BoltSdk
import com.selviLix.android.worker.UploadChargerLogsWorker
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.login.HomeScreens
import com.valdevio.bolt.android.ui.activities.SyncBookingDataActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.FakeBoltCharger
import testsupport.runWork

/** Job 25: a charger's booking data, kept while it was offline, synced over BLE and posted to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OfflineSyncTest {

    private val screens = HomeScreens()
    /**
     * The fake's MAC, name and key must match the charger added to the backend in the first test,
     * or the app would not pair the two.
     */
    private val charger = FakeBoltCharger(MAC, "BOLT_ABCDEF123456", DEVICE_KEY, "4.1.0,2,ABCDEF123456")

    @Before
    fun start() {
        screens.start()
        shadowOf(screens.app as Application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        )
        // Both calls are needed: the adapter reports itself enabled and its state as on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON)
    }

    @After
    fun stop() {
        screens.stop()
        // Clears the SDK's managers after each test so a charger connection does not carry into
        // the next.
        BoltSdk.clearManagers()
    }

    /** The sync screen, opened as the booking screens open it for [CHARGER_ID]'s booking; the user types [typed]. */
    private fun syncAndType(typed: String): SyncBookingDataActivity = with(screens) {
        // setup() takes the activity through create, start and resume; the chargerID extra is the
        // id the typed text is compared with.
        val sync = Robolectric.buildActivity(SyncBookingDataActivity::class.java,
            Intent(app, SyncBookingDataActivity::class.java).putExtra("chargerID", CHARGER_ID)).setup().get()
        // The card appears only once the sync screen's first fragment is shown, so the test waits
        // before clicking it.
        assertTrue(waitUntil { sync.findViewById<View>(R.id.enter_charger_id_card) != null })
        sync.findViewById<View>(R.id.enter_charger_id_card).performClick()
        sync.findViewById<EditText>(R.id.enter_charger_id_et).setText(typed)
        sync.findViewById<View>(R.id.connect_to_charger).performClick()
        sync
    }

    @Test
    fun theSyncScreenReadsTheChargersLogsOverBleAndPostsThem() = with(screens) {
        val state = backend.state
        // Registers the charger with the same MAC, name and key as the fake, so the app's lookup
        // of CHARGER_ID leads to the device that advertises.
        state.addCharger(CHARGER_ID, 12.9716, 77.5946) {
            usageType = "PUBLIC_FREE"; bleMac = MAC; bleName = "BOLT_ABCDEF123456"; key = DEVICE_KEY; firmware = "4.1.0"
        }
        // The session is kept because its token is what the upload worker authenticates with at
        // the end.
        val session = signIn(state.createUser(phone = "+919999999999"))
        // A booking's summary the charger kept while offline: its id, then its energy.
        val bookingId = state.newId()
        // The record is one leading byte, a byte holding the id's length, the id's bytes, then
        // four more bytes; the test later looks for this same id in the posted logs.
        charger.summaryLogs += byteArrayOf(0x49, bookingId.length.toByte()) + bookingId.toByteArray() + byteArrayOf(0, 0, 0x3A, 0x98.toByte())
        // The fake takes 1,500 ms to hand out its logs.
        charger.logReadOutMillis = 1_500
        // Advertising only after the logs are queued means the first connection already finds
        // them.
        charger.advertise()

        val sync = syncAndType(CHARGER_ID)

        val nav = sync.findNavController(R.id.nav_host_fragment_sync_booking)
        // The two waits check the order: the syncing destination first, then the status screen.
        assertTrue(waitUntil { nav.currentDestination?.id == R.id.sync_booking })
        assertTrue(waitUntil { nav.currentDestination?.id == R.id.syncBookingStatusFragment })
        assertEquals(app.getString(R.string.data_sync_is_successful_title), sync.findViewById<TextView>(R.id.sync_status).text.toString())
        // The sync schedules the logs' upload; it runs here as its schedule runs it (the sync may have sent them already).
        val workManager = WorkManager.getInstance(app)
        assertTrue(waitUntil { workManager.getWorkInfosForUniqueWork("uploadChargerWorkerManager").get().isNotEmpty() })
        // Runs the worker directly with an apiToken input, as the schedule would, authenticated
        // with the signed-in session's token.
        runWork(app, OneTimeWorkRequestBuilder<UploadChargerLogsWorker>().setInputData(workDataOf("apiToken" to "app-token")).build(),
            session.token)
        // A log counts only when both its bookingId and chargerId match, so logs from elsewhere
        // would not pass the test.
        assertTrue(waitUntil {
            state.chargerLogs.any { it.get("bookingId")?.asString == bookingId && it.get("chargerId")?.asString == CHARGER_ID }
        })
    }

    @Test
    fun anotherChargersIdIsRefusedOnTheSyncScreen() = with(screens) {
        signIn(backend.state.createUser(phone = "+919999999998"))

        val sync = syncAndType("BOLT_OTHER1")

        // The typed id differs from CHARGER_ID given in the intent, so the screen refuses it with
        // a toast naming the typed id.
        assertEquals(app.getString(R.string.scan_charger_to_be_synced, "BOLT_OTHER1"), ShadowToast.getTextOfLatestToast())
        // Refusal leaves navigation on the scan fragment.
        assertEquals(R.id.scanChargerIdFragment, sync.findNavController(R.id.nav_host_fragment_sync_booking).currentDestination?.id)
    }

    private companion object {
        const val CHARGER_ID = "BOLT_LITE01"
        const val MAC = "AA:BB:CC:DD:EE:02"
        /** The charger's own AES key, as the backend hands it to the app with the charger's details. */
        const val DEVICE_KEY = "MDEyMzQ1Njc4OWFiY2RlZg"
    }
}
