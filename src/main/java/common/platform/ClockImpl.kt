/*
 * Reads epoch time from System.currentTimeMillis and uptime from SystemClock.uptimeMillis, which
 * leaves out deep sleep.
 */
package common.platform

class ClockImpl : Clock {

    override val epochMillis get() = System.currentTimeMillis()

    override val uptimeMillis get() = getTimeMillis()
}
