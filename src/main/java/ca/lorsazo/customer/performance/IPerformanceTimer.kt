/*
 * Contract for timers that measure named tasks, started and then stopped with optional string
 * extras.
 */
package ca.lorsazo.customer.performance

interface IPerformanceTimer {
    fun start(name: String)
    fun stop(name: String, extras: Map<String, String>? = null)
}
