package testsupport

import android.content.pm.ProviderInfo
import androidx.startup.InitializationProvider
import com.valdevio.bolt.android.BoltApplication

/**
 * The app's own application class, started the way Android starts it: Android creates the
 * manifest's content providers (androidx.startup's among them, which initialises WorkManager)
 * before Application.onCreate; Robolectric creates none. This creates that provider first and
 * then runs the app's onCreate. robolectric.properties names it as the tests' application.
 */
class StartedBoltApplication : BoltApplication() {

    override fun onCreate() {
        InitializationProvider().attachInfo(this, ProviderInfo().apply {
            authority = "com.valdevio.bolt.android.androidx-startup"
            name = InitializationProvider::class.java.name
            packageName = this@StartedBoltApplication.packageName
        })
        super.onCreate()
    }
}
