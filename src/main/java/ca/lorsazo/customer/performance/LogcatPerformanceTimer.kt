/*
 * Measures named tasks with SystemClock.elapsedRealtime, keeping each start time in a plain map.
 * When the same name is stopped, it logs the duration in milliseconds with any extras.
 */
package ca.lorsazo.customer.performance

import android.os.SystemClock
import android.util.Log

/**
 * Logs to Logcat how long it takes a task to be executed.
 * */
internal class LogcatPerformanceTimer : IPerformanceTimer {
    private val timers = mutableMapOf<String, Long>()

    override fun start(name: String) {
        Log.d(TAG, "start() $name")
        timers[name] = SystemClock.elapsedRealtime()
    }

    override fun stop(name: String, extras: Map<String, String>?) {
        Log.d(TAG, "stop() $name")
        // A stop without a matching start logs only the stop line and returns.
        val start = timers.remove(name) ?: return
        val end = SystemClock.elapsedRealtime()
        val executionTime = end - start
        val finalExtras = extras?.let { " $it" } ?: ""
        Log.d(TAG, "Logging TraceMetric - $name: ${executionTime}ms.$finalExtras")
    }
}
