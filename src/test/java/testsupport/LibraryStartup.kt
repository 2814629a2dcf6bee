package testsupport

import androidx.startup.InitializationProvider
import org.robolectric.Robolectric

/**
 * Android creates the manifest's androidx.startup provider before Application.onCreate, and it runs the
 * libraries' initializers (WorkManager, process lifecycle). Robolectric creates no manifest provider by
 * itself, so tests create this one the same way; initializers that already ran are skipped.
 */
fun runLibraryStartup() {
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.valdevio.bolt.android.androidx-startup")
}
