/*
 * Helpers that read or format a DateTime after converting it to local time with dateTime.local, so
 * results depend on the device time zone. The named shortcuts pass fixed patterns from FORMATS to
 * time, which builds a new Klock DateFormat on every call.
 */
package common.services.dateTimeFormatter

import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime

fun DateTimeFormatter.dayOfMonth(dateTime: DateTime): Int =
    dateTime.local.dayOfMonth

fun DateTimeFormatter.dayOfWeekName(dateTime: DateTime): String {
    val dateTimeKlock = dateTime.local

    return listOf(
        "Sunday",
        "Monday",
        "Tuesday",
        "Wednesday",
        "Thursday",
        "Friday",
        "Saturday"
    )[dateTimeKlock.dayOfWeek.index0]
}

fun DateTimeFormatter.preciseTime(dateTime: DateTime) =
    time(dateTime, FORMATS.PRECISE_TIME)

fun DateTimeFormatter.shortTime(dateTime: DateTime) =
    time(dateTime, FORMATS.TWELVE_HOUR_TIME)

fun DateTimeFormatter.time(dateTime: DateTime, format: String): String =
    DateFormat(format).format(dateTime.local)
