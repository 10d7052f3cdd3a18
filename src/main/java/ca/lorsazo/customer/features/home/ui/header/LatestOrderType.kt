/*
 * Pairs a Unit trigger with an order type and returns only the order type, boxed as Any.
 */
package ca.lorsazo.customer.features.home.ui.header

import ca.lorsazo.customer.shim.order.OrderType
import io.reactivex.functions.BiFunction

class LatestOrderType<T1, T2, R> : BiFunction<Unit, OrderType, Any> {
  override fun apply(t1: Unit, t2: OrderType): Any {
    return t2
  }
}
