/*
 * Times named traces through Logcat: start stores the elapsed realtime per name, and stop removes
 * that entry and logs the duration plus any extras.
 */
package ca.lorsazo.customer.performance.timers

import android.os.SystemClock
import android.util.Log

private const val TAG = "LogcatPerformanceLogger"

class LogcatPerformanceTimer : IPerformanceTimer {
    private val timers = mutableMapOf<String, Long>()
    override fun start(name: String) {
        Log.d(TAG, "start() $name")
        timers[name] = SystemClock.elapsedRealtime()
    }

    override fun stop(name: String, extras: Map<String, String>?) {
        Log.d(TAG, "stop() $name")
        // A stop with no matching start logs only the stop line, and a repeated start overwrites
        // the earlier time.
        timers.remove(name)?.also { initialTime ->
            val duration = SystemClock.elapsedRealtime() - initialTime
            val extrasStringified = if (extras == null) "" else " $extras"
            Log.d(TAG, "Logging TraceMetric - $name: $duration" + "ms.$extrasStringified")
        }
    }
}
