package ca.lorsazo.customer.model

import arrow.core.Option
import org.threeten.bp.ZonedDateTime

/**
 * acceptedAt, requestedFor and courierName use arrow Option instead of nullable types.
 */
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
