// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), a monitoring service that cannot
// run here (it needs a Firebase project and Google's servers). Traces keep their own start and stop times.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

object FirebasePerformance {
    @JvmStatic
    fun startTrace(traceName: String): Trace = Trace(traceName).also { it.start() }
}
