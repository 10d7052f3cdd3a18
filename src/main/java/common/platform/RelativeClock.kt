package common.platform

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan

/**
 * A clock that reads [relativeTo] at the moment it is created and advances in step with [realClock].
 */
class RelativeClock(
    private val realClock: Clock,
    private val relativeTo: DateTime,
) : Clock {
    /**
     * Offset measured once: if the real clock is five minutes past relativeTo, both readings then
     * stay five minutes behind it.
     */
    private val relativeTimeSpan: TimeSpan = DateTime.fromUnix(realClock.now()) - relativeTo

    constructor(relativeTo: DateTime) : this(ClockImpl(), relativeTo)

    override val epochMillis: Long
        get() = realClock.epochMillis - relativeTimeSpan.milliseconds.toLong()

    override val uptimeMillis: Long
        get() = realClock.uptimeMillis - relativeTimeSpan.milliseconds.toLong()
}
