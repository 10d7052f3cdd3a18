/*
 * Formats date-times into localized display text. Every public method reduces its input to a
 * ZonedDateTime and hands it to formatDateTime with an English and a French pattern from
 * DateFormatterUtils, and formatDateTime picks the pattern by SupportedLocale.default. Millisecond
 * timestamps are read as instants. Most methods shift into the device's default zone before
 * formatting, while formatDateAndTime, formatDay and formatShortTime keep the zone they are given.
 * The injected Clock supplies the current year used for month names.
 */
package ca.lorsazo.customer.core_android.formatters.date

import ca.lorsazo.customer.locale.SupportedLocale
import java.time.Clock
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class DateFormatter(private val clock: Clock) : IDateFormatter
{
    // French, Canadian French and France all format with the Canadian French locale; any other
    // default uses Canadian English and has every period removed from the result.
    private fun formatDateTime(
        dateTime: ZonedDateTime,
        english: DateTimeFormatter,
        french: DateTimeFormatter): String =
        when (SupportedLocale.default) {
            SupportedLocale.CANADA_FRENCH, SupportedLocale.FRENCH, SupportedLocale.FRANCE ->
                french.withLocale(SupportedLocale.CANADA_FRENCH.locale).format(dateTime)
            else -> english.withLocale(SupportedLocale.CANADA_ENGLISH.locale).format(dateTime).replace(".", "")
        }

    override fun formatDateAndTime(requestedTime: ZonedDateTime, padding: Long): String {
        val date = formatDateTime(
            dateTime = requestedTime,
            english = DateFormatterUtils.mediumDateFormatEnglishPattern,
            french = DateFormatterUtils.mediumDateFormatFrenchPattern
        )
        // Only the time is shifted by padding minutes: for 11:45 with padding 30, the date comes
        // from 11:45 and the time reads 12:15, so a shift past midnight keeps the earlier date.
        val time = formatDateTime(
            dateTime = requestedTime.plusMinutes(padding),
            english = DateFormatterUtils.timeFormatEnglishPattern,
            french = DateFormatterUtils.timeFormatFrenchPattern
        )
        // Joins the date and time with an en dash, with a space on each side.
        return "%s \u2013 %s".format(date, time)
    }

    // One pattern serves both languages; only the formatting locale differs.
    override fun formatDay(dateTime: ZonedDateTime): String =
        formatDateTime(
            dateTime = dateTime,
            english = DateFormatterUtils.dayFormatPattern,
            french = DateFormatterUtils.dayFormatPattern
        )

    // ZoneId.of throws for an unknown zone id; the ZonedDateTime overload then moves the instant
    // into the system default zone before formatting.
    override fun formatLongDateTime(timestamp: Long, zoneId: String): String =
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.of(zoneId))
            .let { formatLongDateTime(it) }

    override fun formatShortDate(timestamp: Long): String =
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault())
            .let { formatShortDate(it) }

    // The year comes from the injected clock and the day is set to 1; a month outside 1 to 12
    // makes withMonth throw DateTimeException.
    override fun formatShortMonth(month: Int): String =
        ZonedDateTime.ofInstant(Instant.now(clock), ZoneId.systemDefault())
            .withDayOfMonth(1)
            .withMonth(month)
        .let {
            formatDateTime(
                dateTime = it,
                english = DateFormatterUtils.shortMonthEnglishFormatPattern,
                french = DateFormatterUtils.shortMonthFrenchFormatPattern
            )
        }

    override fun formatShortTime(dateTime: ZonedDateTime): String =
        formatDateTime(
            dateTime = dateTime,
            english = DateFormatterUtils.timeFormatEnglishPattern,
            french = DateFormatterUtils.timeFormatFrenchPattern
        )

    // Shares the English short pattern with formatShortDate but uses a different French pattern.
    override fun formatTimeStampToShortDate(epochTimeStamp: Long): String =
        epochTimeStamp
            .toZonedDateTime()
            .withZoneSameInstant(ZoneId.systemDefault())
            .let {
                formatDateTime(
                    dateTime = it,
                    english = DateFormatterUtils.shortDateEnglishFormatPattern,
                    french = DateFormatterUtils.shortDateSmallMonthFrenchFormatPattern
                )
            }

    // The local time is read as wall-clock time in timezone and then shown in the system default
    // zone; for example, noon in a zone three hours ahead of the device shows as 9:00.
    override fun formatLongDateTime(dateTime: LocalDateTime, timezone: ZoneId): String =
        ZonedDateTime.of(dateTime, timezone).let { formatLongDateTime(it) }

    override fun formatShortDate(dateTime: ZonedDateTime): String =
        dateTime
            .withZoneSameInstant(ZoneId.systemDefault())
            .let {
                formatDateTime(
                    dateTime = it,
                    english = DateFormatterUtils.shortDateEnglishFormatPattern,
                    french = DateFormatterUtils.shortDateFrenchFormatPattern
                )
            }

    override fun formatLongDateTime(dateTime: ZonedDateTime): String =
        dateTime
            .withZoneSameInstant(ZoneId.systemDefault())
            .let {
                formatDateTime(
                    dateTime = it,
                    english = DateFormatterUtils.longDateFormatEnglishPattern,
                    french = DateFormatterUtils.longDateFormatFrenchPattern
                )
            }
}
