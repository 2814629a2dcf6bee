/*
 * Tests the onboarding screens under Robolectric through a shared HomeScreens helper. Each test
 * creates users in the backend state, signs one in, opens the home screen and jumps to an
 * onboarding destination. It then types and taps, and waits on the navigation destination before
 * checking the backend user record and the locally stored user.
 */
package com.valdevio.bolt.android.login

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.valdevio.bolt.android.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 5: a new user names the account, adds a friend's referral code and reaches the intro video. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own
     * HomeScreens, started and stopped around it.
     */
    private val screens = HomeScreens()

    @Before
    fun start() = screens.start()

    @After
    fun stop() = screens.stop()

    @Test
    fun aNewUserSetsTheNameAndAddsAReferralCode() = with(screens) {
        // The friend only supplies a referral code; the second user is the one who onboards.
        val friend = backend.state.createUser(phone = "+911111111111")
        val user = backend.state.createUser(phone = "+912222222222")
        signIn(user)
        openHome()
        go(R.id.updateUserNameDuringOnBoardingFragment)

        type(R.id.onboarding_username, "Asha Rao")
        tap(R.id.submit_username)
        assertTrue(waitUntil { destination == R.id.referralFragment })
        // The single typed name is expected to be split at the space, giving first name "Asha" and
        // last name "Rao" on the backend record.
        assertEquals("Asha" to "Rao", user.firstName to user.lastName)
        // The first name must also reach the local data store, read from the first value that
        // getUser emits.
        assertEquals("Asha", runBlocking { dataStore.getUser().first() }?.firstName)

        type(R.id.referral_edit_text, friend.referralCode)
        tap(R.id.referral_button)
        assertTrue(waitUntil { destination == R.id.onboardingVideoFragment })
        // The link is stored as the friend's id, not as the code that was typed.
        assertEquals(friend.id, user.referredBy)
    }

    @Test
    fun aNameNeedsThreeLettersAndAnUnknownReferralCodeIsRefused() = with(screens) {
        val user = backend.state.createUser(phone = "+913333333333")
        signIn(user)
        openHome()
        go(R.id.updateUserNameDuringOnBoardingFragment)
        // "A1" holds one letter in two characters, below the three that the test name requires, so
        // submitting stays disabled.
        type(R.id.onboarding_username, "A1")
        assertFalse(view<Button>(R.id.submit_username).isEnabled)

        // The test goes straight to the referral step, so no name has been saved.
        go(R.id.referralFragment)
        type(R.id.referral_edit_text, "NOSUCHCODE")
        tap(R.id.referral_button)
        // The refusal shows only as the status text turning visible: the screen stays put and
        // referredBy stays null.
        assertTrue(waitUntil { view<TextView>(R.id.response_status_tv).visibility == View.VISIBLE })
        assertEquals(R.id.referralFragment, destination)
        assertNull(user.referredBy)
    }
}
