/*
 * Holds shared, ready-built DateTimeFormatter instances and pattern strings for Canadian English
 * and French date and time text. English formatters mostly rely on the locale's own month names
 * through plain patterns. The French formatters, and the short-month English one, are assembled
 * with DateTimeFormatterBuilder and an explicit month-number-to-label map, so their month text
 * comes from the lists below rather than from locale data. DateTimeFormatter instances are
 * immutable and thread-safe, so each one is built once and reused.
 */
package ca.lorsazo.customer.core_android.formatters.date

import ca.lorsazo.customer.locale.SupportedLocale
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import java.util.Locale

object DateFormatterUtils {
    const val TIME_AM_PM = "h:mm a"
    const val TIME_24 = "HH:mm"

    /**
     * The builders zip these lists with 1L..12L, so the first entry is January. Each list must
     * keep calendar order and hold exactly twelve entries, or later months lose their labels.
     */
    internal val englishMonths = listOf(
        "JAN",
        "FEB",
        "MAR",
        "APR",
        "MAY",
        "JUN",
        "JUL",
        "AUG",
        "SEP",
        "OCT",
        "NOV",
        "DEC",
    )
    /**
     * These lower-case labels are used only by shortDateSmallMonthFrenchFormatPattern.
     */
    internal val smallFrenchMonths = listOf(
        "janv.",
        "févr.",
        "mars",
        "avr.",
        "mai",
        "juin",
        "juill.",
        "août",
        "sept.",
        "oct.",
        "nov.",
        "déc.",
    )
    /**
     * These upper-case labels are shared by the medium, short-month, short-date and long French
     * formatters.
     */
    internal val frenchMonths = listOf(
        "JAN",
        "FÉV",
        "MAR",
        "AVR",
        "MAI",
        "JUN",
        "JUL",
        "AOÛ",
        "SEP",
        "OCT",
        "NOV",
        "DÉC",
    )

    internal val mediumDateFormatEnglishPattern: DateTimeFormatter =
        DateTimeFormatter.ofPattern(
            "MMM dd, h:mm a",
            SupportedLocale.CANADA_ENGLISH.locale,
        )
    /**
     * The time uses H rather than HH, so on the 5th of March at 9:05 this gives "05 MAR, 9:05".
     */
    internal val mediumDateFormatFrenchPattern: DateTimeFormatter =
        DateTimeFormatterBuilder()
            .appendPattern("dd")
            .appendLiteral(" ")
            .appendText(
                ChronoField.MONTH_OF_YEAR,
                (1L..12L).zip(frenchMonths).toMap(),
            )
            .appendLiteral(", ")
            .appendPattern("H:mm")
            .toFormatter()
            .withLocale(Locale.CANADA_FRENCH)
    internal val timeFormatEnglishPattern: DateTimeFormatter =
        DateTimeFormatter.ofPattern(TIME_AM_PM, SupportedLocale.CANADA_ENGLISH.locale)
    /**
     * HH pads the hour, so 9:05 formats as "09:05" here but as "9:05 AM" with the English
     * formatter.
     */
    internal val timeFormatFrenchPattern = DateTimeFormatter.ofPattern(
        TIME_24,
        SupportedLocale.CANADA_FRENCH.locale,
    )

    /**
     * No locale is passed, so the weekday name follows the default locale at initialization, not
     * the English/French split used elsewhere.
     */
    internal val dayFormatPattern: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE")

    const val DAY_FORMAT = "EEEE"

    /**
     * Month 8 formats as "08 - AUG", and the French twin gives "08 - AOÛ".
     */
    internal val shortMonthEnglishFormatPattern: DateTimeFormatter =
        DateTimeFormatterBuilder()
            .appendPattern("MM")
            .appendLiteral(" - ")
            .appendText(
                ChronoField.MONTH_OF_YEAR,
                (1L..12L).zip(englishMonths).toMap(),
            )
            .toFormatter()
            .withLocale(SupportedLocale.CANADA_ENGLISH.locale)

    internal val shortMonthFrenchFormatPattern: DateTimeFormatter =
        DateTimeFormatterBuilder()
            .appendPattern("MM")
            .appendLiteral(" - ")
            .appendText(
                ChronoField.MONTH_OF_YEAR,
                (1L..12L).zip(frenchMonths).toMap(),
            )
            .toFormatter()
            .withLocale(SupportedLocale.CANADA_FRENCH.locale)

    internal val shortDateEnglishFormatPattern: DateTimeFormatter =
        DateTimeFormatter.ofPattern("MMM dd, yyyy", SupportedLocale.CANADA_ENGLISH.locale)

    internal val shortDateFrenchFormatPattern = DateTimeFormatterBuilder()
        .appendPattern("dd")
        .appendLiteral(" ")
        .appendText(
            ChronoField.MONTH_OF_YEAR,
            (1L..12L).zip(frenchMonths).toMap(),
        )
        .appendLiteral(" ")
        .appendPattern("yyyy")
        .toFormatter()
        .withLocale(Locale.CANADA_FRENCH)

    /**
     * July on the 5th formats as "05 juill. " followed by the four-digit year.
     */
    internal val shortDateSmallMonthFrenchFormatPattern = DateTimeFormatterBuilder()
        .appendPattern("dd")
        .appendLiteral(" ")
        .appendText(
            ChronoField.MONTH_OF_YEAR,
            (1L..12L).zip(smallFrenchMonths).toMap(),
        )
        .appendLiteral(" ")
        .appendPattern("yyyy")
        .toFormatter()
        .withLocale(Locale.CANADA_FRENCH)

    /**
     * These constants repeat patterns that are already compiled above, so they need changing
     * together with the matching formatter.
     */
    const val SHORT_DATE_ENGLISH_FORMAT = "MMM dd, yyyy"

    const val MEDIUM_DATE_FORMAT_ENGLISH = "MMM dd, h:mm a"

    const val LONG_DATE_FORMAT_ENGLISH = "MMM dd, yyyy 'at' h:mm a"

    internal val longDateFormatEnglishPattern = DateTimeFormatter.ofPattern(
        LONG_DATE_FORMAT_ENGLISH,
        SupportedLocale.CANADA_ENGLISH.locale,
    )

    /**
     * At 14:07 on the 5th of March this yields "05 MAR ", then the year, then " à 14:07".
     */
    internal val longDateFormatFrenchPattern = DateTimeFormatterBuilder()
        .appendPattern("dd")
        .appendLiteral(" ")
        .appendText(
            ChronoField.MONTH_OF_YEAR,
            (1L..12L).zip(frenchMonths).toMap(),
        )
        .appendLiteral(" ")
        .appendPattern("yyyy")
        .appendLiteral(" à ")
        .appendPattern("H:mm")
        .toFormatter()
        .withLocale(Locale.CANADA_FRENCH)
}
