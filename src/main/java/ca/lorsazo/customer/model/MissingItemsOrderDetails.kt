/*
 * Holds one order's summary together with its item list; centsTotal is an Int here.
 */
package ca.lorsazo.customer.model

import arrow.core.Option

data class MissingItemsOrderDetails(
  val orderId: String,
  val restaurantName: String,
  val orderNumber: Int,
  val centsTotal: Int,
  val completionTime: Option<Long>,
  val items: List<MissingItemsOrderItem>
)
