package testsupport

import android.content.pm.ProviderInfo
import androidx.startup.InitializationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.valdevio.bolt.android.BoltApplication

/**
 * The app's own application class, started the way Android starts it: Android creates the
 * manifest's content providers (androidx.startup's among them, which initialises WorkManager)
 * before Application.onCreate; Robolectric creates none. This creates that provider first and
 * then runs the app's onCreate. robolectric.properties names it as the tests' application.
 * WorkManager keeps its instance in static fields, which outlive a test's application in one
 * test run; they are cleared first so that each test's WorkManager works in that test's application
 * (androidx.startup, as static, sets WorkManager up for the first application only: later ones set it up here).
 */
class StartedBoltApplication : BoltApplication() {

    override fun onCreate() {
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        InitializationProvider().attachInfo(this, ProviderInfo().apply {
            authority = "com.valdevio.bolt.android.androidx-startup"
            name = InitializationProvider::class.java.name
            packageName = this@StartedBoltApplication.packageName
        })
        if (WorkManagerImpl.getInstance() == null) WorkManager.initialize(this, Configuration.Builder().build())
        super.onCreate()
    }
}
