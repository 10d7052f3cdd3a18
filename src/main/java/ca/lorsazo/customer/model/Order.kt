/*
 * Holds one order's fields, keeping optional times and the courier name as arrow Option, and
 * converts epoch milliseconds to and from UTC ZonedDateTime values.
 */
package ca.lorsazo.customer.model

import arrow.core.Option
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset

data class Order(
    val id: String,
    val number: Int,
    val total: Long,
    val type: OrderType,
    val status: OrderStatus,
    val information: OrderInformation,
    val restaurant: OrderRestaurant,
    val createdAt: ZonedDateTime,
    val acceptedAt: Option<ZonedDateTime>,
    val requestedFor: Option<ZonedDateTime>,
    val courierName: Option<String>,
    val isTrackerCompleted: Boolean
)

fun millisToUtcDateTime(millis: Long): ZonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC)

/**
 * Changing the zone keeps the same instant, so every zone gives the same millis; any
 * sub-millisecond precision is dropped.
 */
fun dateTimeToUtcMillis(dateTime: ZonedDateTime) = dateTime.withZoneSameInstant(ZoneOffset.UTC).toInstant().toEpochMilli()
