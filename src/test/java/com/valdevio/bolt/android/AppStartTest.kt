/*
 * Drives the app from its splash screen under Robolectric, with the backend started before each
 * test and the data store and sign-in service reset to signed out. Helpers seed what a finished
 * sign-in leaves behind (storeSession, signInByPhone), launch the splash and capture the activity
 * it starts next. Another helper sends a request through the OkHttp client that the app's Hilt
 * component provides, so the app's own token handling runs. Each test then checks where navigation
 * lands, what reaches HomeViewModel, how the stored tokens change on refresh or logout, or which
 * launcher component ends up enabled.
 */
package com.valdevio.bolt.android

import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.gson.Gson
import com.selviLix.android.data.User
import com.valdevio.bolt.android.di.BoltSingletonComponent
import com.valdevio.bolt.android.di.userDataStore
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.managers.SharedPreferenceManager
import com.valdevio.bolt.android.ui.activities.BoltSplashScreenActivity
import com.valdevio.bolt.android.ui.activities.HomeActivity
import com.valdevio.bolt.android.viewmodels.HomeViewModel
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn
import standin.backend.Session
import standin.backend.obj
import testsupport.waitFor

/**
 * Jobs 1, 2, 6 and 48: the app started from its launcher, a shared charger link, the user's
 * session kept alive or ended, and the festive launcher icon, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * The Robolectric application that the activities built below run in, so its started-activity
     * queue and package manager are what the assertions read.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendStandIn()
    private val gson = Gson()
    /**
     * Opens the same userDataStore that the app reads, so what storeSession writes here is what
     * the splash and home screens find; clearing it in start() depends on this as well.
     */
    private val dataStoreManager = DataStoreManager(app.userDataStore, gson)
    /**
     * Uses the same "userPrefs" file name as the app, so the logout test can check that this store
     * is emptied too.
     */
    private val sharedPreferenceManager =
        SharedPreferenceManager(app.getSharedPreferences("userPrefs", Context.MODE_PRIVATE), gson)

    @Before
    fun start() {
        backend.start()
        // The data store and the sign-in service are one per process: start each test signed out.
        runBlocking { dataStoreManager.clearDataStore() }
        FirebaseAuth.getInstance().signOut()
    }

    @After
    fun stop() = backend.stop()

    /** Runs the splash screen for [intent] and returns the intent it moves on with. */
    private fun launch(intent: Intent): Intent {
        Robolectric.buildActivity(BoltSplashScreenActivity::class.java, intent).setup()
        // The splash moves on asynchronously, so this polls with peek, which leaves the intent
        // queued, and only then takes it with nextStartedActivity; a false waitFor fails the test
        // instead of returning null.
        assertTrue(waitFor { shadowOf(app).peekNextStartedActivity() != null })
        return shadowOf(app).nextStartedActivity
    }

    /**
     * The !! turns a package with no launcher activity into an immediate failure.
     */
    private fun launcherIntent() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** What a sign-in leaves behind: the user and the token pair in the data store and prefs. */
    private fun storeSession(user: User, session: Session) = runBlocking {
        dataStoreManager.saveUser(user, false)
        // The expiry is stored as Instant.toString() text next to the token; an expiry in the past
        // is how the expired-token test forces a refresh.
        dataStoreManager.saveUserToken(session.token, session.expiresAt.toString())
        dataStoreManager.saveRefreshToken(session.refreshToken)
        // The prefs also get the user and token, because both stores are checked after a logout.
        sharedPreferenceManager.saveUserAndTokenToPrefs(user, session.token)
    }

    /** What a phone sign-in leaves with the sign-in service: its user for [phone]. */
    private fun signInByPhone(phone: String) {
        // This is set on the callback's thread and polled below. It stays null, and the wait
        // fails, if only onVerificationFailed or onVerificationCompleted fires.
        var sent: String? = null
        val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(credential: PhoneAuthCredential) = Unit
            override fun onVerificationFailed(e: FirebaseException) = Unit
            override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                sent = verificationId
            }
        }
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder().setPhoneNumber(phone).setCallbacks(callbacks).build())
        assertTrue(waitFor { sent != null })
        // Builds the credential from the verification id and the code last sent to that number,
        // which completes the sign-in with no user input.
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(sent!!, PhoneAuthProvider.lastCodeSentTo(phone)!!))
    }

    /** A call the app makes to the user service, through the app's own OkHttp client. */
    private fun callUserService(token: String): Int {
        // The application is Hilt's generated component manager; its component is cast to
        // BoltSingletonComponent to reach the OkHttp client it provides.
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as BoltSingletonComponent
        val request = Request.Builder().url("https://core.service.example/user/account-overview")
            .header("Authorization", token).build()
        var code = 0
        // Off the main thread, as Retrofit calls are, with the main looper running so the home screen can take the logout.
        val call = thread { code = component.okHttpClient().newCall(request).execute().use { it.code } }
        // Seeing the thread no longer alive orders its write to code before the read below, under
        // the Java memory model. If execute throws, the thread dies with code still 0, and the
        // caller's status assertion fails.
        assertTrue(waitFor { !call.isAlive })
        return code
    }

    @Test
    fun aSignedOutLaunchGoesFromTheSplashToTheLoginScreen() {
        // Even signed out, the splash hands over to HomeActivity; it is HomeActivity's navigation
        // graph that lands on the login screen.
        val next = launch(launcherIntent())
        assertEquals(HomeActivity::class.java.name, next.component?.className)

        // Builds HomeActivity from the captured intent, so any extras the splash added reach it.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()

        assertEquals(R.id.loginFragment, home.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    @Test
    fun aStoredSessionGoesToTheMap() {
        val user = backend.state.createUser(phone = "+911234567890")
        // The test needs both an unexpired backend session in the stores and a sign-in service
        // user for the same phone before launch.
        storeSession(User(id = user.id, phone = user.phone), backend.state.issueSession(user))
        signInByPhone(user.phone!!)

        val next = launch(launcherIntent())
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()

        assertEquals(R.id.chargerFragment, home.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        // The map's first answers are saved to the data store from the main thread: let them land.
        val settled = System.currentTimeMillis() + 1_500
        // The result is not asserted; this wait only lets time pass.
        waitFor { System.currentTimeMillis() > settled }
    }

    @Test
    fun aSharedChargerLinkReachesTheHomeViewModel() {
        // Of the link's query, only chargerId ("CH-101") is checked, and it must come out as
        // redirectedChargerId in the view model.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://bolt.app.link/charger?chargerId=CH-101&~channel=whatsapp"))

        val next = launch(link)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()

        assertEquals("CH-101", ViewModelProvider(home)[HomeViewModel::class.java].redirectedChargerId)
    }

    @Test
    fun anExpiredTokenIsRefreshedThroughTheBackend() {
        val user = backend.state.createUser(phone = "+911234567890")
        // This session expired a day ago. It is registered in the backend's sessions under its
        // token, so the backend knows refresh-1 and can issue a new session for it.
        val expired = Session("expired-token", "refresh-1", user.id, Instant.now().minus(1, ChronoUnit.DAYS))
        backend.state.sessions[expired.token] = expired
        storeSession(User(id = user.id, phone = user.phone), expired)

        // A 200 for an already expired token is expected only if the client refreshed and retried
        // the call before returning.
        assertEquals(200, callUserService(expired.token))

        // After the call, the data store must hold a new token that the backend has as a live
        // session, along with that session's refresh token. getValue throws if the new token is
        // unknown to the backend.
        val newToken = runBlocking { dataStoreManager.getAuthToken() }
        assertNotEquals(expired.token, newToken)
        assertTrue(backend.state.sessions.getValue(newToken).expiresAt.isAfter(Instant.now()))
        assertEquals(backend.state.sessions.getValue(newToken).refreshToken, runBlocking { dataStoreManager.getRefreshToken() })
    }

    @Test
    fun aRefusedRefreshEndsTheSessionAndClearsTheStoredUser() {
        val user = User(id = "u-1", phone = "+911234567890")
        // These tokens are never added to backend.state.sessions, and the expiry is 30 days ahead,
        // so the backend knows neither the token nor the refresh token.
        storeSession(user, Session("stale-token", "stale-refresh", "u-1", Instant.now().plus(30, ChronoUnit.DAYS)))
        // HomeActivity must be running before the call, since the test expects the logout dialog
        // on it.
        Robolectric.buildActivity(HomeActivity::class.java).setup()

        assertEquals(401, callUserService("stale-token"))
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { shadowOf(app).peekNextStartedActivity() != null })

        // After the dialog's positive button, both stores must be empty and the splash must be the
        // next activity started.
        assertNull(runBlocking { dataStoreManager.getUser().first() })
        assertNull(sharedPreferenceManager.getUserFromPrefs())
        assertEquals(BoltSplashScreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun theFestiveCampaignSwitchesTheLauncherIcon() {
        // An ACTIVE event named DIWALI goes into the EVENT_THEME config; event_banners is left
        // empty, since only the icon switch is checked.
        backend.state.config["EVENT_THEME"] = obj(
            "event" to obj("event_name" to "DIWALI", "event_status" to "ACTIVE", "event_banners" to listOf<Any>())
        )

        // Only the splash is run, and the component states are read right after its handoff, so
        // the switch must happen during the splash.
        launch(launcherIntent())

        val packageManager = app.packageManager
        // The DIWALI component must end enabled and the regular ".bolt" component disabled, so
        // exactly one of the two icons stays live.
        assertEquals(
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            packageManager.getComponentEnabledSetting(ComponentName(app, "com.valdevio.bolt.android.diwali"))
        )
        assertEquals(
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            packageManager.getComponentEnabledSetting(ComponentName(app, "com.valdevio.bolt.android.bolt"))
        )
    }
}
