package testsupport

import android.content.Context
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Waits up to [limitMillis] of real time (the stand-ins answer in real time) for [condition], running the main looper
 * meanwhile: with [stepMillis] it lets that much looper time pass each step, else it runs what is due. Returns whether
 * the condition came true.
 */
fun waitFor(stepMillis: Long = 0, limitMillis: Long = 10_000, condition: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + limitMillis
    while (!condition()) {
        if (System.currentTimeMillis() > deadline) return false
        if (stepMillis > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
        else shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    return true
}

/**
 * Enqueues [request] on the app's WorkManager and returns the state it finished in. A [userToken] is first stored where
 * the workers read it: WorkManager, static, keeps the first test's application as its context (a device runs one
 * application a process).
 */
fun runWork(context: Context, request: WorkRequest, userToken: String? = null): WorkInfo.State {
    val workManager = WorkManager.getInstance(context)
    if (userToken != null) (workManager as WorkManagerImpl).applicationContext.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        .edit().putString("user_token_key", userToken).commit()
    workManager.enqueue(request).result.get()
    waitFor { workManager.getWorkInfoById(request.id).get().state.isFinished }
    return workManager.getWorkInfoById(request.id).get().state
}
