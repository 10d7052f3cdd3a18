/*
 * Holds the order summary model and two helpers that convert between epoch milliseconds and UTC
 * ZonedDateTime values.
 */
package ca.lorsazo.customer.features.order.model

import arrow.core.Option
import ca.lorsazo.customer.shim.order.OrderStatus
import ca.lorsazo.customer.shim.order.OrderType
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

data class Order(
    val id: String,
    val number: Int,
    val total: Long,
    val type: OrderType,
    val status: OrderStatus,
    val information: OrderInformation,
    val restaurant: OrderRestaurant,
    val createdAtMilli: Long,
    val acceptedAt: Option<Long?>,
    val requestedFor: Option<Long?>,
    val courierName: Option<String?>,
    val isTrackerCompleted: Boolean
)

/**
 * Changing the zone keeps the same instant, so the result depends only on the instant. The
 * original zone is lost.
 */
fun dateTimeToUtcMillis(dateTime: ZonedDateTime): Long =
  dateTime.withZoneSameInstant(ZoneOffset.UTC).toInstant().toEpochMilli()

/**
 * Reverses dateTimeToUtcMillis, but the result is always in UTC whatever zone was used before.
 */
fun millisToUtcDateTime(millis: Long): ZonedDateTime =
  ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC)
