import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.valdevio.bolt.android.ui.activities.BoltSplashScreenActivity
import com.valdevio.bolt.android.ui.activities.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandIns
import testsupport.waitFor

/**
 * The README's start command (not one of the tests): starts the backend and broker stand-ins,
 * launches the app from its launcher under Robolectric and prints what each screen shows as the
 * app moves on.
 */
@RunWith(RobolectricTestRunner::class)
class StartTheProgram {

    @Test
    fun start() {
        // The demo data is seeded before start, so the services answer with it from the first
        // request.
        val standIns = StandIns().apply { StandIns.seedDemo(state) }.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val splash = Robolectric.buildActivity(BoltSplashScreenActivity::class.java, launcher).setup().get()
            printScreen(splash)
            // peek leaves the intent queued; the next line takes it off.
            check(waitFor { shadowOf(app).peekNextStartedActivity() != null }) { "the splash screen did not move on" }
            val next = shadowOf(app).nextStartedActivity
            println("-> ${next.component?.shortClassName}")
            printScreen(Robolectric.buildActivity(HomeActivity::class.java, next).setup().get())
        } finally {
            standIns.stop()
        }
    }

    private fun printScreen(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        printViews(activity.window.decorView, "  ")
    }

    private fun printViews(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        // EditText is tested first because it is also a TextView; it prints its text, or its hint
        // when empty, in brackets. Hidden views are skipped along with their whole subtree, and
        // the indent never grows, so the output is flat.
        when {
            view is EditText -> println("$indent[${view.text.ifEmpty { view.hint ?: "" }}]")
            view is TextView && view.text.isNotBlank() -> println("$indent${view.text}")
            view is ViewGroup -> for (i in 0 until view.childCount) printViews(view.getChildAt(i), indent)
        }
    }
}
