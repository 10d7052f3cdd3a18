/*
 * Wraps an order type's name in Some, so every order type yields a present value.
 */
package ca.lorsazo.customer.view.restaurantdetails

import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.model.OrderType
import io.reactivex.functions.Function

object OrderTypeName : Function<OrderType, Option<String>> {
  override fun apply(
    @Suppress("NAME_SHADOWING")
    value: OrderType
  ): Option<String> = Some(value.name)
}
