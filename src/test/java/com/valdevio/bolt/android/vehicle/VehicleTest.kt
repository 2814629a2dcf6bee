/*
 * Tests the user's vehicle list against the backend state. start seeds a user and three catalogue
 * models, including an "Other"/"Other" entry, and each test reaches the list through the profile
 * tab. Helpers find a list row by its text, scrolling the RecyclerView until that row is laid out;
 * pick a brand and model on the search screen; and find the delete dialog among the current
 * fragment's children. Assertions check both the screens and the backend's userVehicles filtered
 * to this user.
 */
package com.valdevio.bolt.android.vehicle

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.login.HomeScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.backend.UserVehicle

/** Job 31: the user's vehicles, listed, added from the searched catalogue, edited and deleted. */
@RunWith(RobolectricTestRunner::class)
class VehicleTest {

    private val screens = HomeScreens()
    private lateinit var user: standin.backend.User

    @Before
    fun start() {
        screens.start()
        val state = screens.backend.state
        user = state.createUser(phone = "+916666666666", firstName = "Mira")
        state.addVehicleModel("FOUR_WHEELER", "Tata", "Nexon EV")
        state.addVehicleModel("TWO_WHEELER", "Ather", "450X")
        state.addVehicleModel("FOUR_WHEELER", "Other", "Other")
    }

    @After
    fun stop() = screens.stop()

    /**
     * A getter, so each read filters the backend map afresh and reflects any save or delete made
     * since.
     */
    private val vehicles get() = screens.backend.state.userVehicles.values.filter { it.userId == user.id }

    private fun openMyVehicles() = with(screens) {
        signIn(user)
        openHome()
        go(R.id.profileFragment)
        nav.navigate(R.id.action_profileFragment_to_MyVehicleList)
        assertTrue(waitUntil { destination == R.id.myVehicleListScreenFragment })
    }

    /** The row of the list [listId] whose [textId] reads [text], scrolled to once it is there. */
    private fun row(listId: Int, textId: Int, text: String): View = with(screens) {
        // Set inside the polled lambda, because only rows that are laid out are children of the
        // RecyclerView.
        var found: View? = null
        var position = 0
        assertTrue("no row $text", waitUntil {
            val list = view<RecyclerView>(listId)
            found = list.children.firstOrNull { it.findViewById<TextView>(textId)?.text == text }
            val count = list.adapter?.itemCount ?: 0
            // Without a match, the list scrolls to the next position, cycling modulo the item
            // count (with 3 items: 0, 1, 2, 0 and so on). With no items, scrolling is skipped,
            // which avoids taking a modulo by zero.
            if (found == null && count > 0) list.scrollToPosition(position++ % count)
            found != null
        })
        // Not null here, because the assertTrue above fails the test otherwise.
        found!!
    }

    /** On the add-vehicle screen, picks [model] of [brand] from the searched catalogue. */
    private fun pickFromCatalogue(brand: String, model: String) = with(screens) {
        // Tapping the name field opens the catalogue search screen.
        tap(R.id.vehicle_name_edit_text)
        assertTrue(waitUntil { destination == R.id.searchVehicle })
        // The brand row is chosen first, then the model row in the list that follows.
        row(R.id.rv_vehicle_list, R.id.vehicle_brand_tv, brand).performClick()
        row(R.id.rv_vehicle_list, R.id.vehicle_name_tv, model).performClick()
        // Back on the add screen, the chosen name reads "brand-model", for example "Ather-450X".
        assertTrue(waitUntil { destination == R.id.addNewVehicle && view<TextView>(R.id.vehicle_name).text == "$brand-$model" })
    }

    private fun currentScreen(): Fragment =
        screens.home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    @Test
    fun vehiclesAreListedAddedFromTheCatalogueEditedAndDeleted() = with(screens) {
        val nexon = backend.state.vehicleModels.values.first { it.model == "Nexon EV" }
        // A seeded vehicle, "Blue" with registration "MH12" on the Nexon EV model, so the list
        // starts with one row.
        backend.state.userVehicles["uv-1"] = UserVehicle("uv-1", user.id, nexon.id, "Blue", "MH12", null)
        openMyVehicles()
        row(R.id.recyclerView, R.id.nick_name, "Blue")

        tap(R.id.addVehicleButton)
        assertTrue(waitUntil { destination == R.id.addNewVehicle })
        pickFromCatalogue("Ather", "450X")
        type(R.id.nick_name_et, "Zip")
        type(R.id.reg_number_et, "KA01")
        tap(R.id.add_vehicle_button)
        assertTrue(waitUntil { destination == R.id.myVehicleListScreenFragment })
        // single fails unless exactly one of the user's vehicles is named "Zip".
        val added = vehicles.single { it.nickname == "Zip" }
        // The model name is resolved through the vehicle's vehicleId in the catalogue.
        assertEquals(listOf("450X", "KA01"), listOf(backend.state.vehicleModels[added.vehicleId]!!.model, added.registrationNumber))
        row(R.id.recyclerView, R.id.nick_name, "Zip")

        // Clicking a row's vehicle_item opens the add screen pre-filled for editing, as the "MH12"
        // check shows.
        row(R.id.recyclerView, R.id.nick_name, "Blue").findViewById<View>(R.id.vehicle_item).performClick()
        assertTrue(waitUntil { destination == R.id.addNewVehicle })
        assertEquals("MH12", view<TextView>(R.id.reg_number_et).text.toString())
        type(R.id.nick_name_et, "Sky")
        tap(R.id.add_vehicle_button)
        assertTrue(waitUntil { destination == R.id.myVehicleListScreenFragment })
        // The same id, "uv-1", carries the new name, so editing updates the vehicle in place
        // rather than adding one.
        assertEquals("Sky", backend.state.userVehicles["uv-1"]!!.nickname)

        row(R.id.recyclerView, R.id.nick_name, "Sky").findViewById<View>(R.id.vehicle_item).performClick()
        assertTrue(waitUntil { destination == R.id.addNewVehicle })
        tap(R.id.delete_vehicle_btn)
        lateinit var confirm: DialogFragment
        // Waits until the dialog is found and its view exists, keeping it in confirm.
        assertTrue(waitUntil {
            (currentScreen().childFragmentManager.findFragmentByTag("CustomDeleteDialogFragment") as DialogFragment?)
                ?.also { confirm = it }?.view != null
        })
        confirm.requireView().findViewById<View>(R.id.positive_btn).performClick()
        assertTrue(waitUntil { destination == R.id.myVehicleListScreenFragment })
        // Only "Zip" remains after the delete.
        assertEquals(listOf("Zip"), vehicles.map { it.nickname })
    }

    @Test
    fun anOtherVehicleIsNotAddedWithoutItsName() = with(screens) {
        openMyVehicles()
        tap(R.id.addVehicleButton)
        assertTrue(waitUntil { destination == R.id.addNewVehicle })
        // The "Other" entry needs a typed name before it can be saved.
        pickFromCatalogue("Other", "Other")

        tap(R.id.add_vehicle_button)
        // Without that name, a toast appears, the screen stays and no vehicle is saved.
        assertEquals(app.getString(R.string.enter_vehicle_name_text), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.addNewVehicle, destination)
        assertTrue(vehicles.isEmpty())

        type(R.id.other_vehicle_name, "Home-built EV")
        tap(R.id.add_vehicle_button)
        assertTrue(waitUntil { destination == R.id.myVehicleListScreenFragment })
        // The typed name is stored as the vehicle's customModel.
        assertEquals("Home-built EV", vehicles.single().customModel)
    }
}
