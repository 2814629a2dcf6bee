package com.valdevio.bolt.android.host

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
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
import standin.backend.PayoutAccount
import standin.backend.obj
import java.time.Instant

/** Job 36: a host opens one of their chargers from My chargers, edits its details and saves a new price. */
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
        // A paid charger's earnings go to the host's payout account.
        val account = PayoutAccount(screens.backend.state.newId(), host.id, Instant.now(), obj("name" to "Meera", "type" to "BANK"))
        screens.backend.state.payoutAccounts[account.id] = account
    }

    @After
    fun stop() {
        screens.stop()
        BoltSdk.clearManagers()
    }

    @Test
    fun editingAChargerSavesItsPrice() = with(screens) {
        signIn(host)
        openHome()
        go(R.id.myChargerFragment)
        val chargers = view<RecyclerView>(R.id.my_chargers_list_recycler_view)
        assertTrue(waitUntil { chargers.findViewHolderForAdapterPosition(0) != null })
        chargers.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.my_charger_row_item_constraint_layout).performClick()
        val setup = Robolectric.buildActivity(ChargerSetupActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        // The charger's details, then its edit tabs at the charger details.
        assertTrue(waitUntil { setup.findViewById<View>(R.id.charger_details_edit)?.isShown == true })
        setup.findViewById<View>(R.id.charger_details_edit).performClick()
        assertTrue(waitUntil { setup.findViewById<View>(R.id.price_charged_et)?.isShown == true })

        setup.findViewById<EditText>(R.id.price_charged_et).setText("18")
        assertTrue(waitUntil { setup.findViewById<View>(R.id.edit_charger_details).isEnabled })
        setup.findViewById<View>(R.id.edit_charger_details).performClick()

        assertTrue(waitUntil { backend.state.chargers.getValue("BOLT-7").costPerkWh == 18.0 })
        assertEquals("Porch charger", backend.state.chargers.getValue("BOLT-7").name)
    }
}
