package com.valdevio.bolt.android.host

import android.Manifest
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selviLix.android.BoltSdk
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.login.HomeScreens
import com.valdevio.bolt.android.ui.activities.ChargerSetupActivity
import com.valdevio.bolt.android.ui.adapters.SharedUserListAdapter
import com.valdevio.bolt.android.ui.dialog.ConfirmationDialogFragment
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

/** Job 38: a host shares a private charger with a user by phone from its sharing tab and removes them again. */
@RunWith(RobolectricTestRunner::class)
class ChargerSharingTest {

    private val screens = HomeScreens()
    private lateinit var host: standin.backend.User

    @Before
    fun start() {
        screens.start()
        host = screens.backend.state.createUser(phone = "+916666666666", firstName = "Meera")
        // The id BOLT-7 is the key both tests read back from backend.state.chargers.
        screens.backend.state.addCharger("BOLT-7", 18.52, 73.85) {
            ownerId = host.id; name = "Porch charger"; modelId = "BOLT_16A_LITE"; usageType = "PRIVATE_SHARABLE_FREE"
        }
        // The sharing screen picks users from the contacts.
        shadowOf(screens.app as android.app.Application).grantPermissions(Manifest.permission.READ_CONTACTS)
    }

    @After
    fun stop() {
        screens.stop()
        BoltSdk.clearManagers()
    }

    @Test
    fun aHostSharesAChargerAndRemovesTheUser() = with(screens) {
        val setup = shareWith("+917777777777")
        setup.findViewById<View>(R.id.share_charger).performClick()
        // A lambda rather than a value, so each poll reads the charger's current entry; sharings
        // holds pairs whose second part is the phone shared with.
        val charger = { backend.state.chargers.getValue("BOLT-7") }
        assertTrue(waitUntil { charger().sharings.any { it.second == "+917777777777" } })
        // Back on the sharing tab, which loads the access list again.
        val shared = { setup.findViewById<RecyclerView>(R.id.charger_sharing_list) }
        assertTrue(waitUntil { shared().adapter is SharedUserListAdapter && shared().findViewHolderForAdapterPosition(0) != null })
        // Exactly one row: the user just shared with.
        assertEquals(1, shared().adapter!!.itemCount)

        shared().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.remove_user).performClick()
        // The dialog may sit in a child fragment manager, so confirmation searches the whole
        // fragment tree.
        assertTrue(waitUntil { confirmation(setup.supportFragmentManager) != null })
        confirmation(setup.supportFragmentManager)!!.requireView().findViewById<View>(R.id.positive_btn).performClick()

        assertTrue(waitUntil { charger().sharings.isEmpty() })
        assertTrue(waitUntil { shared().adapter!!.itemCount == 0 })
    }

    /** The charger's sharing tab → share with new users → [phone] typed in the search and ticked. */
    private fun shareWith(phone: String): ChargerSetupActivity = with(screens) {
        openMyChargers(host).findViewById<View>(R.id.my_charger_row_item_constraint_layout).performClick()
        // Robolectric records the intent the row click started without launching anything; it is
        // taken from home's queue here and built into the activity by hand.
        val setup = Robolectric.buildActivity(ChargerSetupActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertTrue(waitUntil { setup.findViewById<ViewPager2>(R.id.viewPager) != null })
        // Index 1 of the pager is the sharing tab.
        setup.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        // Waits for a click listener as well as the view, since a click before the tab wires it
        // would do nothing.
        assertTrue(waitUntil { setup.findViewById<View>(R.id.share_with_new_users)?.hasOnClickListeners() == true })
        setup.findViewById<View>(R.id.share_with_new_users).performClick()

        // No contact holds the number, so the search offers it as a new one.
        assertTrue(waitUntil { setup.findViewById<View>(R.id.search_sv)?.isShown == true })
        // The new-users screen reuses the charger_sharing_list id for its contact list.
        val contacts = setup.findViewById<RecyclerView>(R.id.charger_sharing_list)
        assertTrue(waitUntil { contacts.adapter != null })
        setup.findViewById<SearchView>(R.id.search_sv).setQuery(phone, false)
        assertTrue(waitUntil { contacts.findViewHolderForAdapterPosition(0) != null })
        // Ticking the first row, the typed number, selects it for the share pressed later.
        contacts.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.contact_selection_checkbox).performClick()
        setup
    }

    @Test
    fun aRefusedShareStaysOnTheSharingScreen() = with(screens) {
        val setup = shareWith("+917777777777")
        // The charger changed hands meanwhile, so the backend refuses the share.
        backend.state.chargers.getValue("BOLT-7").ownerId = "someone-else"
        setup.findViewById<View>(R.id.share_charger).performClick()

        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "Failed to share charger" })
        // Nothing was stored, and the search screen still shows.
        assertTrue(backend.state.chargers.getValue("BOLT-7").sharings.isEmpty())
        assertTrue(setup.findViewById<View>(R.id.search_sv).isShown)
    }

    /**
     * Searches depth-first, each fragment and then its child manager; returns the first
     * ConfirmationDialogFragment found, or null when none is attached, as for an empty manager.
     */
    private fun confirmation(manager: FragmentManager): Fragment? = manager.fragments.firstNotNullOfOrNull {
        it as? ConfirmationDialogFragment ?: confirmation(it.childFragmentManager)
    }
}
