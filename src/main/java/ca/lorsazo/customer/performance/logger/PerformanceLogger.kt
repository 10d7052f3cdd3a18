package ca.lorsazo.customer.performance.logger

import ca.lorsazo.customer.performance.timers.IPerformanceTimer

/**
 * A class that distributes tracking to multiple [IPerformanceTimer] implementations.
 */
class PerformanceLogger(private val timers: List<IPerformanceTimer>) {

    fun startTimer(name: String) {
        timers.forEach { it.start(name) }
    }

    /**
     * The same name is sent to every timer, so it must match the one given to startTimer.
     */
    fun stopTimer(name: String, extras: Map<String, String>? = null) {
        timers.forEach { it.stop(name, extras) }
    }
}
