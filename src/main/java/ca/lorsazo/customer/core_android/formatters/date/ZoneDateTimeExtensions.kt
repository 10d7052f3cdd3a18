package ca.lorsazo.customer.core_android.formatters.date

import arrow.core.Either
import common.extensions.catch
import arrow.core.getOrElse
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The zone is dropped, so the same instant gives the same milliseconds in any zone.
 */
fun ZonedDateTime.toEpochMilli(): Long {
    return toInstant().toEpochMilli()
}

/**
 * Empty or unknown ids fall back to the device zone instead of throwing.
 */
fun String.toZoneId(): ZoneId {
    return Either
        .catch { ZoneId.of(this) }
        .getOrElse { ZoneId.systemDefault() }
}

/**
 * Convert a UNIX timestamp into a ZonedDateTime
 *
 * Input timestamp is in milliseconds.
 */
fun Long.toZonedDateTime(): ZonedDateTime {
    // Convert the timestamp into Instant then ZonedDateTime then ZonedDateTime to ISO String then
    // ZonedDateTime again ;)
    return ZonedDateTime.parse(
        ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(this),
            ZoneId.systemDefault(),
        )
            .format(DateTimeFormatter.ISO_INSTANT),
    )
}
