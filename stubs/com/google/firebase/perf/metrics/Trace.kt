// Stand-in for a Firebase Performance trace (see ../FirebasePerformance.kt): a named span of time.
package com.google.firebase.perf.metrics

class Trace internal constructor(val name: String) {
    var startNanos = 0L
        private set
    var stopNanos = 0L
        private set

    fun start() {
        startNanos = System.nanoTime()
    }

    fun stop() {
        stopNanos = System.nanoTime()
    }
}
