package ca.lorsazo.customer.performance

/**
 * With hasCustomStop, block must stop the timer; a throwing block skips stopTimer.
 */
inline fun <T> PerformanceLogger.measure(
    name: String,
    block: PerformanceLogger.(String) -> T,
    hasCustomStop: Boolean = false, // stopTimer() may be called in block for custom cases
): T {

    this.startTimer(name)
    val result = block.invoke(this, name)

    if (hasCustomStop.not())
        this.stopTimer(name)

    return result
}
