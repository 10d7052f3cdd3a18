/*
 * Times named tasks with Firebase Performance traces. start creates and starts a trace keyed by
 * the trimmed name. stop attaches any extras as attributes, then removes and stops that trace.
 * Callers must pair start and stop with the same name, and a concurrent map holds the running
 * traces in between.
 */
package ca.lorsazo.customer.performance

import ca.lorsazo.customer.logging.logs.Timber
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import java.util.concurrent.ConcurrentHashMap

internal class FirebasePerformanceTimer(private val firebasePerformance: FirebasePerformance) :

    IPerformanceTimer {

    private val timers = ConcurrentHashMap<String, Trace>()

    override fun start(name: String) {
        // A name like "load$42" is keyed in full as "load$42", but the trace itself is named
        // "load$". A name without '$' uses the whole trimmed name.
        timers[name.trim()] =
            firebasePerformance.newTrace(name.trim().replaceAfterLast(TIME_DELIMITER, "")).apply { start() }
    }

    override fun stop(
        name: String,
        extras: Map<String, String>?
    ) {

        extras?.let {
            if (extras.size > MAX_EXTRAS_NUMBER) Timber.w(
                "FirebasePerformanceTimer",
                "More than $MAX_EXTRAS_NUMBER extras were provided. Only the first $MAX_EXTRAS_NUMBER will be sent to Firebase." +
                "\n" +
                "The extras that weren't sent are: ${extras.asIterable().drop(MAX_EXTRAS_NUMBER)}"
            )
        }

        extras?.forEach {
            timers[name.trim()]?.putAttribute(it.key, it.value) // maximum 5 accepted
        }
        timers.remove(name.trim())?.stop()
    }

    companion object {
        const val TIME_DELIMITER = '$'
        const val MAX_EXTRAS_NUMBER = 5
    }
}
