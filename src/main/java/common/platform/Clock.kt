/*
 * Abstracts wall-clock and uptime milliseconds; now() returns epoch milliseconds as a Double.
 */
package common.platform

interface Clock {
    val epochMillis: Long
    val uptimeMillis: Long
}

fun Clock.now() = epochMillis.toDouble()
