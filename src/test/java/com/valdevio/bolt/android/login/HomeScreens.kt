package com.valdevio.bolt.android.login

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.selviLix.android.data.User
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.di.userDataStore
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.managers.SharedPreferenceManager
import com.valdevio.bolt.android.ui.activities.HomeActivity
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import standin.backend.Session
import testsupport.waitFor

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
        // The data store runs one edit at a time, each step in its caller's context: an edit left waiting for the main
        // thread would hold every later test's edits. This one goes through once those before it are done.
        val drained = CoroutineScope(Dispatchers.IO).async { app.userDataStore.edit { } }
        check(waitUntil { drained.isCompleted }) { "a data-store edit is still held" }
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
            lastName = user.lastName, role = user.role, permissions = user.permissions.toList())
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

    /** Taps the profile menu row labelled [label]. */
    fun tapMenu(label: Int) {
        val menu = view<RecyclerView>(R.id.profile_menu_rv)
        val text = app.getString(label)
        check(waitUntil { menu.adapter != null && menu.adapter!!.itemCount > 0 })
        for (position in 0 until menu.adapter!!.itemCount) {
            menu.scrollToPosition(position)
            waitUntil { menu.findViewHolderForAdapterPosition(position) != null }
            val row = menu.findViewHolderForAdapterPosition(position)!!.itemView
            if (row.findViewById<TextView>(R.id.menu_text).text == text) {
                row.findViewById<View>(R.id.item_layout).performClick()
                return
            }
        }
        throw AssertionError("no menu row $text")
    }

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
