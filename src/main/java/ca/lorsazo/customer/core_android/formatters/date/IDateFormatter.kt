/*
 * Declares the date-formatting contract for callers, with overloads for ZonedDateTime,
 * LocalDateTime plus zone, and Long timestamp inputs. The return values are display strings, and
 * implementations can build them from the formatters in DateFormatterUtils.
 */
package ca.lorsazo.customer.core_android.formatters.date

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

interface IDateFormatter {

    fun formatShortDate(dateTime: ZonedDateTime): String

    fun formatShortDate(timestamp: Long): String

    fun formatShortMonth(month: Int): String

    fun formatShortTime(dateTime: ZonedDateTime): String

    fun formatLongDateTime(dateTime: LocalDateTime, timezone: ZoneId): String

    fun formatLongDateTime(timestamp: Long, zoneId: String): String

    fun formatLongDateTime(dateTime: ZonedDateTime): String

    fun formatDay(dateTime: ZonedDateTime): String

    fun formatTimeStampToShortDate(epochTimeStamp: Long): String

    fun formatDateAndTime(
        requestedTime: ZonedDateTime,
        padding: Long,
    ): String
}
