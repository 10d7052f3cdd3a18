package ca.lorsazo.customer.performance.timers

import ca.lorsazo.customer.logging.logs.Timber
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import java.util.concurrent.ConcurrentHashMap

class FirebasePerformanceTimer(
    private val firebasePerformance: com.google.firebase.perf.FirebasePerformance,
) : IPerformanceTimer {
    private val timers = ConcurrentHashMap<String, Trace>()

    override fun start(name: String) {
        timers[name.trim()] = firebasePerformance.newTrace(name.trim().getProperName())
            .apply { start() }
    }

    override fun stop(name: String, extras: Map<String, String>?) {
        extras?.apply {
            if (size > MAX_EXTRAS_NUMBER) {
                Timber.tag("FirebasePerformanceTimer").w(
                    "More than $MAX_EXTRAS_NUMBER extras were provided. Only the first $MAX_EXTRAS_NUMBER will be sent to Firebase.\n" +
                        "The extras that weren't sent are: ${this.entries.drop(MAX_EXTRAS_NUMBER)}",
                )
            }
            this.forEach { (key, value) -> timers[name.trim()]?.putAttribute(key, value) }
        }
        timers.remove(name.trim())?.stop()
    }

    /**
     * @return if the original name was `trace:$200`,
     * it returns `trace:$`.
     */
    private fun String.getProperName() = replaceAfterLast(TIME_DELIMITER, "")

    companion object {
        const val MAX_EXTRAS_NUMBER = 5

        /**
         * Delimiter in trace names; everything after its last occurrence is dropped from the trace name.
         */
        const val TIME_DELIMITER = '$'
    }
}
