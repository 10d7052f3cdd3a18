/*
 * Formats java.time values into display strings and resolves time zones. Most patterns come from
 * Android string resources, so each locale's resources choose the layout. toZoneId falls back to
 * the device's default zone when an ID cannot be parsed, and toStringDate relies on it to render
 * epoch milliseconds as a yyyy-MM-dd date.
 */
package com.lorretor.lorsazo_android.utilities;

import android.content.res.Resources;

import ca.lorsazo.customer.logging.Timber;

import com.lorretor.lorsazo_android.R;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;

import java.util.TimeZone;

public class DateTimeUtilities {

    /**
     * With no locale given, the formatter uses the JVM default locale for weekday text.
     */
    public static final DateTimeFormatter WEEKDAY_FORMATTER_SHORT = DateTimeFormatter.ofPattern("eee");
    private static final DateTimeFormatter MONTH_WEEKDAY_FORMATTER_SHORT = DateTimeFormatter.ofPattern("eee, MMM d");

    /**
     * Converts the java.util default TimeZone ID into a ZoneId.
     */
    public static ZoneId getDefaultZoneId() {
        return ZoneId.of(TimeZone.getDefault().getID());
    }

    /**
     * Compares only year and day of year against now, so the time of day is ignored; a null
     * dateTime throws.
     */
    public static boolean isDateTimeToday(LocalDateTime dateTime) {
        LocalDateTime today = LocalDateTime.now();
        LocalDateTime localDateTime = dateTime;
        return today.getYear() == localDateTime.getYear() &&
                today.getDayOfYear() == localDateTime.getDayOfYear();
    }

    /**
     * A new formatter is built on each call, prefixing the resource's hours-minutes pattern with
     * weekday, month and day.
     */
    public static String toDayOfWeekMonthDayHourMinute(Resources res, TemporalAccessor dateTime) {
        DateTimeFormatter fmt = DateTimeFormatter.ofPattern(
                "eee MMM d, " + res.getString(R.string.dtformat_hours_minutes));
        return fmt.format(dateTime);
    }

    /**
     * Output holds weekday, short month and day of month, not the weekday alone.
     */
    public static String toDayOfWeekString(TemporalAccessor dateTime) {
        return MONTH_WEEKDAY_FORMATTER_SHORT.format(dateTime);
    }

    public static String toFullTimeString(Resources res, TemporalAccessor dateTime) {
        return DateTimeFormatter.ofPattern(res.getString(R.string.dtformat_full_hours_minutes)).format(dateTime);
    }

    public static String toMonthDayYearTimeString(Resources res, TemporalAccessor dateTime) {
        return DateTimeFormatter.ofPattern(res.getString(R.string.dtformat_month_day_year_hours_minutes)).format(dateTime);
    }

    public static String toShortTimeString(Resources res, TemporalAccessor dateTime) {
        return toShortTimeString(res, dateTime, true);
    }

    /**
     * use24HoursFormat is unboxed, so null throws; true selects the 24-hour resource pattern.
     */
    public static String toShortTimeString(Resources res, TemporalAccessor dateTime, Boolean use24HoursFormat) {
        return DateTimeFormatter.ofPattern(res.getString(use24HoursFormat
                ? R.string.dtformat_hours_minutes_24 : R.string.dtformat_hours_minutes)).format(dateTime);
    }

    /**
     * Malformed or unknown IDs make ZoneId.of throw DateTimeException; that is logged and the
     * default zone returned.
     */
    public static ZoneId toZoneId(String timeZone) {
        try {
            return ZoneId.of(timeZone);
        } catch (DateTimeException e) {
            Timber.e(e, "Failed to parse timeZone");
            return getDefaultZoneId();
        }
    }

    public static String toStringDate(long millis) {
        return toStringDate(millis, TimeZone.getDefault().getID());
    }

    /**
     * The zone decides the calendar date, so one instant can print as different days in different
     * zones.
     */
    public static String toStringDate(long millis, String zoneId) {
        // 0 millis in UTC gives "1970-01-01".
        return ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), toZoneId(zoneId))
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
    }
}
