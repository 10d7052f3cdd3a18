/*
 * Formats temporal values with DateTimeFormatter patterns read from string resources, so the
 * pattern can vary with resource configuration. The two-argument short-time variant uses
 * dtformat_hours_minutes_24 when twentyFourHourAware is true and dtformat_hours_minutes otherwise.
 * The one-argument form always passes true.
 */
package ca.lorsazo.customer.core_android.extensions

import android.content.res.Resources
import ca.lorsazo.customer.core_android.R
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor

/**
 * The weekday, month and day prefix is fixed; only the time part comes from resources. format
 * throws DateTimeException if dateTime lacks a needed field.
 */
fun Resources.toDayOfWeekMonthDayHourMinute(dateTime: TemporalAccessor): String =
    DateTimeFormatter.ofPattern("eee MMM d, ${this.getString(R.string.dtformat_hours_minutes)}")
        .format(dateTime)

fun Resources.toFullTimeString(dateTime: TemporalAccessor): String {
    val dtTimeFormat = this.getString(R.string.dtformat_full_hours_minutes)
    return DateTimeFormatter.ofPattern(dtTimeFormat).format(dateTime)
}

fun Resources.toShortTimeString(dateTime: TemporalAccessor): String {
    return toShortTimeString(dateTime, true)
}

fun Resources.toShortTimeString(dateTime: TemporalAccessor, twentyFourHourAware: Boolean): String {
    val dtTimeFormat = if (twentyFourHourAware) R.string.dtformat_hours_minutes_24 else R.string.dtformat_hours_minutes
    return DateTimeFormatter.ofPattern(this.getString(dtTimeFormat)).format(dateTime)
}
