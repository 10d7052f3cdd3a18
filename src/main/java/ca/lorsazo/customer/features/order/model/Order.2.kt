package ca.lorsazo.customer.features.order.model

import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * Epoch millis do not depend on a zone, so any zone on dateTime gives the same result.
 */
fun dateTimeToUtcMillis(dateTime: ZonedDateTime): Long =
  dateTime.withZoneSameInstant(ZoneOffset.UTC).toInstant().toEpochMilli()

fun millisToUtcDateTime(millis: Long): ZonedDateTime =
  ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC)
