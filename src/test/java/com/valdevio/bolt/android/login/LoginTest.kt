package com.valdevio.bolt.android.login

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import com.hbb20.CountryCodePicker
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.ui.activities.CustomerSupportDetailsActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 3, 4 and 10: signing in by phone or company e-mail from the login screen, and asking for help there. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val screens = HomeScreens()

    @Before
    fun start() = screens.start()

    @After
    fun stop() = screens.stop()

    /**
     * With the country set to IN, the ten digits typed become a number with the +91 prefix, the
     * form the tests look up codes by.
     */
    private fun enterPhone(number: String) = with(screens) {
        view<CountryCodePicker>(R.id.login_ccp).setCountryForNameCode("IN")
        type(R.id.login_phone_number_edit_text, number)
    }

    @Test
    fun aPhoneLoginWithTheTextedCodeReachesOnboardingAndStoresTheTokens() = with(screens) {
        openHome()
        enterPhone("9876543210")
        tap(R.id.request_otp_button)
        assertTrue(waitUntil { destination == R.id.phoneLogin })

        // Polls until a code has been recorded for the number; lastCodeSentTo gives null before
        // that.
        assertTrue(waitUntil { PhoneAuthProvider.lastCodeSentTo("+919876543210") != null })
        type(R.id.verify_login_otp_view, PhoneAuthProvider.lastCodeSentTo("+919876543210")!!)
        tap(R.id.verify_otp)

        // A first sign-in makes the account, so the user is asked for a name next.
        assertTrue(waitUntil { destination == R.id.updateUserNameDuringOnBoardingFragment })
        // single also proves the first sign-in created exactly one user and one session.
        val user = backend.state.users.values.single { it.phone == "+919876543210" }
        val session = backend.state.sessions.values.single { it.userId == user.id }
        assertEquals(session.token, runBlocking { dataStore.getAuthToken() })
        assertEquals(session.refreshToken, runBlocking { dataStore.getRefreshToken() })
        assertEquals(user.id, runBlocking { dataStore.getUser().first() }?.id)
        // The preferences keep their own copy of the user, checked apart from the data store.
        assertEquals(user.id, prefs.getUserFromPrefs()?.id)
    }

    @Test
    fun backOnTheCodeScreenASecondSignInLogsInOnceMore() = with(screens) {
        openHome()
        enterPhone("9876543210")
        tap(R.id.request_otp_button)
        assertTrue(waitUntil { destination == R.id.phoneLogin && PhoneAuthProvider.lastCodeSentTo("+919876543210") != null })
        type(R.id.verify_login_otp_view, PhoneAuthProvider.lastCodeSentTo("+919876543210")!!)
        tap(R.id.verify_otp)
        assertTrue(waitUntil { destination == R.id.updateUserNameDuringOnBoardingFragment })

        // Signed in, the user goes back to the code screen and signs in with the new code: one more server login, not two.
        home.onBackPressedDispatcher.onBackPressed()
        // Waits for the code field too, since the destination can change before its view is
        // created.
        assertTrue(waitUntil { destination == R.id.phoneLogin && home.findViewById<View?>(R.id.verify_login_otp_view) != null })
        type(R.id.verify_login_otp_view, PhoneAuthProvider.lastCodeSentTo("+919876543210")!!)
        tap(R.id.verify_otp)
        // This time the flow lands on the onboarding options instead of the name screen.
        assertTrue(waitUntil { destination == R.id.onboardingOptionFragment })
        // Lets late requests arrive, so a repeated login call would be counted.
        settle()
        // Two calls, one for each sign-in; a repeated call from either would make three or more.
        assertEquals(2, backend.state.requests.count { it.contains("/user/v2/login/firebase") })
    }

    @Test
    fun aNumberMustBeValidAndTheCodeSixDigitsAndRight() = with(screens) {
        openHome()
        // Tapped with no number typed, the field gets an error.
        tap(R.id.request_otp_button)
        assertNotNull(view<EditText>(R.id.login_phone_number_edit_text).error)
        // Five digits are too few: the error label shows, the button is disabled and the screen
        // stays.
        enterPhone("98765")
        assertEquals(View.VISIBLE, view<TextView>(R.id.login_phone_number_error).visibility)
        assertFalse(view<Button>(R.id.request_otp_button).isEnabled)
        assertEquals(R.id.loginFragment, destination)

        enterPhone("9123456789")
        tap(R.id.request_otp_button)
        assertTrue(waitUntil { destination == R.id.phoneLogin && PhoneAuthProvider.lastCodeSentTo("+919123456789") != null })
        val code = PhoneAuthProvider.lastCodeSentTo("+919123456789")!!
        // take(5) leaves the code one digit short of six, so verify stays disabled.
        type(R.id.verify_login_otp_view, code.take(5))
        assertFalse(view<Button>(R.id.verify_otp).isEnabled)

        // Each digit d becomes 9 - d, e.g. 123456 becomes 876543; since 9 is odd, no digit maps to
        // itself, so the code is wrong in every place while still six digits long.
        type(R.id.verify_login_otp_view, code.map { '0' + ('9' - it) }.joinToString(""))
        tap(R.id.verify_otp)
        assertTrue(waitUntil { view<TextView>(R.id.verify_otp_error).visibility == View.VISIBLE })
        assertEquals(R.id.phoneLogin, destination)
        // The wrong code signs no one in and creates no account.
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
        assertTrue(backend.state.users.values.none { it.phone == "+919123456789" })
    }

    @Test
    fun aCompanyEmailLoginWithTheMailedCodeSignsInAnEnterpriseUser() = with(screens) {
        backend.state.enterpriseDomains += "fleet.example"
        openHome()
        tap(R.id.enterprise_users_link)
        assertTrue(waitUntil { destination == R.id.enterpriseLogin })

        type(R.id.enterprise_email_edit_text, "asha@fleet.example")
        tap(R.id.enterprise_request_otp_button)
        assertTrue(waitUntil { destination == R.id.enterpriseVerifyOTPFragment })
        // The countdown over, the user asks for another code, and that code signs in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        backend.state.emailOtps.replaceAll { _, sent -> sent.copy(third = sent.third.minusSeconds(60)) }
        tap(R.id.enterprise_otp_resend_layout)
        // The new code sent, the countdown starts again.
        assertTrue(waitUntil { view<View>(R.id.enterprise_resend_otp_time_tv).visibility == View.VISIBLE })
        // emailOtps values hold the code second and its send time third; the latest send is the
        // resent code.
        type(R.id.enterprise_verify_otp_view, backend.state.emailOtps.values.maxBy { it.third }.second)
        tap(R.id.enterprise_verify_otp_button)

        assertTrue(waitUntil { destination == R.id.onboardingOptionFragment })
        val stored = runBlocking { dataStore.getUser().first() }!!
        // The stored role shows that the enterprise path was taken.
        assertEquals("ENTERPRISE_USER", stored.role)
        assertEquals("asha@fleet.example", stored.email)
        assertEquals(backend.state.sessions.values.single { it.userId == stored.id }.token, runBlocking { dataStore.getAuthToken() })
    }

    @Test
    fun theCompanyEmailMustBeValidAndItsDomainKnown() = with(screens) {
        openHome()
        tap(R.id.enterprise_users_link)
        assertTrue(waitUntil { destination == R.id.enterpriseLogin })

        // There is no dot after the @, and the error shows as soon as it is typed, before any
        // request.
        type(R.id.enterprise_email_edit_text, "asha@fleet")
        assertEquals(app.getString(R.string.enter_valid_email_id), view<TextView>(R.id.enterprise_login_error).text)
        assertFalse(view<Button>(R.id.enterprise_request_otp_button).isEnabled)

        type(R.id.enterprise_email_edit_text, "asha@unknown.example")
        tap(R.id.enterprise_request_otp_button)
        assertTrue(waitUntil {
            view<TextView>(R.id.enterprise_login_error).text == app.getString(R.string.enterprise_login_domain_not_registered_error)
        })
        assertEquals(R.id.enterpriseLogin, destination)
    }

    @Test
    fun troubleSigningInOpensSupportForASignedOutUser() = with(screens) {
        openHome()
        tap(R.id.trouble_signing_in)
        // Robolectric records the started intent without launching it; only its target class and
        // extra are checked.
        val support = shadowOf(home).nextStartedActivity
        assertEquals(CustomerSupportDetailsActivity::class.java.name, support.component?.className)
        // Opened from the login screen, support offers no ticket: there is no account to raise it for.
        assertTrue(support.getBooleanExtra("fromLogin", false))
    }
}
