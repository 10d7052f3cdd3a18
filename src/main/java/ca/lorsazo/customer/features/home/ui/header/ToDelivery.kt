/*
 * Maps every Unit signal to the DELIVERY order type.
 */
package ca.lorsazo.customer.features.home.ui.header

import ca.lorsazo.customer.shim.order.OrderType

internal object ToDelivery : (Unit) -> OrderType {
  override operator fun invoke(it: Unit): OrderType = OrderType.DELIVERY
}
