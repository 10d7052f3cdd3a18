/*
 * Prints each message to standard output with a precise timestamp read from the injected clock,
 * formatted by logString. An ASSERT message is printed first and then thrown as an AssertionError.
 */
package common.platform.debugLogger

import com.soywiz.klock.DateTime

import common.platform.Clock
import common.services.dateTimeFormatter.DateTimeFormatter
import common.services.dateTimeFormatter.preciseTime

class PrintLogger(private val clock: Clock, private val dateTimeFormatter: DateTimeFormatter) : DebugLogger {
    override fun log(priority: LogLevel, tag: String, message: String) {
        val output = logString(dateTimeFormatter.preciseTime(DateTime(clock.epochMillis)), priority, tag, message)
        println(output)
        if (priority == LogLevel.ASSERT) {
            throw AssertionError(output)
        }
    }
}
