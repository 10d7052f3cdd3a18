/*
 * True when the current order type differs from the initial order type held as the pair's second
 * element, and false when they are equal.
 */
package ca.lorsazo.customer.features.home.ui.header

import ca.lorsazo.customer.shim.order.OrderType

internal object IsOrderTypeChanged : (Pair<OrderType, OrderType>) -> Boolean {
  override operator fun invoke(pair: Pair<OrderType, OrderType>): Boolean {
    val (orderType, initialOrderType) = pair
    return orderType != initialOrderType
  }
}
