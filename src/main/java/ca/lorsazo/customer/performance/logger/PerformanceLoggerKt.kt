@file:JvmName("PerformanceLoggerKt")

package ca.lorsazo.customer.performance.logger

/**
 * Starts a trace, then runs the given [block] and finally stops the trace.
 */
inline fun <T> PerformanceLogger.measure(
    name: String,
    block: (logger: PerformanceLogger, traceName: String) -> T,
): T {
    // The timer starts before block runs, so the duration covers all of block.
    startTimer(name)
    val result = block.invoke(this, name)
    stopTimer(name)
    return result
}

/**
 * Starts a trace.
 *
 * Pass `true` to [hasCustomStop] and call [PerformanceLogger.stopTimer] in
 * your block if you have extras.
 */
@StopTimerCallRequired(message = "Make sure to call stopTimer in your block.")
inline fun <T> PerformanceLogger.measureWithCustomStop(
    name: String,
    block: (logger: PerformanceLogger, traceName: String) -> T,
    hasCustomStop: Boolean = false,
): T {
    startTimer(name)
    val result = block.invoke(this, name)
    // With hasCustomStop true, block must call stopTimer with traceName, or the trace is never
    // stopped.
    if (!hasCustomStop) stopTimer(name)
    return result
}
