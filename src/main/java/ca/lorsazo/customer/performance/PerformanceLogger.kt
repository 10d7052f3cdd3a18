package ca.lorsazo.customer.performance

/**
 * PerformanceLogger acts as a proxy between the high-level code and the specific implementations
 * of the timers.
 * */
class PerformanceLogger internal constructor(
    private val timers: List<IPerformanceTimer>
) {
    /**
     * Every timer gets the same name, so start and stop must pass matching strings.
     */
    fun startTimer(name: String) {
        timers.forEach { timer -> timer.start(name) }
    }

    fun stopTimer(name: String, extras: Map<String, String>? = null) {
        timers.forEach { logger -> logger.stop(name, extras) }
    }
}
