/*
 * The contract for timers: start a named trace, then later stop it with optional extras.
 */
package ca.lorsazo.customer.performance.timers

interface IPerformanceTimer {
    fun start(name: String)
    fun stop(name: String, extras: Map<String, String>? = null)
}
