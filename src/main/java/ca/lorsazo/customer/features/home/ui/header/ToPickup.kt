/*
 * Maps every Unit signal to the PICKUP order type.
 */
package ca.lorsazo.customer.features.home.ui.header

import ca.lorsazo.customer.shim.order.OrderType

internal object ToPickup : (Unit) -> OrderType {
  override operator fun invoke(it: Unit): OrderType = OrderType.PICKUP
}
