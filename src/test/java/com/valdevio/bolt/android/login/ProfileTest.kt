/*
 * Tests the profile tab and the screens its menu opens. Each test first seeds the backend state,
 * such as bookings, a wallet or a referred user, so the screens load that data. It then opens the
 * profile tab through openProfile and acts through taps, menu items and the dialogs Robolectric's
 * ShadowDialog exposes. Outcomes are checked in the backend state, the data store, prefs and the
 * app locale. Since the application locales are process-wide, stop clears them so the Hindi chosen
 * in one test does not carry into later tests.
 */
package com.valdevio.bolt.android.login

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.selviLix.android.data.LanguageSelection
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.ui.activities.BoltSplashScreenActivity
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.Booking

/** Jobs 46, 9, 8, 7 and 32: the profile screen and what its menu opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private val screens = HomeScreens()
    /**
     * Created in start after screens.start, so it is read only inside tests.
     */
    private lateinit var user: standin.backend.User

    @Before
    fun start() {
        screens.start()
        // The first name "Ravi" is what the overview test reads back in user_name_tv.
        user = screens.backend.state.createUser(phone = "+914444444444", firstName = "Ravi")
    }

    @After
    fun stop() {
        screens.stop()
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    /** The signed-in user on the profile tab of the home screen. */
    private fun openProfile() = with(screens) {
        // The session returned by signIn becomes the function's result; the overview test compares
        // its refresh token.
        signIn(user).also { openHome(); go(R.id.profileFragment) }
    }

    @Test
    fun theProfileShowsTheAccountOverview() = with(screens) {
        // Seeding happens before openProfile so the overview already counts the booking: one ENDED
        // booking gives a count of "1", 240.0 is shown as "240" in the rupee string, and 12.5 is
        // shown as "12.5 kWh".
        backend.state.bookings["b-1"] = Booking("b-1", user.id, "CH-1", null, Instant.now()).apply {
            status = "ENDED"; amount = 240.0; energyKwh = 12.5
        }
        val session = openProfile()

        // The booking count is polled as the sign that the overview has loaded; the other stats
        // are then read directly.
        assertTrue(waitUntil { view<TextView>(R.id.user_booking_stat).text == "1" })
        // The overview is asked for with the session's token: its refresh token is not spent.
        assertEquals(session.refreshToken, runBlocking { dataStore.getRefreshToken() })
        assertEquals(app.getString(R.string.rupee_amount, "240"), view<TextView>(R.id.user_amount_spent_stat).text)
        assertEquals("12.5 kWh", view<TextView>(R.id.user_energy_stat).text)
        assertEquals("Ravi", view<TextView>(R.id.user_name_tv).text)
    }

    @Test
    fun editingTheProfileSavesTheNameAndNeedsAValidEmail() = with(screens) {
        openProfile()
        tap(R.id.edit_profile)
        assertTrue(waitUntil { destination == R.id.updateProfileFragment })

        type(R.id.update_profile_firstname_edit_text, "Ravi")
        type(R.id.update_profile_lastname_edit_text, "Kumar")
        // "ravi@mail" has no dot after the @, and the test expects it to be refused with an error
        // set on the email field.
        type(R.id.update_profile_email_edit_text, "ravi@mail")
        tap(R.id.submit_button)
        assertNotNull(view<EditText>(R.id.update_profile_email_edit_text).error)

        type(R.id.update_profile_email_edit_text, "Ravi@Mail.example")
        tap(R.id.submit_button)
        assertTrue(waitUntil { destination == R.id.profileFragment })
        assertEquals(listOf("Ravi", "Kumar", "ravi@mail.example"), listOf(user.firstName, user.lastName, user.email))
        assertEquals("Kumar", runBlocking { dataStore.getUser().first() }?.lastName)
    }

    @Test
    fun choosingALanguageStoresItAndSetsTheAppLocale() = with(screens) {
        openProfile()
        tapMenu(R.string.language)
        assertTrue(waitUntil { destination == R.id.LanguageSelectorFragment })

        tap(R.id.hindi_radio_button)
        tap(R.id.save_language_button)
        // Saving asks for confirmation in an AlertDialog; the positive button is clicked, and the
        // test waits for the dialog to close before checking.
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing != true })

        assertEquals(LanguageSelection.HINDI.displayName, runBlocking { dataStore.getUserLanguage().first() })
        // Choosing Hindi sets the application locale tag to "hi".
        assertEquals("hi", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }

    @Test
    fun referAndEarnShowsTheCodeAndTheEarnings() = with(screens) {
        // One user referred by Ravi and a 50.0 reward credit should read as "₹50" in the earn line
        // and "₹50.0 from 1 referrals" in the total.
        backend.state.createUser(phone = "+915555555555", firstName = "Asha").referredBy = user.id
        backend.state.credit(backend.state.createWallet(user.id), 50.0, "REFFERAL_REWARD")
        openProfile()
        tapMenu(R.string.refer_and_earn)
        assertTrue(waitUntil { destination == R.id.ReferEarnFragment })

        assertTrue(waitUntil { view<TextView>(R.id.referral_code_tv).text == user.referralCode })
        assertEquals(app.getString(R.string.earn_status, "₹50"), view<TextView>(R.id.textView2).text)
        assertTrue(waitUntil { view<TextView>(R.id.total_referral_earning_count).text.toString() == "₹50.0 from 1 referrals" })
    }

    @Test
    fun loggingOutEndsTheSessionAndReturnsToTheSplash() = with(screens) {
        openProfile()
        // The language is saved before logging out so the last assertion can show that it survives
        // the logout.
        runBlocking { dataStore.saveUserLanguageChoice(LanguageSelection.TAMIL.displayName) }
        tapMenu(R.string.log_out)
        assertTrue(waitUntil { destination == R.id.logoutConfirmationBottomSheet })
        // The confirmation is a bottom sheet, so its confirm button is reached through the latest
        // shown dialog.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.logout_confirm_button).performClick()

        // Logging out is seen as the home activity starting the splash activity.
        assertTrue(waitUntil { shadowOf(home).nextStartedActivity?.component?.className == BoltSplashScreenActivity::class.java.name })
        assertTrue(backend.state.sessions.values.none { it.userId == user.id })
        assertNull(runBlocking { dataStore.getUser().first() })
        // The auth token reads back as an empty string, while the stored user reads back null.
        assertEquals("", runBlocking { dataStore.getAuthToken() })
        assertNull(prefs.getUserFromPrefs())
        // The language outlives the session.
        assertEquals(LanguageSelection.TAMIL.displayName, runBlocking { dataStore.getUserLanguage().first() })
    }
}
