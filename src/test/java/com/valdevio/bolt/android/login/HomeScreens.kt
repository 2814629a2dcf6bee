package com.valdevio.bolt.android.login

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.selviLix.android.data.User
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.di.userDataStore
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.managers.SharedPreferenceManager
import com.valdevio.bolt.android.ui.activities.HomeActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import testsupport.waitFor
import standin.backend.Session

/**
 * The home screen against the backend stand-in, for the account screens' tests: a signed-out start,
 * a signed-in session as a sign-in leaves it, and the user's taps.
 */
class HomeScreens {
    val app: Context = RuntimeEnvironment.getApplication()
    val backend = BackendStandIn()
    val dataStore = DataStoreManager(app.userDataStore, Gson())
    val prefs = SharedPreferenceManager(app.getSharedPreferences("userPrefs", Context.MODE_PRIVATE), Gson())
    lateinit var home: HomeActivity

    fun start() {
        backend.start()
        // The sign-in service and the data store are one per process: start each test signed out.
        FirebaseAuth.getInstance().signOut()
        prefs.clearPref()
        runBlocking { dataStore.clearDataStore() }
    }

    fun stop() {
        settle()
        backend.stop()
    }

    /** The home screen as a signed-out user opens it: the login screen. */
    fun openHome(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { home = it }

    val nav: NavController get() = home.findNavController(R.id.nav_host_fragment)

    val destination get() = nav.currentDestination?.id

    /** Opens [destination] of the home graph, as the screen before it would. */
    fun go(destination: Int) {
        nav.navigate(destination)
        check(waitUntil { this.destination == destination })
    }

    /** What a sign-in stores for [user]: the user, the token pair and the copy in the preferences. */
    fun signIn(user: standin.backend.User): Session {
        val session = backend.state.issueSession(user)
        val appUser = User(id = user.id, phone = user.phone, email = user.email, firstName = user.firstName,
            lastName = user.lastName, role = user.role)
        runBlocking {
            dataStore.saveUser(appUser, false)
            dataStore.saveUserToken(session.token, session.expiresAt.toString())
            dataStore.saveRefreshToken(session.refreshToken)
        }
        prefs.saveUserAndTokenToPrefs(appUser, session.token)
        return session
    }

    fun <T : View> view(id: Int): T = home.findViewById(id)

    fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    fun tap(id: Int) = view<View>(id).performClick()

    /**
     * Lets the screens take the answers still on their way (for a second and a half): the data store waits for
     * an edit begun on the main thread, so one left unrun would hold every later test's edits.
     */
    fun settle() {
        val until = System.currentTimeMillis() + 1_500
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Runs the main thread, its clock moving on, until [condition] holds (ten seconds of wall time at most); the
     * condition is first asked after one step.
     */
    fun waitUntil(condition: () -> Boolean): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return waitFor(stepMillis = 50, condition = condition)
    }
}
