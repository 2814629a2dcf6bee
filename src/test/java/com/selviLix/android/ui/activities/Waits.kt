package com.selviLix.android.ui.activities

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Lets time pass on the main looper, a tenth of a second a step, until [condition] holds; gives up after twenty
 * seconds of real time (the stand-ins answer in real time).
 */
fun advanceUntil(condition: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 20_000
    while (!condition()) {
        if (System.currentTimeMillis() > deadline) return false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
    return true
}
