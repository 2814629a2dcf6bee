/*
 * Builds a signed-in SDK user against a BackendStandIn for tests. start runs library start-up,
 * sets the appVersion and appPackage globals before BoltLog.init reads them, starts the backend,
 * and issues a session whose token it stores before building the BoltUser. start must run before
 * user is read, and stop shuts the backend and clears BoltSdk's managers between tests.
 */
package com.selviLix.android.managers

import android.content.Context
import com.mirivo.common.appPackage
import com.mirivo.common.appVersion
import com.mirivo.log.BoltLog
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import org.robolectric.RuntimeEnvironment
import standin.backend.BackendStandIn
import testsupport.runLibraryStartup

/**
 * A signed-in user of the SDK against the backend stand-in: the app's one-time set-up, then the
 * user's token where the SDK reads it.
 */
class SdkSession {
    val context: Context = RuntimeEnvironment.getApplication()
    val backend = BackendStandIn()
    lateinit var user: BoltUser

    fun start(): SdkSession {
        runLibraryStartup()
        appVersion = "1.0"
        appPackage = "com.valdevio.bolt.android"
        BoltLog.init(context, "log-token", appPackage, appVersion, false)
        backend.start()
        val session = backend.state.issueSession(backend.state.createUser(phone = "+919876543210"))
        // commit writes synchronously, so the token is stored before BoltUser.Builder and any
        // later SDK call reads userPrefs.
        context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE).edit()
            .putString("user_token_key", session.token).commit()
        user = BoltUser.Builder(context, "app-token", session.userId).build()
        return this
    }

    fun stop() {
        backend.stop()
        BoltSdk.clearManagers()
    }

    companion object {
        const val LAT = 12.9716
        const val LNG = 77.5946
    }
}
