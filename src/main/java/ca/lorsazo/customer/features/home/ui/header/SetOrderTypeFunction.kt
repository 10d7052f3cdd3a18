/*
 * Wraps the order manager's order-type update as a plain function. Each call invokes setOrderType
 * and returns its Single unchanged.
 */
package ca.lorsazo.customer.features.home.ui.header

import arrow.core.Either
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.shim.order.OrderType
import io.reactivex.Single

internal class SetOrderTypeFunction(private val orderManager: OrderManager) : (OrderType) -> Single<out Either<*, *>> {
  override operator fun invoke(orderType: OrderType): Single<out Either<*, *>> = orderManager.setOrderType(orderType)
}
