/*
 * Takes the order type from the pair and ignores the second element, whatever its type.
 */
package ca.lorsazo.customer.features.home.ui.header

import ca.lorsazo.customer.shim.order.OrderType

internal object FirstOrderType : (Pair<OrderType, *>) -> OrderType {
  override operator fun invoke(pair: Pair<OrderType, *>): OrderType {
    val (orderType, _) = pair
    return orderType
  }
}
