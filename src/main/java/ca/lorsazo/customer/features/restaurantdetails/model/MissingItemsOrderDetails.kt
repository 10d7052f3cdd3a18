/*
 * Immutable domain model of an order's details and line items for reporting missing items.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import arrow.core.Option

data class MissingItemsOrderDetails(
    val orderId: String,
    val restaurantName: String,
    val orderNumber: Int,
    val centsTotal: Int,
    val completionTime: Option<Long>,
    val items: List<MissingItemsOrderItem>
)
