/*
 * Wraps epoch milliseconds in a Klock DateTime and hands it to the extension formatter.
 */
package common.services.dateTimeFormatter

import com.soywiz.klock.DateTime

class DateTimeFormatterImpl : DateTimeFormatter {
    override fun time(epochMillis: Double, format: String): String =
        time(DateTime.fromUnix(epochMillis), format)
}
