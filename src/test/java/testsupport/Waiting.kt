package testsupport

import android.content.Context
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import org.robolectric.Shadows.shadowOf

/** Waits up to ten seconds for [condition], running the main looper meanwhile; returns whether it came true. */
fun waitFor(condition: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        if (System.currentTimeMillis() > deadline) return false
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    return true
}

/** Enqueues [request] on the app's WorkManager and returns the state it finished in. */
fun runWork(context: Context, request: WorkRequest): WorkInfo.State {
    val workManager = WorkManager.getInstance(context)
    workManager.enqueue(request).result.get()
    waitFor { workManager.getWorkInfoById(request.id).get().state.isFinished }
    return workManager.getWorkInfoById(request.id).get().state
}
