/*
 * Converts between epoch milliseconds and ZonedDateTime; both functions pass through Instant.
 */
package ca.lorsazo.customer.extras.extensions

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

fun ZonedDateTime.toEpochMilli() = this.toInstant().toEpochMilli()

/**
 * Formatting as ISO_INSTANT then parsing back gives a UTC-offset value, not the system zone.
 */
fun Long.toZonedDateTime(): ZonedDateTime =
    ZonedDateTime.parse(
        ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(this), ZoneId.systemDefault()
        ).format(DateTimeFormatter.ISO_INSTANT)
    )
