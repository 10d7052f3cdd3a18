package ca.lorsazo.customer.model

import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/**
 * Epoch millis are read as UTC; 0 gives 1970-01-01T00:00Z.
 */
fun millisToUtcDateTime(millis: Long): ZonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC)

/**
 * Converts any zone to the same instant, so the offset doesn't change the result.
 */
fun dateTimeToUtcMillis(dateTime: ZonedDateTime) = dateTime.withZoneSameInstant(ZoneOffset.UTC).toInstant().toEpochMilli()
