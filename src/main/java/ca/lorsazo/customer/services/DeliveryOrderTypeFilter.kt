/*
 * True only while the mapper's order manager has DELIVERY selected, which limits both
 * free-delivery messages to delivery orders, and the fee argument is not read.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.CustomerConfig
import ca.lorsazo.customer.model.DeliveryFee
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.Restaurant

internal class DeliveryOrderTypeFilter(
  private val mapper: CartMessageMapper,
  private val config: CustomerConfig,
  private val restaurant: Restaurant
) : (DeliveryFee) -> Boolean {
  override fun invoke(v1: DeliveryFee): Boolean =
    mapper.orderManager.selectedOrderType == OrderType.DELIVERY
}
