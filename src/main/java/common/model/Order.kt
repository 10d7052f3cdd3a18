/*
 * Immutable record of one order: its identity, timing, type and status, customer information,
 * payments, and alcohol and cannabis delivery flags.
 */
package common.model

import com.soywiz.klock.DateTime

data class Order(
    val id: String,
    val number: Int,
    val total: Long,
    val createdAt: DateTime,
    val acceptedAt: DateTime?,
    val type: OrderType,
    val status: OrderStatus,
    val restaurantId: String,
    val requestedTime: DateTime?,
    val information: OrderInformation,
    val statusChangeReason: RejectedReason?,
    val payments: List<Payment>,
    val alcoholDelivery: Boolean,
    val cannabisDelivery: Boolean
)
