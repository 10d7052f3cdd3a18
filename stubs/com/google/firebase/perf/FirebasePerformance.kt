// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf, not served): traces are timed and kept
// in memory (nothing is sent anywhere).
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace
import java.util.Collections

class FirebasePerformance private constructor() {

    private val stopped = Collections.synchronizedList(mutableListOf<Trace>())

    /** Traces that have been started and stopped, oldest first. */
    val completedTraces: List<Trace> get() = synchronized(stopped) { stopped.toList() }

    fun newTrace(traceName: String): Trace = Trace(traceName) { stopped += it }

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance(): FirebasePerformance = instance
    }
}
