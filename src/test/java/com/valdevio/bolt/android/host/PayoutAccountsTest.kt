package com.valdevio.bolt.android.host

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.login.HomeScreens
import com.valdevio.bolt.android.ui.activities.MyPaymentAccounts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Job 42: a host's payout bank accounts, added step by step, shown and deleted against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PayoutAccountsTest {

    private val screens = HomeScreens()
    private lateinit var user: standin.backend.User
    /**
     * Set by openToAdd; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var accounts: MyPaymentAccounts

    @Before
    fun start() {
        screens.start()
        user = screens.backend.state.createUser(phone = "+915555555555", firstName = "Asha")
        // Only the session is stored; no home screen is opened, as the tests build
        // MyPaymentAccounts themselves.
        screens.signIn(user)
    }

    @After
    fun stop() = screens.stop()

    /** The accounts screen as the charger details open it to add an account. */
    private fun openToAdd() {
        // With addPaymentAccount true the activity starts at addNewAccount, where the IFSC test
        // expects it to stay.
        val intent = Intent(screens.app, MyPaymentAccounts::class.java).putExtra("addPaymentAccount", true)
        accounts = Robolectric.buildActivity(MyPaymentAccounts::class.java, intent).setup().get()
    }

    /**
     * Looked up on each read, so it follows the current activity's nav host.
     */
    private val accountsNav: NavController get() = accounts.findNavController(R.id.nav_host_payment_accounts_fragment)

    /**
     * Sets the text directly, without key events or focus changes.
     */
    private fun enter(id: Int, text: String) = accounts.findViewById<EditText>(id).setText(text)

    private fun press(id: Int) = accounts.findViewById<android.view.View>(id).performClick()

    /** The errors the form's fields show, for a failure message. */
    private fun fieldErrors(): String {
        val errors = mutableListOf<String>()
        fun walk(v: android.view.View) {
            if (v is EditText && v.error != null) errors += "${accounts.resources.getResourceEntryName(v.id)}: ${v.error}"
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(accounts.window.decorView)
        return errors.joinToString()
    }

    private fun fillBankDetails(ifsc: String) {
        enter(R.id.add_new_account_holder_name_edit_text, "Asha Rao")
        enter(R.id.add_new_account_number_edit_text, "123456789012")
        // The confirm field repeats the number exactly, so only the IFSC decides whether step one
        // passes.
        enter(R.id.add_new_confirm_account_number_edit_text, "123456789012")
        enter(R.id.add_new_account_bank_name_edit_text, "State Bank")
        enter(R.id.add_new_account_ifsc_edit_text, ifsc)
        enter(R.id.add_new_account_nickname_edit_text, "Savings")
        press(R.id.add_new_account_step1_next_button)
    }

    @Test
    fun anInvalidIfscKeepsTheFirstStep() = with(screens) {
        openToAdd()
        // A shorter code than the one the other tests pass, which the form rejects.
        fillBankDetails("SBIN123")

        // Runs the queued main-thread work without moving the clock, so any navigation the press
        // posted would have happened before the check.
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.addNewAccount, accountsNav.currentDestination?.id)
        assertEquals(app.getString(R.string.please_enter_valid_ifsc_code),
            accounts.findViewById<EditText>(R.id.add_new_account_ifsc_edit_text).error?.toString())
    }

    /** The bank and contact steps filled in as a host fills them; the form then stands at its last step. */
    private fun fillUpToLastStep() = with(screens) {
        openToAdd()
        fillBankDetails("SBIN0001234")
        // The valid code moves the form on to the contact step.
        assertTrue(waitUntil { accountsNav.currentDestination?.id == R.id.newAccountContactInfoFragment })

        enter(R.id.add_new_account_beneficiary_name_edit_text, "Asha Rao")
        enter(R.id.add_new_account_beneficiary_phone_edit_text, "+919876543211")
        enter(R.id.add_new_account_beneficiary_email_edit_text, "asha@mail.example")
        enter(R.id.add_new_account_address_line1_edit_text, "12 Hill Road")
        enter(R.id.add_new_account_address_line2_edit_text, "Kothrud")
        enter(R.id.add_new_account_city_edit_text, "Pune")
        enter(R.id.add_new_account_state_auto_complete, "Maharashtra")
        enter(R.id.add_new_account_pincode_edit_text, "411001")
        press(R.id.add_new_account_step2_next_button)
        // If the last step is not reached, the failure message lists the fields' errors.
        assertTrue(fieldErrors(), waitUntil { accountsNav.currentDestination?.id == R.id.addNewAccountStep3Fragment })
    }

    @Test
    fun anInvalidPanKeepsTheLastStepAndSendsNothing() = with(screens) {
        fillUpToLastStep()
        // Same length as the accepted PAN, but its letters and digits fall in other places.
        enter(R.id.add_new_account_pan_card_edit_text, "ABCD1234EF")
        press(R.id.add_new_account_step3_submit_button)
        settle()

        assertEquals(R.id.addNewAccountStep3Fragment, accountsNav.currentDestination?.id)
        assertEquals(app.getString(R.string.enter_valid_pan_number),
            accounts.findViewById<EditText>(R.id.add_new_account_pan_card_edit_text).error?.toString())
        // No account exists for this user: the invalid PAN stopped the submit.
        assertTrue(backend.state.payoutAccounts.values.none { it.userId == user.id })
    }

    @Test
    fun anAccountsGstAddressKeepsItsOwnPincode() = with(screens) {
        fillUpToLastStep()
        accounts.findViewById<android.widget.CheckBox>(R.id.add_gst_checkbox).isChecked = true
        enter(R.id.add_new_account_gst_info_edit_text, "27ABCDE1234F1Z5")
        enter(R.id.add_new_account_gst_address_edit_text, "4 Mill Lane")
        enter(R.id.add_new_account_gst_address_line2_edit_text, "Hadapsar")
        enter(R.id.add_new_account_gst_city_edit_text, "Pune")
        enter(R.id.add_new_account_gst_state_auto_complete, "Maharashtra")
        // Differs from the contact step's pincode, so the check below can tell the two apart.
        enter(R.id.add_new_account_gst_pincode_edit_text, "411028")
        press(R.id.add_new_account_step3_submit_button)
        assertTrue(waitUntil { accountsNav.currentDestination?.id == R.id.accountDetailsFragment })

        // Edited, the account's last step shows the GST address's own pincode, not the contact's 411001.
        accounts.findViewById<Toolbar>(R.id.bankInfo_toolbar).menu.performIdentifierAction(R.id.menu_edit_payment_account, 0)
        assertTrue(waitUntil { accountsNav.currentDestination?.id == R.id.addNewAccount })
        // The steps are passed without typing, as the edited account fills them.
        press(R.id.add_new_account_step1_next_button)
        assertTrue(waitUntil { accountsNav.currentDestination?.id == R.id.newAccountContactInfoFragment })
        press(R.id.add_new_account_step2_next_button)
        assertTrue(fieldErrors(), waitUntil { accountsNav.currentDestination?.id == R.id.addNewAccountStep3Fragment })
        assertEquals("411028", accounts.findViewById<EditText>(R.id.add_new_account_gst_pincode_edit_text).text.toString())
    }

    @Test
    fun aPayoutAccountIsAddedShownAndDeleted() = with(screens) {
        fillUpToLastStep()
        enter(R.id.add_new_account_pan_card_edit_text, "ABCDE1234F")
        press(R.id.add_new_account_step3_submit_button)
        assertTrue(waitUntil { accountsNav.currentDestination?.id == R.id.accountDetailsFragment })

        // single fails unless exactly one account belongs to the user.
        val account = backend.state.payoutAccounts.values.single { it.userId == user.id }
        // The details screen shows the IFSC from step one and the city from the contact step.
        assertEquals("SBIN0001234", accounts.findViewById<TextView>(R.id.bankIFSCDesc).text.toString())
        assertEquals("Pune", accounts.findViewById<TextView>(R.id.beneficiaryCityDesc).text.toString())

        accounts.findViewById<Toolbar>(R.id.bankInfo_toolbar).menu.performIdentifierAction(R.id.menu_delete_payment_account, 0)
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The dialog's confirm button carries out the delete.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.confirm_button).performClick()

        // After the delete, the flow returns to the list of all accounts.
        assertTrue(waitUntil { accountsNav.currentDestination?.id == R.id.allPaymentAccountsFragment })
        // The account fetched before the delete is read again; its status, not its absence, shows
        // the delete.
        assertEquals("DELETED", account.status)
    }
}
