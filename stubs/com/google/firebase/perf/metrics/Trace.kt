// Stand-in for Firebase Performance's Trace (com.google.firebase.perf.metrics, not served): a named span timed
// with the monotonic clock, with up to 5 custom attributes, kept in memory.
package com.google.firebase.perf.metrics

import android.os.SystemClock

class Trace internal constructor(val name: String, private val onStop: (Trace) -> Unit) {

    private val attributes = LinkedHashMap<String, String>()
    private var startNanos = -1L
    private var stopNanos = -1L

    val durationMillis: Long get() = if (startNanos >= 0 && stopNanos >= 0) (stopNanos - startNanos) / 1_000_000 else -1

    @Synchronized
    fun start() {
        if (startNanos >= 0) return
        startNanos = SystemClock.elapsedRealtimeNanos()
    }

    @Synchronized
    fun stop() {
        if (startNanos < 0 || stopNanos >= 0) return
        stopNanos = SystemClock.elapsedRealtimeNanos()
        onStop(this)
    }

    @Synchronized
    fun putAttribute(attribute: String, value: String) {
        if (stopNanos >= 0) return
        if (attributes.size >= MAX_ATTRIBUTES && attribute !in attributes) return
        attributes[attribute.trim()] = value.trim()
    }

    @Synchronized
    fun getAttributes(): Map<String, String> = HashMap(attributes)

    private companion object {
        const val MAX_ATTRIBUTES = 5
    }
}
